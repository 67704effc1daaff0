/*
 * Covers the profile screen reached from the Home toolbar. It checks fields loaded from the
 * backend, the header when the first name is missing, replacing the photo through chooser and
 * cropper, and editing contact details. profile signs in and follows the toolbar item to
 * ProfileActivity. Each test then reads the screen's binding and the backend's recorded requests
 * and stored user.
 */
package com.evdedor.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;

import com.evdedor.android.AppDriver;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.R;
import com.evdedor.android.navigation.StaticTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileActivityTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private ProfileActivity profile() throws Exception {
        StaticTabActivity tabs = (StaticTabActivity) app.signIn("worker@example.com", "Worker123!");
        app.tapMenuItem(tabs, R.id.home_fragment_profile);
        return (ProfileActivity) app.follow(tabs);
    }

    /** The Home toolbar's avatar opens the profile, filled from the server. */
    @Test
    public void viewProfile() throws Exception {
        ProfileActivity profile = profile();
        // Matched with regex wildcards, so any path prefix or profile id passes.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.matches("GET .*/v2/profile/.*")));
        assertEquals("Alex Rivera", profile.getBinding().profileActivityHeaderName.getText().toString());
        assertEquals("worker@example.com", profile.getBinding().profileActivitySubsectionContactEmail.getText().toString());
    }

    /** A profile without a first name shows the last name alone. */
    @Test
    public void viewProfileWithoutFirstName() throws Exception {
        StaticTabActivity tabs = (StaticTabActivity) app.signIn("worker@example.com", "Worker123!");
        // The first name is removed from the backend's user after sign-in but before the profile
        // opens, so the screen's fetch sees the changed record.
        app.backend.user("worker@example.com").remove("firstName");
        app.tapMenuItem(tabs, R.id.home_fragment_profile);
        ProfileActivity profile = (ProfileActivity) app.follow(tabs);
        assertEquals("Rivera", profile.getBinding().profileActivityHeaderName.getText().toString());
    }

    /** The photo chooser's gallery pick goes through the cropper and is uploaded as the new avatar. */
    @Test
    public void changePhoto() throws Exception {
        ProfileActivity profile = profile();
        app.tap(profile.getBinding().profileActivityEditPhoto);
        // The positive button takes the gallery path through a chooser.
        app.pressDialogButton((DialogFragment) profile.getSupportFragmentManager().findFragmentByTag(ConfirmationDialogFragment.class.getName()), true);
        Intent chooser = shadowOf(profile).getNextStartedActivityForResult().intent;
        File photo = new File(profile.getCacheDir(), "photo.jpg");
        // A tiny file is enough, since the test checks only the upload and not the image.
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3});
        // The file Uri comes back as the chooser result, and settle lets the profile start the
        // next screen.
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        app.settle();
        // The started cropper is followed and its result handed back to the profile; only then is
        // the upload checked.
        app.returnResult(profile, app.follow(profile));
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.matches("POST .*/v2/profile/.*/avatar")));
        assertTrue(app.backend.user("worker@example.com").getAsJsonObject("profile").get("avatarUri").getAsString().contains("/download/"));
    }

    /** The contact edit screen sends the changed job title and finishes with the new profile. */
    @Test
    public void editProfile() throws Exception {
        ProfileActivity profile = profile();
        app.tap(profile.getBinding().profileActivityProfileEditButton);
        EditProfileActivity edit = (EditProfileActivity) app.follow(profile);
        assertFalse(edit.getBinding().profileActivitySkillsHeaderText.isShown()); // the hidden skills card holds its content
        // The phone field takes focus and opens the country code picker, which fills the code.
        app.tap(edit.getBinding().profileActivitySubsectionContactPhone);
        assertTrue(edit.getBinding().profileActivitySubsectionContactPhone.isFocused());
        CountryCodePickerDialogFragment picker = (CountryCodePickerDialogFragment) edit.getSupportFragmentManager()
                .findFragmentByTag(edit.getLocalClassName());
        assertNotNull(picker);
        // Pressing the positive button accepts a code, after which the country code field becomes
        // visible.
        app.pressDialogButton(picker, true);
        assertTrue(edit.getBinding().profileActivitySubsectionCountryCode.isShown());
        edit.getBinding().profileActivitySubsectionJobTitle.setText("Forklift Driver");
        app.tapMenuItem(edit, R.id.edit_profile_activity_save);
        // [^/]+ allows nothing after the profile id, so this matches the save request and not the
        // avatar upload.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.matches("POST .*/v2/profile/[^/]+")));
        assertEquals("Forklift Driver", app.backend.user("worker@example.com").getAsJsonObject("profile").get("jobTitle").getAsString());
        // The edit screen finishes once the save is sent.
        assertTrue(edit.isFinishing());
    }
}
