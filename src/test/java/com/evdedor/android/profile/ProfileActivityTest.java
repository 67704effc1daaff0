package com.evdedor.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evdedor.android.AppDriver;
import com.evdedor.android.R;
import com.evdedor.android.navigation.StaticTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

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
        shadowOf(tabs).clickMenuItem(R.id.home_fragment_profile);
        return (ProfileActivity) app.follow(tabs);
    }

    /** J86: the Home toolbar's avatar opens the profile, filled from the server. */
    @Test
    public void viewProfile() throws Exception {
        ProfileActivity profile = profile();
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.matches("GET .*/v2/profile/.*")));
        assertEquals("Alex Rivera", profile.getBinding().profileActivityHeaderName.getText().toString());
        assertEquals("worker@example.com", profile.getBinding().profileActivitySubsectionContactEmail.getText().toString());
    }

    /** J87: editing the contact section saves the new job title on the server. */
    @Test
    public void editProfile() throws Exception {
        ProfileActivity profile = profile();
        profile.getBinding().profileActivityProfileEditButton.performClick();
        EditProfileActivity edit = (EditProfileActivity) app.follow(profile);
        edit.getBinding().profileActivitySubsectionJobTitle.setText("Field Technician");
        shadowOf(edit).clickMenuItem(R.id.edit_profile_activity_save);
        app.settle();
        assertTrue(edit.isFinishing());
        assertEquals("Field Technician", app.backend.user("worker@example.com").getAsJsonObject("profile").get("jobTitle").getAsString());
    }

    /** An empty address field shows the code's message and nothing is sent. */
    @Test
    public void editProfileNeedsAddress() throws Exception {
        ProfileActivity profile = profile();
        profile.getBinding().profileActivityProfileEditButton.performClick();
        EditProfileActivity edit = (EditProfileActivity) app.follow(profile);
        edit.getBinding().profileEditCity.setText("");
        int before = app.backend.requests().size();
        shadowOf(edit).clickMenuItem(R.id.edit_profile_activity_save);
        app.settle();
        assertTrue(AppDriver.visibleTexts(edit).contains(RuntimeEnvironment.getApplication().getString(R.string.error_empty_address)));
        assertTrue(app.backend.requests().subList(before, app.backend.requests().size()).stream().noneMatch(r -> r.startsWith("POST")));
    }
}
