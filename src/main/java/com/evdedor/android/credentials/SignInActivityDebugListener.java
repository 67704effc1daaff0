/*
 * Keeps the sign-in activity for the debug-drawer buttons built in SignInActivity, one instance
 * per button.
 */
package com.evdedor.android.credentials;

import io.palaima.debugdrawer.actions.ButtonAction;

public final class SignInActivityDebugListener  implements ButtonAction.Listener {
    private final SignInActivity activity;

    SignInActivityDebugListener(final SignInActivity activity) {
        this.activity = activity;
    }
}
