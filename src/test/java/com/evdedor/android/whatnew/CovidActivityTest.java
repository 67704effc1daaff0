package com.evdedor.android.whatnew;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evdedor.android.AppDriver;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.settings.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** J14: Settings opens the COVID-19 notice; "got it" closes it and keeps SHOW_COVID. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CovidActivityTest {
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
    public void noticeFromSettingsCloses() throws Exception {
        app.signIn("worker@example.com", "Worker123!");
        SettingsActivity settings = app.launch(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        settings.onCovidClicked();
        Activity covid = app.follow(settings);
        assertTrue(covid instanceof CovidActivity);
        assertTrue(AppDriver.visibleTexts(covid).size() > 1);
        app.tap(((CovidActivity) covid).getBinding().covidGotIt);
        assertTrue(covid.isFinishing());
        assertNull(shadowOf(covid).getNextStartedActivity());
        assertTrue(PreferenceProvider.BooleanPrefs.SHOW_COVID.get());
    }
}
