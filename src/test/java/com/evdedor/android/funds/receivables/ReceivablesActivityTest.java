/*
 * Opens the receivables screen from the Funds tab and checks how its work is split over the two
 * pager pages: the invoiced titles on one page, the paid title on the other, with none on both.
 * Texts are gathered from each page's whole view tree, so the test never has to switch tabs.
 */
package com.evdedor.android.funds.receivables;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdedor.android.AppDriver;
import com.evdedor.android.funds.FundsFragment;
import com.evdedor.android.funds.FundsScreen;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** The Funds tab's receivables card opens the receivables screen: invoiced work first, paid work on the second tab. */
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
        app.tap(funds.binding.fundsFinancialSummaryContainer.receivablesContainer);
        ReceivablesActivity receivables = (ReceivablesActivity) app.follow(funds.requireActivity());
        // The pager holds both pages: one lists the invoiced work, the other the paid work.
        List<String> invoiced = texts(receivables.getBinding().viewPager.getChildAt(0));
        List<String> paid = texts(receivables.getBinding().viewPager.getChildAt(1));
        // The test does not rely on the pager's child order: if the first child lacks the invoiced
        // title, the two lists are swapped.
        if (!invoiced.contains("Retail display assembly")) {
            List<String> swap = invoiced;
            invoiced = paid;
            paid = swap;
        }
        assertTrue(invoiced.toString(), invoiced.containsAll(List.of("Retail display assembly", "Kiosk decommissioning")));
        // Each page must also leave out a title of the other kind, so a page listing everything
        // would fail.
        assertFalse(invoiced.toString(), invoiced.contains("Conference room AV setup"));
        assertTrue(paid.toString(), paid.contains("Conference room AV setup"));
        assertFalse(paid.toString(), paid.contains("Kiosk decommissioning"));
    }

    /**
     * Collects the text of every non-empty TextView under the view, depth-first, including views
     * that are not shown; this is what lets the off-screen page be read.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
