/*
 * Keeps the signed-in user's details, flags and tokens in string and boolean preferences and reads
 * them back on demand. A single shared instance holds an in-memory sign-in flag, seeded at
 * construction from whether the stored access token is non-empty. signIn sets that flag and writes
 * the user fields. signOut only clears the flag, while clearUser resets the stored values and
 * leaves the flag alone. getUser rebuilds a SignInPerson from the preferences, and getProfile
 * parses the profile JSON that updateSharePrefsFromProfile stores.
 */
package com.evdedor.android.profile;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evdedor.android.assignments.model.ISignInUser;
import com.evdedor.android.assignments.model.SignInPerson;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.preferences.PreferenceProvider.BooleanPrefs;
import com.evdedor.android.preferences.PreferenceProvider.StringPrefs;
import com.evdedor.android.profile.model.Profile;
import com.evdedor.android.utils.NetworkUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class UserProvider {

    private static final UserProvider INSTANCE = new UserProvider();
    /**
     * In-memory only and never written to preferences; each time the process starts it is
     * recomputed from the stored access token.
     */
    private AtomicBoolean isSignedIn;

    public static UserProvider getInstance() {
        return INSTANCE;
    }

    private UserProvider() {
        // The token alone decides the starting state, so an empty stored token means signed out
        // even if user fields are still stored.
        isSignedIn = new AtomicBoolean(!StringPrefs.ACCESS_TOKEN.get().isEmpty());
    }

    /**
     * Reads every preference on each call rather than caching, so the result reflects the latest
     * signIn, updateSharePrefsFromProfile or clearUser.
     */
    public SignInPerson getUser() {
        String email = StringPrefs.USER_EMAIL.get();
        String userNumber = StringPrefs.USER_NUMBER.get();
        String firstName = StringPrefs.USER_FIRST_NAME.get();
        String lastName = StringPrefs.USER_LAST_NAME.get();
        String phoneNumber = StringPrefs.USER_PHONE_NUMBER.get();
        String userId = StringPrefs.USER_ID.get();
        String userUuid = StringPrefs.USER_UUID.get();
        boolean isOnboardingComplete = BooleanPrefs.USER_ONBOARDING_COMPLETE.get();
        boolean isDeliveryMethodRequired = BooleanPrefs.DELIVERY_METHOD_REQUIRED.get();
        boolean isPendingVerification = BooleanPrefs.USER_PENDING_VERIFICATION.get();
        boolean isMobileOnboardingComplete = BooleanPrefs.USER_MOBILE_ONBOARDING_COMPLETE.get();
        boolean isRecruitingCampaignComplete = BooleanPrefs.USER_RECRUITING_CAMPAIGN_COMPLETE.get();
        String campaignUuid = StringPrefs.USER_RECRUITING_CAMPAIGN_UUID.get();
        boolean isCampaignRequirementsFeature = BooleanPrefs.CAMPAIGN_REQUIREMENTS_FEATURE.get();
        boolean isCampaignPaymentCardFeature = BooleanPrefs.CAMPAIGN_PAYMENT_CARD_FEATURE.get();

        return SignInPerson.create(firstName, lastName, userNumber, phoneNumber, email,
                userId, userUuid, isOnboardingComplete, isDeliveryMethodRequired,
                isPendingVerification, isMobileOnboardingComplete, isRecruitingCampaignComplete,
                campaignUuid, isCampaignRequirementsFeature, isCampaignPaymentCardFeature);
    }

    /**
     * Returns null when nothing is stored or parsing fails. The stored text is the whole response
     * wrapper, so the profile is its first result. An empty results list makes get(0) throw, and
     * that exception is logged and swallowed like a parse error.
     */
    public Profile getProfile() {
        Gson gson = NetworkUtils.buildGson();
        String jsonProfile = StringPrefs.USER_PROFILE.get();
        Profile profile = null;
        try {
            if (!TextUtils.isEmpty(jsonProfile)) {
                APIResponse<List<Profile>> apiResponse = gson.fromJson(
                        jsonProfile, new TypeToken<APIResponse<List<Profile>>>() {
                        }.getType());
                profile = apiResponse.getResults().get(0);
            }
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        }
        return profile;
    }

    public boolean isSignedIn() {
        return isSignedIn.get();
    }

    /**
     * Only flips the flag; stored tokens and user fields remain until clearUser is called.
     */
    public void signOut() {
        isSignedIn.set(false);
    }

    public String getCSRFToken() {
        return StringPrefs.CSRF_TOKEN.get();
    }

    public String getV3AccessToken() {
        return StringPrefs.ACCESS_TOKEN.get();
    }

    /**
     * Wipes the saved login email and password, tokens, session and every user field; isSignedIn
     * is not touched here, so signOut is needed to clear it.
     */
    public void clearUser() {
        StringPrefs.USER_EMAIL.reset();
        StringPrefs.LOGIN_EMAIL.reset();
        StringPrefs.LOGIN_PASSWORD.reset();
        StringPrefs.USER_NUMBER.reset();
        StringPrefs.USER_ID.reset();
        StringPrefs.USER_FIRST_NAME.reset();
        StringPrefs.USER_LAST_NAME.reset();
        StringPrefs.USER_PHONE_NUMBER.reset();
        StringPrefs.USER_PROFILE.reset();
        StringPrefs.CSRF_TOKEN.reset();
        BooleanPrefs.USER_ONBOARDING_COMPLETE.reset();
        StringPrefs.ACCESS_TOKEN.reset();
        StringPrefs.J_SESSION.reset();
        StringPrefs.USER_UUID.reset();
        BooleanPrefs.DELIVERY_METHOD_REQUIRED.reset();
        StringPrefs.ACCESS_TOKEN.reset();
        StringPrefs.USER_AVATAR_URL.reset();
        BooleanPrefs.USER_PENDING_VERIFICATION.reset();
        BooleanPrefs.USER_MOBILE_ONBOARDING_COMPLETE.reset();
        BooleanPrefs.USER_RECRUITING_CAMPAIGN_COMPLETE.reset();
        StringPrefs.USER_RECRUITING_CAMPAIGN_UUID.reset();
        BooleanPrefs.CAMPAIGN_REQUIREMENTS_FEATURE.reset();
        BooleanPrefs.CAMPAIGN_PAYMENT_CARD_FEATURE.reset();
    }

    /**
     * The flag is set before the fields are written. ACCESS_TOKEN and CSRF_TOKEN are not written
     * here, so the token getters return whatever those preferences already hold.
     */
    public void signIn(ISignInUser user) {
        isSignedIn.set(true);
        StringPrefs.USER_EMAIL.put(user.getEmail());
        StringPrefs.USER_NUMBER.put(user.getUserNumber());
        StringPrefs.USER_FIRST_NAME.put(user.getFirstName());
        StringPrefs.USER_LAST_NAME.put(user.getLastName());
        StringPrefs.USER_PHONE_NUMBER.put(user.getPhoneNumber());
        StringPrefs.USER_ID.put(user.getUserId());
        BooleanPrefs.USER_ONBOARDING_COMPLETE.put(user.getOnboardingComplete());
        StringPrefs.USER_UUID.put(user.getUserUuid());
        BooleanPrefs.DELIVERY_METHOD_REQUIRED.put(user.getDeliveryMethodRequired());
        BooleanPrefs.USER_PENDING_VERIFICATION.put(user.getPendingVerification());
        BooleanPrefs.USER_MOBILE_ONBOARDING_COMPLETE.put(user.getMobileOnboardingComplete());
        BooleanPrefs.USER_RECRUITING_CAMPAIGN_COMPLETE.put(user.getRecruitingCampaignComplete());
        StringPrefs.USER_RECRUITING_CAMPAIGN_UUID.put(user.getRecruitingCampaignId());
        BooleanPrefs.CAMPAIGN_REQUIREMENTS_FEATURE.put(user.getCampaignRequirementsFeature());
        BooleanPrefs.CAMPAIGN_PAYMENT_CARD_FEATURE.put(user.getCampaignPaymentCardFeature());
    }

    /**
     * Stores the full response first so getProfile can parse it back, then copies the first
     * result's contact fields and avatar into their own preferences. With an empty results list
     * the JSON is already saved when get(0) throws.
     */
    public void updateSharePrefsFromProfile(APIResponse<List<Profile>> profileList) {
        Gson gson = new Gson();
        StringPrefs.USER_PROFILE.put(gson.toJson(profileList));

        Profile profile = profileList.getResults().get(0);
        StringPrefs.USER_EMAIL.put(profile.getEmail());
        StringPrefs.USER_NUMBER.put(profile.getUserNumber());
        StringPrefs.USER_FIRST_NAME.put(profile.getFirstName());
        StringPrefs.USER_LAST_NAME.put(profile.getLastName());
        StringPrefs.USER_PHONE_NUMBER.put(profile.getPhoneNumber());
        StringPrefs.USER_AVATAR_URL.put(profile.getAvatarUri());
    }
}
