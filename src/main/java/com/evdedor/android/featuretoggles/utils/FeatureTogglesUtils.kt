/*
 * Keeps seven feature toggles in boolean preferences, each with a value key and an override key,
 * picked by checking whether the toggle's name contains one WMFeatureToggles string. API results
 * come in through updateLocalFeatureTogglesFromAPI, which leaves overridden toggles alone, while
 * the debug row writes value and override together through
 * updateLocalFeatureToggleAndOverrideFromDebug. The two getters read the same keys back to fill
 * the row, so changing which key a toggle uses means changing all four methods. In every when the
 * first matching branch wins, and a name matching no string is ignored or reads as false.
 */
package com.evdedor.android.featuretoggles.utils

import com.evdedor.android.featuretoggles.models.FeatureToggle
import com.evdedor.android.featuretoggles.utils.WMFeatureToggles.CIP_VERIFICATION
import com.evdedor.android.featuretoggles.utils.WMFeatureToggles.DELETE_ACCOUNT
import com.evdedor.android.featuretoggles.utils.WMFeatureToggles.IS_FAST_FUNDS_ELIGIBLE
import com.evdedor.android.featuretoggles.utils.WMFeatureToggles.MANDATORY_AUTO_WITHDRAWAL
import com.evdedor.android.featuretoggles.utils.WMFeatureToggles.PRE_NOTES_VERIFICATION
import com.evdedor.android.featuretoggles.utils.WMFeatureToggles.SECURITY_TFA
import com.evdedor.android.featuretoggles.utils.WMFeatureToggles.TFA_SEND_EMAIL
import com.evdedor.android.preferences.PreferenceProvider

/**
 * Holds no state; all data lives in PreferenceProvider.
 */
