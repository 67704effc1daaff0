package com.evdedor.android;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The start command (see README): launches the manifest's launcher activity with the real
 * Application against the backend replacement, follows the screens it opens, and prints the
 * screen in front with its visible texts. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver();
        try {
            Activity front = app.start();
            System.out.println("Screen in front: " + front.getClass().getName());
            for (String text : AppDriver.visibleTexts(front)) {
                System.out.println("  " + text);
            }
        } finally {
            app.close();
        }
    }
}
