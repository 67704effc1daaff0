package com.evdedor.android.credentials;

import android.app.Activity;

import com.evdedor.android.AppDriver;
import com.evdedor.android.WelcomeActivity;

/** Signs in through the real sign-in screen, as a person would. */
public final class SignInScreen {
    private SignInScreen() {
    }

    /** From the app's start (logged out), opens the sign-in screen through the Welcome screen. */
    public static SignInActivity open(AppDriver app) throws Exception {
        WelcomeActivity welcome = (WelcomeActivity) app.start();
        app.tap(welcome.binding.welcomeActivityAlreadyHaveAnAccount);
        return (SignInActivity) app.follow(welcome);
    }

    /** Types the credentials into the sign-in screen, presses the button and returns the next screen. */
    public static Activity signIn(AppDriver app, SignInActivity screen, String email, String password) throws Exception {
        screen.binding.email.setText(email);
        screen.binding.password.setText(password);
        app.tap(screen.binding.signInUpButton);
        return app.follow(screen);
    }
}
