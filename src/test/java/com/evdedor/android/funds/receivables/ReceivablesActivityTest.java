package com.evdedor.android.funds.receivables;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evdedor.android.AppDriver;
import com.evdedor.android.funds.FundsFragment;
import com.evdedor.android.funds.FundsScreen;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** J70: the Funds tab's receivables card opens the receivables screen: invoiced work first, paid work on the second tab. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1600dp") // tall enough to lay out every card of the seed lists
public class ReceivablesActivityTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void receivablesListInvoicedThenPaidWork() throws Exception {
        FundsFragment funds = FundsScreen.open(app);
        funds.binding.fundsFinancialSummaryContainer.receivablesContainer.performClick();
        ReceivablesActivity receivables = (ReceivablesActivity) app.follow(funds.requireActivity());
        List<String> texts = AppDriver.visibleTexts(receivables);
        assertTrue(texts.toString(), texts.contains("Retail display assembly"));
        assertTrue(texts.toString(), texts.contains("Kiosk decommissioning"));
        assertFalse(texts.toString(), texts.contains("Conference room AV setup"));

        receivables.getBinding().viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        app.settle();
        texts = AppDriver.visibleTexts(receivables);
        assertTrue(texts.toString(), texts.contains("Conference room AV setup"));
        assertFalse(texts.toString(), texts.contains("Retail display assembly"));
    }
}
