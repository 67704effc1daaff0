/*
 * Checks the PreferenceProvider wrappers against the application's SharedPreferences. Each value
 * is stored under its constant's name, and reads return a default when nothing is stored. Reset
 * and clearAllSharedPreferences bring values back to those defaults. Set and map preferences keep
 * several entries under one constant. Only the application is started here, with no driver or
 * screens.
 */
package com.evdedor.android.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evdedor.android.AppDriver;
import com.evdedor.android.EvdeDorApplication;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PreferenceProviderTest {
    @Before
    public void setUp() throws Exception {
        // Starts the application alone, since the raw store is read through its instance.
        AppDriver.startApplication();
    }

    @Test
    public void valuesAreStoredUnderTheConstantNameAndResetToTheirDefault() {
        // Defaults before anything is written: true for SHOW_COVID and an empty string for
        // USER_ID.
        assertTrue(PreferenceProvider.BooleanPrefs.SHOW_COVID.get());
        assertEquals("", PreferenceProvider.StringPrefs.USER_ID.get());

        PreferenceProvider.StringPrefs.USER_ID.put("42");
        PreferenceProvider.IntegerPrefs.NUM_LAUNCHES_COUNTER.put(3);
        // Reading the raw store by the key "USER_ID" shows that the constant's name is the key.
        assertEquals("42", EvdeDorApplication.getInstance().getSharedPreferences().getString("USER_ID", null));
        assertEquals(3, PreferenceProvider.IntegerPrefs.NUM_LAUNCHES_COUNTER.get().intValue());

        PreferenceProvider.StringPrefs.USER_ID.reset();
        assertEquals("", PreferenceProvider.StringPrefs.USER_ID.get());
    }

    @Test
    public void setAndMapPrefsKeepEachEntry() {
        PreferenceProvider.StringSetPrefs.HOME_DISMISSED_ASSIGNMENT_ID.add("1");
        PreferenceProvider.StringSetPrefs.HOME_DISMISSED_ASSIGNMENT_ID.add("2");
        assertEquals(2, PreferenceProvider.StringSetPrefs.HOME_DISMISSED_ASSIGNMENT_ID.get().size());
        // Reset leaves an empty set, not null.
        PreferenceProvider.StringSetPrefs.HOME_DISMISSED_ASSIGNMENT_ID.reset();
        assertEquals(Collections.emptySet(), PreferenceProvider.StringSetPrefs.HOME_DISMISSED_ASSIGNMENT_ID.get());

        PreferenceProvider.StringHashMapPrefs.ASSIGNMENT_ID_TO_PRIVATE_NOTES.put("7", "gate code 1234");
        PreferenceProvider.StringHashMapPrefs.ASSIGNMENT_ID_TO_PRIVATE_NOTES.put("8", "ring twice");
        assertEquals("gate code 1234", PreferenceProvider.StringHashMapPrefs.ASSIGNMENT_ID_TO_PRIVATE_NOTES.get("7"));
        assertEquals("ring twice", PreferenceProvider.StringHashMapPrefs.ASSIGNMENT_ID_TO_PRIVATE_NOTES.get("8"));
        // An id that was never put reads as null, not an empty string.
        assertNull(PreferenceProvider.StringHashMapPrefs.ASSIGNMENT_ID_TO_PRIVATE_NOTES.get("9"));
    }

    @Test
    public void clearAllWipesEveryPreference() {
        PreferenceProvider.StringPrefs.ACCESS_TOKEN.put("token");
        PreferenceProvider.BooleanPrefs.SHOW_COVID.put(false);
        PreferenceProvider.clearAllSharedPreferences();
        assertEquals("", PreferenceProvider.StringPrefs.ACCESS_TOKEN.get());
        // SHOW_COVID reads true again although false was stored, and the token key is gone from
        // the raw store, so clearing removes keys instead of writing defaults.
        assertTrue(PreferenceProvider.BooleanPrefs.SHOW_COVID.get());
        assertFalse(EvdeDorApplication.getInstance().getSharedPreferences().contains("ACCESS_TOKEN"));
    }
}
