/*
 * Signs the two-factor test buyer in through the sign-in and code screens and checks the
 * create-work gate that follows. The gate loads the persona modes and allows switching. Its main
 * button sets the backend persona to SELLER and starts the tax info delivery screen, and its
 * bottom button signs out and starts sign-in.
 */
package com.evdedor.android.createworkmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.core.views.NewLoginEditText;
import com.evdedor.android.credentials.SignInActivity;
import com.evdedor.android.credentials.SignInScreen;
import com.evdedor.android.taxpayment.tax.TaxInfoDeliveryActivity;
import com.evdedor.android.twofactorauthentication.TFASignInActivity;
import com.evdedor.stub.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The buyer's sign-in ends on the create-work gate; switching sets the persona and goes on into the app. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CreateWorkModeActivityTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** Signs the seed's buyer in through the sign-in and two-factor screens; returns the screen sign-in opens. */
    private Activity signInBuyer() throws Exception {
        SignInActivity signIn = SignInScreen.open(app);
        // This account has two-factor set up, so sign-in opens the code screen instead of the app.
        Activity tfa = SignInScreen.signIn(app, signIn, "tfa@example.com", "Secure123!");
        assertTrue(tfa instanceof TFASignInActivity);
        // The code is generated from the account's seed kept in backend state, so it matches what
        // the backend expects at that moment.
        String seed = app.backend.user("tfa@example.com").getAsJsonObject("tfa").get("_seed").getAsString();
        ((NewLoginEditText) tfa.findViewById(R.id.authorization_code)).setText(BackendServer.totp(seed));
        app.tap(tfa.findViewById(R.id.tfa_signin_verify_btn));
        // The code screen finishes with RESULT_OK; delivering that to sign-in makes sign-in start
        // the next screen, which follow returns.
        assertEquals(Activity.RESULT_OK, shadowOf(tfa).getResultCode());
        app.returnResult(signIn, tfa);
        return app.follow(signIn);
    }

    @Test
    public void buyerSwitchesToWorkerMode() throws Exception {
        Activity gate = signInBuyer();
        assertTrue(gate instanceof CreateWorkModeActivity);
        // The gate fetches the persona modes, and canSwitch must be true before the switch is
        // tried.
        assertTrue(app.backend.requests().contains("GET /worker/v2/persona/modes"));
        assertTrue(((CreateWorkModeActivity) gate).canSwitch);
        app.tap(((CreateWorkModeActivity) gate).binding.createWorkModeButton);
        // Switching stores the SELLER persona on the backend user.
        assertEquals("SELLER", app.backend.user("tfa@example.com").get("personaMode").getAsString());
        // After switching, the gate goes on to the tax info delivery screen.
        assertEquals(TaxInfoDeliveryActivity.class.getName(),
                shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signOutReturnsToSignIn() throws Exception {
        CreateWorkModeActivity gate = (CreateWorkModeActivity) signInBuyer();
        // The bottom anchored button on the gate signs out.
        app.tap(gate.binding.bottomAnchoredActionButton);
        assertTrue(app.backend.requests().contains("GET /worker/v2/signout"));
        assertEquals(SignInActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
    }
}