class FeatureTogglesUtils {
    /**
     * Members are called as FeatureTogglesUtils.name without an instance, as the holder does.
     */
    companion object {
        /**
         * This method updates [FeatureToggle] locally based on API response.
         * @param featureToggles List of [FeatureToggle]
         * */
        fun updateLocalFeatureTogglesFromAPI(featureToggles: List<FeatureToggle>) {
            // Each toggle is matched on its own; an empty list writes nothing, and a later item
            // whose name matches the same string overwrites the earlier one's stored value.
            featureToggles.forEach { featureToggle ->
                when {
                    // The override test sits in the condition, so while a debug override is on the
                    // API value is skipped and the debug choice survives the refresh; the name
                    // then goes on to the later branches, which act only if it also contains
                    // another toggle's string.
                    featureToggle.name.contains(SECURITY_TFA.toggleValue)
                            && !PreferenceProvider.BooleanPrefs.TFA_FEATURE_TOGGLE_OVERRIDE.get() -> {
                        // TFA and fast funds keep their value under a LAST_SUCCESS_VALUE key, the
                        // other toggles under their FEATURE_TOGGLE key, and the getter reads the
                        // same keys.
                        PreferenceProvider.BooleanPrefs.TFA_FEATURE_TOGGLE_LAST_SUCCESS_VALUE.put(
                            featureToggle.enabled
                        )
                    }

                    featureToggle.name.contains(IS_FAST_FUNDS_ELIGIBLE.toggleValue)
                            && !PreferenceProvider.BooleanPrefs.IS_FAST_FUNDS_ELIGIBLE_FEATURE_TOGGLE_OVERRIDE.get() -> {
                        PreferenceProvider.BooleanPrefs.IS_FAST_FUNDS_ELIGIBLE_FEATURE_TOGGLE_LAST_SUCCESS_VALUE.put(
                            featureToggle.enabled
                        )
                    }
                    featureToggle.name.contains(CIP_VERIFICATION.toggleValue)
                            && !PreferenceProvider.BooleanPrefs.CIP_VERIFICATION_FEATURE_TOGGLE_OVERRIDE.get() -> {
                        PreferenceProvider.BooleanPrefs.CIP_VERIFICATION_FEATURE_TOGGLE.put(featureToggle.enabled)
                    }
                    featureToggle.name.contains(MANDATORY_AUTO_WITHDRAWAL.toggleValue)
                            && !PreferenceProvider.BooleanPrefs.MANDATORY_AUTO_WITHDRAWAL_FEATURE_TOGGLE_OVERRIDE.get() -> {
                        PreferenceProvider.BooleanPrefs.MANDATORY_AUTO_WITHDRAWAL_FEATURE_TOGGLE.put(
                            featureToggle.enabled
                        )
                    }

                    featureToggle.name.contains(DELETE_ACCOUNT.toggleValue)
                            && !PreferenceProvider.BooleanPrefs.DELETE_ACCOUNT_FEATURE_TOGGLE_OVERRIDE.get() -> {
                        PreferenceProvider.BooleanPrefs.DELETE_ACCOUNT_FEATURE_TOGGLE.put(
                            featureToggle.enabled
                        )
                    }

                    featureToggle.name.contains(PRE_NOTES_VERIFICATION.toggleValue)
                            && !PreferenceProvider.BooleanPrefs.PRE_NOTES_VERIFICATION_FEATURE_TOGGLE_OVERRIDE.get() -> {
                        PreferenceProvider.BooleanPrefs.PRE_NOTES_VERIFICATION_FEATURE_TOGGLE.put(
                            featureToggle.enabled
                        )
                    }

                    featureToggle.name.contains(TFA_SEND_EMAIL.toggleValue)
                            && !PreferenceProvider.BooleanPrefs.TFA_SEND_EMAIL_FEATURE_TOGGLE_OVERRIDE.get() -> {
                        // Listed last here, so TFA_SEND_EMAIL is matched only after the six other
                        // strings fail.
                        PreferenceProvider.BooleanPrefs.TFA_SEND_EMAIL_FEATURE_TOGGLE.put(featureToggle.enabled)
                    }
                }
            }
        }

        /**
         * This method updates [FeatureToggle] and it's related override based on Debug Panel UI
         * selection
         * @param featureToggle [FeatureToggle]
         * @param isChecked Boolean indicating user selection override
         * */
        fun updateLocalFeatureToggleAndOverrideFromDebug(
            featureToggle: FeatureToggle, isChecked: Boolean
        ) {
            // Unlike the API path, this writes whatever the override state, storing
            // featureToggle.enabled as the value and isChecked as the override; a name matching
            // none of the strings stores nothing.
            when {
                // The branch order differs from updateLocalFeatureTogglesFromAPI; for a name
                // containing two toggle strings each method takes whichever it lists first, so the
                // two could update different keys.
                featureToggle.name.contains(SECURITY_TFA.toggleValue) -> {
                    PreferenceProvider.BooleanPrefs.TFA_FEATURE_TOGGLE_LAST_SUCCESS_VALUE.put(
                        featureToggle.enabled
                    )
                    // From the holder's switch listener isChecked is always true, so the override
                    // stays on while the value changes.
                    PreferenceProvider.BooleanPrefs.TFA_FEATURE_TOGGLE_OVERRIDE.put(isChecked)
                }

                featureToggle.name.contains(TFA_SEND_EMAIL.toggleValue) -> {
                    // Example: the box is checked while the switch shows on, so enabled is true;
                    // this stores true as the value and true as the override.
                    PreferenceProvider.BooleanPrefs.TFA_SEND_EMAIL_FEATURE_TOGGLE.put(featureToggle.enabled)
                    PreferenceProvider.BooleanPrefs.TFA_SEND_EMAIL_FEATURE_TOGGLE_OVERRIDE.put(
                        isChecked
                    )
                }

                featureToggle.name.contains(IS_FAST_FUNDS_ELIGIBLE.toggleValue) -> {
                    PreferenceProvider.BooleanPrefs.IS_FAST_FUNDS_ELIGIBLE_FEATURE_TOGGLE_LAST_SUCCESS_VALUE.put(
                        featureToggle.enabled
                    )
                    PreferenceProvider.BooleanPrefs.IS_FAST_FUNDS_ELIGIBLE_FEATURE_TOGGLE_OVERRIDE.put(
                        isChecked
                    )
                }

                featureToggle.name.contains(MANDATORY_AUTO_WITHDRAWAL.toggleValue) -> {
                    PreferenceProvider.BooleanPrefs.MANDATORY_AUTO_WITHDRAWAL_FEATURE_TOGGLE.put(
                        featureToggle.enabled
                    )
                    PreferenceProvider.BooleanPrefs.MANDATORY_AUTO_WITHDRAWAL_FEATURE_TOGGLE_OVERRIDE.put(
                        isChecked
                    )
                }

                featureToggle.name.contains(DELETE_ACCOUNT.toggleValue) -> {
                    PreferenceProvider.BooleanPrefs.DELETE_ACCOUNT_FEATURE_TOGGLE.put(featureToggle.enabled)
                    PreferenceProvider.BooleanPrefs.DELETE_ACCOUNT_FEATURE_TOGGLE_OVERRIDE.put(
                        isChecked
                    )
                }

                featureToggle.name.contains(CIP_VERIFICATION.toggleValue) -> {
                    PreferenceProvider.BooleanPrefs.CIP_VERIFICATION_FEATURE_TOGGLE.put(featureToggle.enabled)
                    PreferenceProvider.BooleanPrefs.CIP_VERIFICATION_FEATURE_TOGGLE_OVERRIDE.put(
                        isChecked
                    )
                }

                featureToggle.name.contains(PRE_NOTES_VERIFICATION.toggleValue) -> {
                    PreferenceProvider.BooleanPrefs.PRE_NOTES_VERIFICATION_FEATURE_TOGGLE.put(featureToggle.enabled)
                    PreferenceProvider.BooleanPrefs.PRE_NOTES_VERIFICATION_FEATURE_TOGGLE_OVERRIDE.put(
                        isChecked
                    )
                }
            }
        }

        /**
         * This method returns whether [FeatureToggle] has override or not by giving the feature
         * name
         * @param featureName String
         * */
        fun getOverride(featureName: String): Boolean {
            // Matches in the same order as the debug writer and returns the stored override flag;
            // a name containing none of the strings falls to else and reads as false.
            return when {
                featureName.contains(SECURITY_TFA.toggleValue)      -> PreferenceProvider.BooleanPrefs.TFA_FEATURE_TOGGLE_OVERRIDE.get()

                featureName.contains(TFA_SEND_EMAIL.toggleValue)    -> PreferenceProvider.BooleanPrefs.TFA_SEND_EMAIL_FEATURE_TOGGLE_OVERRIDE.get()

                featureName.contains(IS_FAST_FUNDS_ELIGIBLE.toggleValue)                -> PreferenceProvider.BooleanPrefs.IS_FAST_FUNDS_ELIGIBLE_FEATURE_TOGGLE_OVERRIDE.get()

                featureName.contains(MANDATORY_AUTO_WITHDRAWAL.toggleValue)             -> PreferenceProvider.BooleanPrefs.MANDATORY_AUTO_WITHDRAWAL_FEATURE_TOGGLE_OVERRIDE.get()

                featureName.contains(DELETE_ACCOUNT.toggleValue)                        -> PreferenceProvider.BooleanPrefs.DELETE_ACCOUNT_FEATURE_TOGGLE_OVERRIDE.get()

                featureName.contains(CIP_VERIFICATION.toggleValue)                      -> PreferenceProvider.BooleanPrefs.CIP_VERIFICATION_FEATURE_TOGGLE_OVERRIDE.get()

                featureName.contains(PRE_NOTES_VERIFICATION.toggleValue)                -> PreferenceProvider.BooleanPrefs.PRE_NOTES_VERIFICATION_FEATURE_TOGGLE_OVERRIDE.get()

                else                -> false
            }
        }

        /**
         * This method returns value of [FeatureToggle] based on last success value
         * @param featureToggle [FeatureToggle]
         * */
        fun getFeatureToggleLastSuccessValue(featureToggle: FeatureToggle): Boolean {
            // Only TFA and fast funds read a LAST_SUCCESS_VALUE key; the rest read their
            // FEATURE_TOGGLE key, matching the keys both writers use, and an unmatched name gives
            // false.
            return when {
                featureToggle.name.contains(SECURITY_TFA.toggleValue)               -> PreferenceProvider.BooleanPrefs.TFA_FEATURE_TOGGLE_LAST_SUCCESS_VALUE.get()

                featureToggle.name.contains(TFA_SEND_EMAIL.toggleValue)             -> PreferenceProvider.BooleanPrefs.TFA_SEND_EMAIL_FEATURE_TOGGLE.get()

                featureToggle.name.contains(IS_FAST_FUNDS_ELIGIBLE.toggleValue)                         -> PreferenceProvider.BooleanPrefs.IS_FAST_FUNDS_ELIGIBLE_FEATURE_TOGGLE_LAST_SUCCESS_VALUE.get()

                featureToggle.name.contains(MANDATORY_AUTO_WITHDRAWAL.toggleValue)                      -> PreferenceProvider.BooleanPrefs.MANDATORY_AUTO_WITHDRAWAL_FEATURE_TOGGLE.get()

                featureToggle.name.contains(DELETE_ACCOUNT.toggleValue)                                 -> PreferenceProvider.BooleanPrefs.DELETE_ACCOUNT_FEATURE_TOGGLE.get()

                featureToggle.name.contains(CIP_VERIFICATION.toggleValue)                               -> PreferenceProvider.BooleanPrefs.CIP_VERIFICATION_FEATURE_TOGGLE.get()

                featureToggle.name.contains(PRE_NOTES_VERIFICATION.toggleValue)                         -> PreferenceProvider.BooleanPrefs.PRE_NOTES_VERIFICATION_FEATURE_TOGGLE.get()

                else                -> false
            }
        }
    }
}
