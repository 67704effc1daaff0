/*
 * Runs an onboarding page where the user builds a list of skill pills and may continue once at
 * least three are counted. Names the user selects or removes are kept in sets that are copied into
 * each recommendation request, and recommended skills come back as disabled pills that a click
 * turns into selections. Clicks and leaving the text field schedule a refresh through a Handler,
 * which waits 2 s and merges repeated requests into one. Continue sends the pill layout's selected
 * skills to updateProfile, and the result goes to the KYC listener or the step listener.
 * onDestroyView cancels the pending refresh and both subscriptions.
 */
package com.evdedor.android.onboarding.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.assignments.model.SignInPerson;
import com.evdedor.android.core.dialog.DialogMetaData;
import com.evdedor.android.core.listeners.StateProgressBarActionListener;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.core.views.GlobalPillView;
import com.evdedor.android.databinding.FragmentSkillsOnboardingBinding;
import com.evdedor.android.onboarding.KycVerificationStateListener;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.profile.SkillsLayout;
import com.evdedor.android.profile.UserProvider;
import com.evdedor.android.profile.adapters.SkillsAutoCompleteAdapter;
import com.evdedor.android.profile.model.Profile;
import com.evdedor.android.profile.model.ProfileBuilder;
import com.evdedor.android.profile.model.Qualification;
import com.evdedor.android.profile.model.Skill;
import com.evdedor.android.profile.model.SkillBuilder;
import com.evdedor.android.profile.model.SkillRecommender;
import com.evdedor.android.utils.NetworkUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Receives remove and click callbacks from the pill layout, so its state changes whenever the user
 * touches a pill.
 */
public class SkillsOnboardingFragment extends BaseOnboardingFragment implements SkillsLayout.OnRemoveSkillListener, SkillsLayout.OnClickSkillListener {

    /**
     * Both listeners are set in onAttach only when the host implements them, and stay null
     * otherwise.
     */
    StateProgressBarActionListener stepsActionListener = null;
    KycVerificationStateListener kycVerificationStateListener = null;
    FragmentSkillsOnboardingBinding binding;
    /**
     * Set only by the refresh runnable and cleared by either recommendation callback; direct
     * getRecommendedSkills calls from the visibility paths leave it unchanged.
     */
    boolean refreshInProgress = false;
    final int REFRESH_DELAY_MS = 2000;

    Runnable refreshRun;
    Handler refreshHandler;
    Subscription recommendationsSubscription;
    Subscription profileSubscription;

    /**
     * A name moves between selectedSkills and removedSkills as its pill is clicked or removed, and
     * all three sets are copied into each recommendation request.
     */
    Set<String> removedSkills;
    Set<String> definedSkills;
    Set<String> selectedSkills;

    @Inject EvdeDorService service;

