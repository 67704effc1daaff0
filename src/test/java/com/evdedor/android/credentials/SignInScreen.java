package com.evdedor.android.credentials;

import android.app.Activity;

import com.evdedor.android.AppDriver;

/** Signs in through the real sign-in screen, as a person would. */
public final class SignInScreen {
    private SignInScreen() {
    }

    /** Types the credentials into the sign-in screen, presses the button and returns the next screen. */
    public static Activity signIn(AppDriver app, SignInActivity screen, String email, String password) throws Exception {
        screen.binding.email.setText(email);
        screen.binding.password.setText(password);
        screen.binding.signInUpButton.performClick();
        app.settle();
        return app.follow(screen);
    }
}
