/*
 * Opens the COVID-19 notice from Settings for a signed-in worker and checks its header, its single
 * help link and its closing. The body's spans are inspected directly to find the link's URL and
 * the text it covers. "Got it" must finish the screen without starting another one, and must leave
 * the SHOW_COVID preference true.
 */
package com.evdedor.android.whatnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.settings.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** Settings opens the COVID-19 notice with its help link; "got it" closes it and keeps SHOW_COVID. */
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
        app.tap(settings.findViewById(R.id.settings_activity_covid));
        // follow returns the activity that tapping the Settings row started.
        Activity covid = app.follow(settings);
        assertTrue(covid instanceof CovidActivity);
        assertTrue(AppDriver.visibleTexts(covid).contains(covid.getString(R.string.covid_header)));

        // The body holds its help-centre link, tappable through the screen's LinkMovementMethod.
        Spanned body = (Spanned) ((CovidActivity) covid).getBinding().covidBody.getText();
        // The body text holds exactly one URLSpan, the help-centre link.
        URLSpan[] links = body.getSpans(0, body.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals("https://help-center.example/hc/en-us/articles/covid-19", links[0].getURL());
        // The span covers only the link's label, found from the span's start and end offsets
        // within the body.
        assertEquals("COVID-19 safety guide", body.subSequence(body.getSpanStart(links[0]), body.getSpanEnd(links[0])).toString());

        app.tap(((CovidActivity) covid).getBinding().covidGotIt);
        assertTrue(covid.isFinishing());
        // Closing the notice starts no further screen; it simply returns to Settings.
        assertNull(shadowOf(covid).getNextStartedActivity());
        assertTrue(PreferenceProvider.BooleanPrefs.SHOW_COVID.get());
    }
}