    public static SkillsOnboardingFragment newInstance() {
        return new SkillsOnboardingFragment();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StateProgressBarActionListener) {
            stepsActionListener = (StateProgressBarActionListener) context;
        }
        if (context instanceof KycVerificationStateListener) {
            kycVerificationStateListener = (KycVerificationStateListener) context;
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentSkillsOnboardingBinding.inflate(inflater, container, false);
        // Injection must come before getRecommendedSkills below, which uses service.
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
        // Created here on the main thread, so refreshRun also runs on the main thread and may
        // touch views.
        refreshHandler = new Handler();
        refreshRun = createRefreshRunnable();
        binding.onboardingSkillsContinue.setOnClickListener(view -> onSkillsContinueClicked());
        binding.onboardingSkillsAddSkillsText.setOnEditorActionListener(this::onEditorAction);
        binding.onboardingSkillsAddSkillsText.setOnFocusChangeListener(this::onFocusChange);
        binding.onboardingSkillsShowAllButton.setOnClickListener(view -> showAllSkillsHandler());

        // The trailing space separates the blue header from the gray hint appended after it.
        final SpannableString headerText = new SpannableString(getString(R.string.onboarding_please_enter_skills) + " ");
        headerText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 0, headerText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        final SpannableString headerHint = new SpannableString(getString(R.string.onboarding_add_one_or_two));
        headerHint.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray_dark)), 0, headerHint.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The sets are rebuilt on each view creation and must exist before initSkillsFromProfile
        // adds profile skill names to selectedSkills.
        removedSkills = new HashSet<>();
        definedSkills = new HashSet<>();
        selectedSkills = new HashSet<>();
        binding.onboardingSkillsHeaderText.setText(headerText);
        binding.onboardingSkillsHeaderText.append(headerHint);
        binding.onboardingSkillsAddSkillsText.setAdapter(new SkillsAutoCompleteAdapter(getContext()));

        binding.onboardingSkillsPills.setOnRemoveSkillListener(this);
        binding.onboardingSkillsPills.setOnClickSkillListener(this);
        configureSkillsAutoCompleteOnClickListener();
        initSkillsFromProfile();
        // Showing or hiding the show-all button changes its layout, and the list then scrolls to
        // its last pill.
        binding.onboardingSkillsShowAllButton.addOnLayoutChangeListener(((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            skillsScrollToBottom();
        }));
        setContinueButton();
        // A page marked visible before its view existed fetches its recommendations now.
        if (getUserVisibleHint()) {
            showLoadingView();
            getRecommendedSkills();
        }

        return binding.getRoot();
    }

    /**
     * Each time the page becomes visible, leftover unselected recommendations are dropped without
     * animation and a fresh set is fetched. The loading view stays up until that request ends.
     * Before the view exists this waits for onCreateView.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && binding != null) {
            showLoadingView();
            binding.onboardingSkillsPills.clearDeselectedSkillsWithoutAnimation();
            getRecommendedSkills();
        }
    }

    /**
     * The pill is disabled rather than deleted, and its name is reported as removed in later
     * requests; unlike a click, removal schedules no refresh.
     */
    @Override public boolean removeSkill(int position, GlobalPillView view) {
        Skill skill = (Skill) view.getTag();
        binding.onboardingSkillsPills.disableSkill(skill);
        selectedSkills.remove(view.getDescription());
        removedSkills.add(view.getDescription());
        getAnalyticsHandler().sendSkillsAdjustSkillDeselect();
        setContinueButton();
        return false;
    }

    /**
     * Clicking a disabled recommended pill selects it and schedules a debounced refresh based on
     * the new selection.
     */
    @Override public void clickSkill(GlobalPillView view) {
        selectedSkills.add(view.getDescription());
        removedSkills.remove(view.getDescription());
        delayedGetRecommendedSkills();
        getAnalyticsHandler().sendSkillsAdjustSkillSelect();
        setContinueButton();
    }

    ////////////////////////////////////////////////////////////
    // OnClick event(s)
    ////////////////////////////////////////////////////////////
    protected void onSkillsContinueClicked() {
        // The request takes the pill layout's selected skills, not the selectedSkills set.
        SignInPerson user = UserProvider.getInstance().getUser();

        ProfileBuilder builder = new ProfileBuilder();
        builder.skills(binding.onboardingSkillsPills.getSelectedSkills()).firstName(user.getFirstName())
                .lastName(user.getLastName());

        // flowComplete is sent only while the KYC enhancements preference is true.
        if (PreferenceProvider.BooleanPrefs.KYC_ENHANCEMENTS_FEATURE_TOGGLE_LAST_SUCCESS_VALUE.get()) {
            builder.flowComplete(Boolean.TRUE);
        }

        showLoadingView();

        // The request runs on a new thread and the callbacks run on the main thread; the loading
        // view stays up until a callback handles it.
        profileSubscription = service.updateProfile(user.getUserNumber(), builder.build())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateProfileSuccess, this::updateProfileFailure);
    }

    /**
     * With the KYC preference on and a KYC listener set, verification counts as passed only when
     * the first profile's pendingVerification is exactly FALSE, so null or TRUE counts as failed;
     * otherwise the step listener continues. The loading view is not hidden here.
     */
    void updateProfileSuccess(APIResponse<List<Profile>> response) {
        if (PreferenceProvider.BooleanPrefs.KYC_ENHANCEMENTS_FEATURE_TOGGLE_LAST_SUCCESS_VALUE.get()
                && kycVerificationStateListener != null) {
            if (Boolean.FALSE.equals(response.getResults().get(0).getPendingVerification())) {
                kycVerificationStateListener.kycVerificationPassed();
            } else {
                kycVerificationStateListener.kycVerificationFailed();
            }
        } else if (stepsActionListener != null) {
            stepsActionListener.onContinue();
        }
    }

    /**
     * A KYC verification exception goes to the KYC listener without hiding the loading view; any
     * other error hides it and shows an error dialog.
     */
    void updateProfileFailure(Throwable throwable) {
        if (throwable instanceof EvdeDorService.KYCVerificationException) {
            kycVerificationStateListener.kycVerificationFailed();
        } else {
            hideLoadingView();
            ConfirmationDialogFragment
                    .newInstance(new DialogMetaData.Builder(getContext()).title(R.string.oops).content(R.string.onboarding_skill_failed)
                            .id(0).positive(R.string.ok).build())
                    .show(getFragmentManager(), ConfirmationDialogFragment.class.getName());
        }
    }

    /**
     * Returns true when a pill for the skill already exists: an enabled pill triggers an "already
     * in use" toast, and a disabled recommendation is clicked as if by the user. Returns false
     * when no pill exists, so the caller adds one.
     */
    protected boolean selectExistingSkill(Skill skill) {
        final GlobalPillView preExistingView = binding.onboardingSkillsPills.findViewBySkill(skill);
        if (preExistingView != null) {
            if (preExistingView.isEnabled()) {
                Toast toast = Toast.makeText(EvdeDorApplication.getInstance(), R.string.already_in_use, Toast.LENGTH_SHORT);
                toast.show();
            } else {
                preExistingView.clickSkill();
            }
            return true;
        }
        return false;
    }

    ////////////////////////////////////////////////////////////
    // Custom logic
    ////////////////////////////////////////////////////////////
    protected boolean addSelectedSkillAndFormat(Skill skill) {
        selectedSkills.add(skill.getName());
        if (!selectExistingSkill(skill)) {
            binding.onboardingSkillsPills.addRemoveableAnimatedSkill(skill);
            setContinueButton();
            skillsScrollToBottom();
            return true;
        }
        return false;
    }

    /**
     * Only IME_ACTION_DONE with non-empty text adds a skill, built with type SPECIALTY. The field
     * is cleared even when the skill was a duplicate, and returning true consumes every editor
     * action.
     */
    protected boolean skillsActionListener(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (!TextUtils.isEmpty(binding.onboardingSkillsAddSkillsText.getText())) {
                if (addSelectedSkillAndFormat(
                        new SkillBuilder().name(binding.onboardingSkillsAddSkillsText.getText().toString()).type("SPECIALTY")
                                .build())) {
                    getAnalyticsHandler().sendSkillsAdjustSkillManualAdd();
                }
                binding.onboardingSkillsAddSkillsText.setText("");
            }
        }

        return true;
    }

    /**
     * While the field has focus, the header and disabled recommendations are hidden and the
     * show-all button appears. Losing focus restores them through showAllSkillsHandler.
     */
    protected void addSkillsFocusChange(boolean gainsFocus) {
        binding.onboardingSkillsHeaderText.setVisibility(gainsFocus ? View.GONE : View.VISIBLE);
        if (gainsFocus) {
            binding.onboardingSkillsPills.hideDisabledSkills();
            binding.onboardingSkillsShowAllButton.setVisibility(View.VISIBLE);
            skillsScrollToBottom();
        } else {
            showAllSkillsHandler();
        }
    }

    /**
     * The button is hidden first so the visibility check in delayedGetRecommendedSkills passes and
     * a refresh is scheduled.
     */
    protected void showAllSkillsHandler() {
        binding.onboardingSkillsShowAllButton.setVisibility(View.GONE);
        delayedGetRecommendedSkills();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.onboardingSkillsAddSkillsText.getWindowToken(), 0);
        binding.onboardingSkillsAddSkillsText.clearFocus();

        binding.onboardingSkillsPills.showAllSkills();
    }

    /**
     * A chosen suggestion is added like a typed skill, and the field is cleared whether or not a
     * new pill was created.
     */
    protected void configureSkillsAutoCompleteOnClickListener() {
        binding.onboardingSkillsAddSkillsText.setOnItemClickListener((parent, view, position, id) -> {
            if (addSelectedSkillAndFormat(((SkillsAutoCompleteAdapter) binding.onboardingSkillsAddSkillsText.getAdapter()).getItem(position))) {
                getAnalyticsHandler().sendSkillsAdjustSkillManualAdd();
            }
            binding.onboardingSkillsAddSkillsText.setText("");
        });
    }

    /**
     * No refresh is scheduled while the show-all button is visible. Each call cancels the pending
     * run, so clicks at 0 s and 1.5 s give one request at 3.5 s.
     */
    protected void delayedGetRecommendedSkills() {
        if (binding.onboardingSkillsShowAllButton.getVisibility() != View.VISIBLE) {
            refreshHandler.removeCallbacks(refreshRun);
            refreshHandler.postDelayed(refreshRun, REFRESH_DELAY_MS);
        }
    }

    /**
     * The sets are copied at call time, so changes made while the request runs only affect the
     * next request.
     */
    protected void getRecommendedSkills() {
        SkillRecommender rec = SkillRecommender.builder().jobTitle(getJobTitle())
                .selectedSkills(new ArrayList<String>(selectedSkills))
                .definedSkills(new ArrayList<String>(definedSkills))
                .removedSkills(new ArrayList<String>(removedSkills)).build();

        recommendationsSubscription = service.getSkillRecommendations(rec)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::getSkillRecommendationsSuccess, this::getSkillRecommendationsFailure);
    }

    /**
     * Unselected recommendations from the previous round are cleared with animation, and each
     * result is added as a disabled pill unless a pill with the same name exists. A null response
     * or null results leaves the pills unchanged, but the flag and loading view are still reset.
     */
    private void getSkillRecommendationsSuccess(APIResponse<List<Qualification>> response) {
        if (response != null && response.getResults() != null) {
            binding.onboardingSkillsPills.clearDeselectedSkillsWithAnimation();
            for (Qualification qualification : response.getResults()) {
                Skill skill = new SkillBuilder().id(qualification.getId()).name(qualification.getName()).type(qualification.getType())
                        .build();
                if (!binding.onboardingSkillsPills.checkIfSkillInViewByName(skill.getName())) {
                    binding.onboardingSkillsPills.addDisabledSkill(skill);
                }
            }
        }
        refreshInProgress = false;
        hideLoadingView();
    }

    /**
     * The failure is only logged, so the pills from the previous round remain.
     */
    private void getSkillRecommendationsFailure(Throwable throwable) {
        refreshInProgress = false;
        hideLoadingView();
        Timber.e(throwable, "Error retrieving skill recommendations");
    }

    /**
     * Reads the first profile's job title from the cached profile JSON. An empty preference, null
     * results or any exception while parsing or indexing gives an empty string.
     */
    protected String getJobTitle() {
        try {
            final String jsonProfile = PreferenceProvider.StringPrefs.USER_PROFILE.get();
            if (!TextUtils.isEmpty(jsonProfile)) {
                Type profileRespType = new TypeToken<APIResponse<List<Profile>>>() {
                }.getType();
                APIResponse<List<Profile>> profile = NetworkUtils.buildGson().fromJson(jsonProfile, profileRespType);
                if (profile.getResults() != null) {
                    return profile.getResults().get(0).getJobTitle();
                }
            }
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        }
        return "";
    }

    protected void setContinueButton() {
        // Continue is enabled only when the pill layout's count is at least 3, so two pills keep
        // it disabled.
        binding.onboardingSkillsContinue.setEnabled(binding.onboardingSkillsPills.getSkillCount() >= 3);
    }

    /**
     * Posting defers the scroll until after layout, so getBottom includes pills that were just
     * added.
     */
    private void skillsScrollToBottom() {
        binding.onboardingSkillsPillsScrollview
                .post(() -> binding.onboardingSkillsPillsScrollview.scrollTo(0, binding.onboardingSkillsPills.getBottom()));
    }

    ////////////////////////////////////////////////////////////
    // Overrides
    ////////////////////////////////////////////////////////////
    @Override protected void handleProfilePreferenceChanged() {
        initSkillsFromProfile();
    }

    /**
     * Existing pills are replaced by the profile's skills only when the profile has at least one
     * skill. A null profile or an empty skill list leaves the pills and the sets unchanged.
     */
    void initSkillsFromProfile() {
        Profile profile = UserProvider.getInstance().getProfile();
        if (profile == null) {
            return;
        }
        List<Skill> selectedProfileSkills = profile.getSkills();
        if (selectedProfileSkills != null && !selectedProfileSkills.isEmpty()) {
            binding.onboardingSkillsPills.clearSkills();
            for (Skill skill : selectedProfileSkills) {
                binding.onboardingSkillsPills.addRemoveableNonAnimatedSkill(skill);
                selectedSkills.add(skill.getName());
            }
            setContinueButton();
        }
    }

    /**
     * While an earlier runnable-triggered request is still in flight, a new run does nothing, and
     * no run is queued for later.
     */
    protected Runnable createRefreshRunnable() {
        return () -> {
            if (!refreshInProgress) {
                refreshInProgress = true;
                getRecommendedSkills();
            }
        };
    }

    /**
     * Both loading helpers do nothing when the host does not implement the step listener.
     */
    private void hideLoadingView() {
        if (stepsActionListener != null) {
            stepsActionListener.hideLoadingView();
        }
    }

    private void showLoadingView() {
        if (stepsActionListener != null) {
            stepsActionListener.showLoadingView();
        }
    }

    /**
     * The pending refresh and subscriptions are cancelled before binding is nulled, so no later
     * callback can reach a null binding.
     */
    @Override public void onDestroyView() {
        refreshHandler.removeCallbacks(refreshRun);
        if (recommendationsSubscription != null) {
            recommendationsSubscription.unsubscribe();
        }
        if (profileSubscription != null) {
            profileSubscription.unsubscribe();
        }
        super.onDestroyView();
        binding = null;
    }

    /**
     * Adapts the framework's editor-action signature to skillsActionListener, whose return value
     * decides whether the action is consumed.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return skillsActionListener(actionId);
    }

    /**
     * Adapts the focus-change callback to addSkillsFocusChange.
     */
    private void onFocusChange(View view, boolean hasFocus) {
        addSkillsFocusChange(hasFocus);
    }
}
