/*
 * Robolectric tests of account deletion, reached by signing in, opening Settings and tapping its
 * delete-account row. The page the deletion screen shows is read through current, which walks from
 * the container fragment to its child manager's primary navigation fragment. One test deletes an
 * unblocked account through the confirmation dialog. The other shows the kick-out page for the
 * seed worker and checks the support e-mail it composes.
 */
package com.evdedor.android.deleteaccount.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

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

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeleteAccountActivityTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Signs in with the given credentials, then opens Settings and follows the delete-account tap
     * to the deletion activity.
     */
    private DeleteAccountActivity deleteAccount(String email, String password) throws Exception {
        app.signIn(email, password);
        SettingsActivity settings = app.launch(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        app.tap(settings.findViewById(R.id.settings_activity_delete_account));
        return (DeleteAccountActivity) app.follow(settings);
    }

    /**
     * The container fragment hosts its pages as child fragments, and the child manager's primary
     * navigation fragment is the page now shown.
     */
    private static Fragment current(DeleteAccountActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** With nothing blocking, Settings → delete account → confirm deletes the account and ends on the terminal screen. */
    @Test
    public void deleteAccount() throws Exception {
        // The newbie account is marked onboarded on both flags before it signs in.
        app.backend.user("newbie@example.com").addProperty("onboardingComplete", true);
        app.backend.user("newbie@example.com").addProperty("mobileOnboardingComplete", true);
        DeleteAccountActivity activity = deleteAccount("newbie@example.com", "Newbie123!");
        Fragment confirmation = current(activity);
        assertTrue(confirmation instanceof DeleteAccountConfirmationFragment);
        // Tapping delete opens a dialog fragment; pressing its positive button confirms.
        app.tap(confirmation.requireView().findViewById(R.id.delete_account_button));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        app.pressDialogButton(dialog, true);
        // Confirmation moves to the terminal page, the backend marks the user deleted, and the
        // stored login e-mail is cleared.
        assertTrue(current(activity) instanceof DeleteAccountTerminalFragment);
        assertTrue(app.backend.user("newbie@example.com").get("deleted").getAsBoolean());
        assertTrue(android.text.TextUtils.isEmpty(PreferenceProvider.StringPrefs.LOGIN_EMAIL.get()));
    }

    /** Open work and funds keep the account: the kick-out screen lists what to settle first. */
    @Test
    public void blockedByOpenWork() throws Exception {
        DeleteAccountActivity activity = deleteAccount("worker@example.com", "Worker123!");
        Fragment kickOut = current(activity);
        // The seed worker has open work and funds, so the deletion screen opens on the kick-out
        // page with its retention list visible.
        assertTrue(kickOut instanceof DeleteAccountKickOutFragment);
        assertEquals(View.VISIBLE, kickOut.requireView().findViewById(R.id.delete_account_retention_recycler_view).getVisibility());

        // "contact support" opens the mail app on a request that names the worker.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "Compose";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);
        // Taps the "contact support" span within the text view.
        app.tap((TextView) kickOut.requireView().findViewById(R.id.delete_account_contact_support_text), "contact support");
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The mail goes to the app's support address, and the subject carries the worker's full
        // name and backend user number.
        assertEquals(activity.getString(R.string.settings_activity_support_email), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Account deletion request: Alex Rivera (user " + app.backend.user("worker@example.com").get("userNumber").getAsString() + ")",
                email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
