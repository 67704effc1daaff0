package com.evdedor.android.credentials;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import com.evdedor.android.AppDriver;
import com.evdedor.android.WelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class P1DebugTest {
    @Test
    public void dbg() throws Exception {
        AppDriver app = new AppDriver();
        WelcomeActivity welcome = (WelcomeActivity) app.start();
        welcome.binding.welcomeActivityAlreadyHaveAnAccount.performClick();
        SignInActivity signIn = (SignInActivity) app.follow(welcome);
        signIn.binding.email.setText("newbie@example.com");
        signIn.binding.password.setText("Newbie123!");
        signIn.binding.signInUpButton.performClick();
        app.settle();
        System.out.println("DBG reqs " + app.backend.requests());
        System.out.println("DBG texts " + AppDriver.visibleTexts(signIn));
        System.out.println("DBG toast " + ShadowToast.getTextOfLatestToast());
        System.out.println("DBG next " + shadowOf(signIn).peekNextStartedActivity());
        app.close();
    }
}
