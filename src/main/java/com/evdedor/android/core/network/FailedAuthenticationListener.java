/*
 * Reacts to a failed authentication by starting sign-out and then relaunching the sign-in screen
 * from the application context.
 */
package com.evdedor.android.core.network;

import android.content.Intent;

import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.credentials.SignInActivity;

public class FailedAuthenticationListener {
    public void failed(EvdeDorService evdeDorService) {
        evdeDorService.signOut()
                .subscribe();

        //Send the user back to the Sign In Activity in a fresh task
        Intent intent = new Intent(EvdeDorApplication.getInstance().getApplicationContext(),
                SignInActivity.class);
        // NEW_TASK is required when starting from a non-Activity context, and CLEAR_TASK discards
        // the existing back stack, so Back cannot return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        EvdeDorApplication.getInstance().getApplicationContext().startActivity(intent);
    }
}
