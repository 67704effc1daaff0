/*
 * Robolectric tests of feature toggles. One goes through the debug drawer into the toggles screen
 * and flips the security.tfa toggle by hand; the other calls FeatureTogglesUtils directly. Toggle
 * state sits in PreferenceProvider as an override flag and a last-success value. A server update
 * writes the last-success value unless the override is set, and names without stored preferences
 * are ignored.
 */
package com.evdedor.android.featuretoggles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evdedor.android.AppDriver;
import com.evdedor.android.featuretoggles.models.FeatureToggle;
import com.evdedor.android.featuretoggles.utils.FeatureTogglesUtils;
import com.evdedor.android.navigation.StaticTabActivity;
import com.evdedor.android.preferences.PreferenceProvider;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The debug drawer opens the feature toggles list from the backend; an override is kept over later fetches. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeatureTogglesDebugActivityTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void drawerOpensTogglesAndOverrideIsSaved() throws Exception {
        StaticTabActivity tabs = (StaticTabActivity) app.signIn("worker@example.com", "Worker123!");
        // Counts toggle fetches made during sign-in, so that opening the toggles screen can be
        // shown to add exactly one more.
        long fetches = app.backend.requests().stream().filter("POST /v3/featuretoggle/get"::equals).count();
        app.tap(AppDriver.viewWithText(com.evdedor.android.core.DebugDrawerTest.openDebugDrawer(app, tabs), "Feature toggles"));
        FeatureTogglesDebugActivity toggles = (FeatureTogglesDebugActivity) app.follow(tabs);
        assertEquals(fetches + 1, app.backend.requests().stream().filter("POST /v3/featuretoggle/get"::equals).count());
        assertTrue(AppDriver.visibleTexts(toggles).contains("security.tfa"));

        // Finds the list row holding the security.tfa label and binds the row's generated layout
        // binding to reach its checkbox and switch.
        View row = AppDriver.viewWithText(toggles.getBinding().featureTogglesList, "security.tfa");
        android.view.ViewGroup item = (android.view.ViewGroup) toggles.getBinding().featureTogglesList
                .findContainingItemView(row);
        com.evdedor.android.databinding.ActivityFeatureTogglesListItemBinding binding =
                com.evdedor.android.databinding.ActivityFeatureTogglesListItemBinding.bind(item);
        // The switch starts at the value the backend served; ticking the checkbox sets the
        // override, and flipping the switch stores the opposite value.
        boolean served = binding.featureTogglesSwitch.isChecked();
        app.tap(binding.featureTogglesCheckBox);
        app.tap(binding.featureTogglesSwitch);
        assertTrue(PreferenceProvider.BooleanPrefs.TFA_FEATURE_TOGGLE_OVERRIDE.get());
        assertEquals(!served, PreferenceProvider.BooleanPrefs.TFA_FEATURE_TOGGLE_LAST_SUCCESS_VALUE.get());
    }

    @Test
    public void overrideWinsOverServerValueAndUnknownNamesAreIgnored() {
        FeatureToggle tfa = new FeatureToggle("security.tfa", true);
        // The unknown name is dropped: it has no override and reads as false even though the
        // server sent true.
        FeatureTogglesUtils.Companion.updateLocalFeatureTogglesFromAPI(Arrays.asList(tfa, new FeatureToggle("unknown.toggle", true)));
        assertTrue(FeatureTogglesUtils.Companion.getFeatureToggleLastSuccessValue(tfa));
        assertFalse(FeatureTogglesUtils.Companion.getOverride("unknown.toggle"));
        assertFalse(FeatureTogglesUtils.Companion.getFeatureToggleLastSuccessValue(new FeatureToggle("unknown.toggle", true)));

        // Storing false with the override on means the next server value of true leaves the stored
        // value false.
        FeatureTogglesUtils.Companion.updateLocalFeatureToggleAndOverrideFromDebug(new FeatureToggle("security.tfa", false), true);
        FeatureTogglesUtils.Companion.updateLocalFeatureTogglesFromAPI(Arrays.asList(tfa));
        assertFalse(FeatureTogglesUtils.Companion.getFeatureToggleLastSuccessValue(tfa));
    }
}
