/*
 * Runs a new user through the four-step onboarding wizard and the summary screen that follows.
 * page finds a step's view among the wizard's fragments, type focuses and fills a field then
 * settles, and next asserts a continue button is enabled before tapping it. wizardAtSkills and
 * completeWizard chain these helpers to reach the skills step or the end. The tests check the
 * profile saved on the backend, that a skill refresh scheduled before a rotation never fires
 * afterwards, and the summary's photo paths. One path picks, crops and uploads a photo; the other
 * builds the camera intent. A shadow on ImageView lets picked file Uris be displayed.
 */
package com.evdedor.android.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.navigation.StaticTabActivity;
import com.evdedor.android.onboarding.fragment.KycAddressOnboardingFragment;
import com.evdedor.android.onboarding.fragment.KycJobTitleOnboardingFragment;
import com.evdedor.android.onboarding.fragment.KycNamePhoneOnboardingFragment;
import com.evdedor.android.onboarding.fragment.KycSkillsOnboardingFragment;
import com.evdedor.android.preferences.PreferenceProvider;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowView;
import org.robolectric.annotation.experimental.LazyApplication;

/** The four-step onboarding wizard of a new user, and its summary with the profile photo. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = OnboardingProfileActivityTest.FileUriImageView.class)
public class OnboardingProfileActivityTest {
    /** Robolectric's ImageDecoder cannot open a file Uri on SDK 35; shows the picked file the way BitmapFactory reads it. */
    @Implements(ImageView.class)
    public static class FileUriImageView extends ShadowView {
        /**
         * The real ImageView behind this shadow, injected by Robolectric so the replacement method
         * can act on it.
         */
        @RealObject
        private ImageView image;

        @Implementation
        protected void setImageURI(Uri uri) {
            // Reads the Uri's path as a plain file, so only file Uris display; a failed decode
            // yields null, which leaves the view empty.
            image.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
        }
    }

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private static View page(OnboardingProfileActivity activity, Class<? extends Fragment> step) {
        // Each step is its own fragment, so all of the wizard's fragments are searched; the first
        // of the requested class wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (step.isInstance(f)) {
                return f.requireView();
            }
        }
        // Thrown as AssertionError so a missing step fails the test like any other assertion.
        throw new AssertionError("no page " + step.getSimpleName());
    }

    private void type(View page, int id, String text) {
        EditText field = page.findViewById(id);
        // The field is focused before the text is set, and pending work runs afterwards, so
        // listeners reacting to the change finish before the caller's next check.
        field.requestFocus();
        field.setText(text);
        app.settle();
    }

    private void next(View page, int buttonId) {
        View button = page.findViewById(buttonId);
        // Asserting enabled first makes a blocked step fail here with a clear cause.
        assertTrue(button.isEnabled());
        app.tap(button);
    }

    /** Signs the new user in and fills the first three steps; returns the wizard on the skills step. */
    private OnboardingProfileActivity wizardAtSkills() throws Exception {
        Activity front = app.signIn("newbie@example.com", "Newbie123!");
        assertTrue(front instanceof OnboardingProfileActivity);
        OnboardingProfileActivity wizard = (OnboardingProfileActivity) front;

        View name = page(wizard, KycNamePhoneOnboardingFragment.class);
        // Typed with a country code and spaces; the saved profile later holds "5125550142", digits
        // only without the leading code.
        type(name, R.id.phone_number_edit_text, "+1 512 555 0142");
        next(name, R.id.continue_button);
        // The progress bar counts steps from 1, so state 2 means the address step is showing.
        assertEquals(2, wizard.binding.onboardingProgressBar.getCurrentState());

        View address = page(wizard, KycAddressOnboardingFragment.class);
        // Continue waits for a complete address.
        assertThrows(AssertionError.class, () -> app.tap(address.findViewById(R.id.continue_button)));
        // The typed address comes back as a prediction; choosing it fills the other fields.
        AutoCompleteTextView street = address.findViewById(R.id.address_edit_text);
        type(address, R.id.address_edit_text, "500 Congress Ave, Austin, Texas 78701, United States");
        // Exactly one prediction is expected for the typed address.
        assertEquals(1, street.getAdapter().getCount());
        // A phone opens the dropdown itself; Robolectric's window has no visibility or focus for it.
        street.showDropDown();
        app.settle();
        // Selecting row 0 and completing follows the same path as tapping the prediction, which
        // splits it into street, city, state, postal code and country.
        street.setListSelection(0);
        street.performCompletion();
        app.settle();
        assertEquals("500 Congress Ave", street.getText().toString());
        assertEquals("Austin", ((TextView) address.findViewById(R.id.city_edit_text)).getText().toString());
        assertEquals("Texas", ((TextView) address.findViewById(R.id.state_edit_text)).getText().toString());
        assertEquals("78701", ((TextView) address.findViewById(R.id.postal_code_edit_text)).getText().toString());
        assertEquals("United States", ((TextView) address.findViewById(R.id.country_edit_text)).getText().toString());
        next(address, R.id.continue_button);
        assertEquals(3, wizard.binding.onboardingProgressBar.getCurrentState());

        View job = page(wizard, KycJobTitleOnboardingFragment.class);
        type(job, R.id.job_title_edit, "Network Technician");
        ((Spinner) job.findViewById(R.id.industry_spinner)).setSelection(1);
        app.settle();
        next(job, R.id.continue_button);
        assertEquals(4, wizard.binding.onboardingProgressBar.getCurrentState());
        return wizard;
    }

    /** Signs the new user in and fills the four steps; returns the screen the wizard ends on. */
    private Activity completeWizard() throws Exception {
        OnboardingProfileActivity wizard = wizardAtSkills();
        View skills = page(wizard, KycSkillsOnboardingFragment.class);
        // Each skill is typed and confirmed with the Done action; three confirmations give three
        // skills in the saved profile.
        for (String skill : new String[] {"Network cabling", "Fiber splicing", "Rack mounting"}) {
            TextView input = skills.findViewById(R.id.onboarding_skills_add_skills_text);
            input.setText(skill);
            input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        app.settle();
        next(skills, R.id.onboarding_skills_continue);
        // Finishing the skills step starts the next screen, which follow returns.
        return app.follow(wizard);
    }

    @Test
    public void wizardSavesProfileAndOpensSummary() throws Exception {
        Activity summary = completeWizard();
        assertTrue(summary instanceof OnboardingSummaryActivity);
        // -1 is the fallback, so any value of 0 or more proves the extra was set.
        assertTrue(summary.getIntent().getIntExtra("assignmentCount", -1) >= 0);
        // Completion is recorded locally as well as in the backend's user record checked below.
        assertTrue(PreferenceProvider.BooleanPrefs.USER_ONBOARDING_COMPLETE.get());

        JsonObject user = app.backend.user("newbie@example.com");
        JsonObject profile = user.getAsJsonObject("profile");
        assertEquals("Network Technician", profile.get("jobTitle").getAsString());
        assertEquals("Austin", profile.getAsJsonObject("address").get("city").getAsString());
        assertEquals("5125550142", profile.getAsJsonArray("phoneNumbers").get(0).getAsJsonObject().get("number").getAsString());
        assertEquals(1, profile.getAsJsonArray("industries").size());
        assertEquals(3, profile.getAsJsonArray("skills").size());
        assertTrue(user.get("mobileOnboardingComplete").getAsBoolean());
        assertTrue(app.backend.requests().contains("GET /worker/v2/feed"));
    }

    private long skillFetches() {
        // Counts skill-recommendation requests by path suffix, so fetches from any page are
        // included.
        return app.backend.requests().stream().filter(r -> r.endsWith("/recommend/skill")).count();
    }

    @Test
    public void skillsPageTurnedRightAfterAPickSendsNoStaleRefresh() throws Exception {
        OnboardingProfileActivity wizard = wizardAtSkills();
        // Tapping the row that holds the label picks the skill, and that pick schedules a refresh
        // 2 seconds later.
        app.tap((View) AppDriver.viewWithText(page(wizard, KycSkillsOnboardingFragment.class), "Network cabling").getParent());
        // The phone turns before the pick's refresh is due (2 s); the new page fetches its own.
        wizard.recreate();
        app.settle();
        // Baseline taken after the recreated page's own fetch, so only a leftover refresh could
        // raise it.
        long fetches = skillFetches();
        // Three seconds passes the 2-second delay, so a refresh left over from the old page would
        // have run by now; the count must not change.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        app.settle();
        assertEquals(fetches, skillFetches());
    }

    @Test
    public void summaryUploadsPickedPhotoAndOpensTabs() throws Exception {
        OnboardingSummaryActivity summary = (OnboardingSummaryActivity) completeWizard();
        AppDriver.watch(summary);
        app.tap(summary.binding.fragmentOnboardingEditPhoto);
        // The positive button takes the gallery path through a chooser; the camera test presses
        // the other button.
        app.pressDialogButton((androidx.fragment.app.DialogFragment) summary.getSupportFragmentManager()
                .findFragmentByTag(com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment.class.getName()), true);
        Intent chooser = shadowOf(summary).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        // Writes a real 8 by 8 image so both the decode in FileUriImageView and the cropper get a
        // readable file.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The file Uri returned as the chooser result makes the summary start the cropper next.
        shadowOf(summary).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(summary).getNextStartedActivityForResult().intent;
        // The cropper really runs on the crop intent, and its result code and data are fed back to
        // the summary as if it had finished.
        Activity cropper = app.launch(CropImageActivity.class, crop);
        shadowOf(summary).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        app.settle();
        assertTrue(app.backend.requests().contains("POST /worker/v2/profile/2001004/avatar"));
        assertNotNull(app.backend.user("newbie@example.com").getAsJsonObject("profile").get("avatarUri"));
        app.tap(summary.binding.onboardingGetStarted);
        Intent tabs = shadowOf(summary).getNextStartedActivity();
        assertEquals(StaticTabActivity.class.getName(), tabs.getComponent().getClassName());
        // Get started opens the tabs on index 0.
        assertEquals(0, tabs.getIntExtra("SELECTED_TAB_INDEX", -1));
    }

    @Test
    public void summaryCameraGetsContentUriForThePhoto() throws Exception {
        OnboardingSummaryActivity summary = (OnboardingSummaryActivity) completeWizard();
        AppDriver.watch(summary);
        // CAMERA is granted first, so the tap leads straight to the capture intent instead of a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        app.tap(summary.binding.fragmentOnboardingEditPhoto);
        app.pressDialogButton((androidx.fragment.app.DialogFragment) summary.getSupportFragmentManager()
                .findFragmentByTag(com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment.class.getName()), false);
        Intent camera = shadowOf(summary).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Android 7 and later refuse to start another app with a file:// Uri.
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
    }
}
