/*
 * Runs the skills step of onboarding: the user collects skills as pills, gets recommendations from
 * the service, and saves the selection to the profile. Pills live in a SkillsLayout, while the
 * names the user selected or removed are also kept in sets that feed each recommendation request.
 * Selecting a pill or closing the input schedules a debounced refresh through a Handler, and
 * refreshInProgress keeps that path to one request at a time. A host that implements
 * StateProgressBarActionListener receives loading signals and is told to continue once the profile
 * update succeeds. onCreateView must run before anything else, since it creates the binding, sets
 * and Handler the other methods use.
 */
package com.evdedor.android.onboarding.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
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

import com.google.gson.Gson;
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class KycSkillsOnboardingFragment extends BaseOnboardingFragment implements SkillsLayout.OnRemoveSkillListener, SkillsLayout.OnClickSkillListener{

	FragmentSkillsOnboardingBinding binding;

	/**
	 * Names the user turned off, sent as removedSkills so the service can leave them out of
	 * recommendations.
	 */
	Set<String> removedSkills;
	Set<String> definedSkills;
	/**
	 * Names the user chose; this set gains entries in clickSkill, addSelectedSkillAndFormat and
	 * initSkillsFromProfile, and each recommendation request sends a copy of it.
	 */
	Set<String> selectedSkills;
	Handler refreshHandler;
	Runnable refreshRun;
	Subscription recommendationsSubscription;
	Subscription profileSubscription;
	StateProgressBarActionListener stepsActionListener = null;
	boolean refreshInProgress = false;
	/**
	 * Debounce window: each new selection pushes the pending refresh back by this many
	 * milliseconds.
	 */
	final int REFRESH_DELAY_MS = 2000;
	@Inject EvdeDorService service;

	public KycSkillsOnboardingFragment(){}

	public static KycSkillsOnboardingFragment newInstance() {
		KycSkillsOnboardingFragment f = new KycSkillsOnboardingFragment();
		return f;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Left null when the host does not implement the listener, which makes the loading and
		// continue calls no-ops.
		if (context instanceof StateProgressBarActionListener) {
			stepsActionListener = (StateProgressBarActionListener) context;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		binding = FragmentSkillsOnboardingBinding.inflate(inflater, container, false);
		// Injection has to come before any call that uses service, including the fetch triggered
		// by initialisation and visibility.
		EvdeDorApplication.getInstance().getAppComponent().inject(this);

		// Created on the thread that runs onCreateView, so refreshRun and the network calls it
		// starts run on that thread's looper.
		refreshHandler = new Handler();
		refreshRun = createRefreshRunnable();

		binding.onboardingSkillsContinue.setOnClickListener(v -> onSkillsContinueClicked());
		binding.onboardingSkillsAddSkillsText.setOnEditorActionListener(this::onEditorAction);
		binding.onboardingSkillsAddSkillsText.setOnFocusChangeListener(this::onFocusChange);
		binding.onboardingSkillsShowAllButton.setOnClickListener(v -> showAllSkillsHandler());

		// The header is a squash-coloured prefix followed by a space, then the grey
		// add-your-skills text appended at the next step.
		SpannableString spannableContent = new SpannableString(getString(R.string.onboarding_skills_welcome_prefix) + " ");
		spannableContent.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.wmSquash)),0, spannableContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString addYourText = new SpannableString(getString(R.string.onboarding_add_your_skills));
		addYourText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.wmGrey)),
				0, addYourText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// The sets are created before initSkillsFromProfile, which adds names to selectedSkills.
		removedSkills = new HashSet<>();
		definedSkills = new HashSet<>();
		selectedSkills = new HashSet<>();

		binding.onboardingSkillsHeaderText.setText(spannableContent);
		binding.onboardingSkillsHeaderText.append(addYourText);
		binding.onboardingSkillsAddSkillsText.setAdapter(new SkillsAutoCompleteAdapter(getContext()));


		binding.onboardingSkillsPills.setOnRemoveSkillListener(this);
		binding.onboardingSkillsPills.setOnClickSkillListener(this);
		configureSkillsAutoCompleteOnClickListener();

		initSkillsFromProfile();
		// Keeps the newest pills in view each time the show-all button is laid out, for example
		// when it is shown or hidden.
		binding.onboardingSkillsShowAllButton.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
			skillsScrollToBottom();
		});

		setContinueButton();
		return binding.getRoot();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Calls getRecommendedSkills directly without going through the delayed runnable, so
		// refreshInProgress is not set here.
		if (isVisibleToUser) {
			showLoadingView();
			binding.onboardingSkillsPills.clearDeselectedSkillsWithoutAnimation();
			getRecommendedSkills();
		}
	}

	@Override
	public boolean removeSkill(int position, GlobalPillView globalPillView) {
		// Turns the pill into a disabled one and moves its name from the selected set to the
		// removed set, so the next recommendation request reports it as removed.
		Skill skillPill = (Skill) globalPillView.getTag();
		binding.onboardingSkillsPills.disableSkill(skillPill);
		selectedSkills.remove(globalPillView.getDescription());
		removedSkills.add(globalPillView.getDescription());
		getAnalyticsHandler().sendSkillsAdjustSkillDeselect();
		setContinueButton();
		return false;
	}
	@Override
	public void clickSkill(GlobalPillView globalPillView) {
		selectedSkills.add(globalPillView.getDescription());
		removedSkills.remove(globalPillView.getDescription());
		delayedGetRecommendedSkills();
		getAnalyticsHandler().sendSkillsAdjustSkillSelect();
		setContinueButton();
	}

	protected void onSkillsContinueClicked(){
		SignInPerson user = UserProvider.getInstance().getUser();
		ProfileBuilder profileBuilder = new ProfileBuilder();

		// Sends the selected pills from the layout, not the selectedSkills set, with the stored
		// user's names and the flow marked complete.
		profileBuilder.skills(binding.onboardingSkillsPills.getSelectedSkills())
				.firstName(user.getFirstName())
				.lastName(user.getLastName())
				.flowComplete(true);
		showLoadingView();
		profileSubscription = service.updateProfile(user.getUserNumber(), profileBuilder.build())
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::updateProfileSuccess, this::updateProfileFailure);
	}

	void updateProfileSuccess(APIResponse<List<Profile>> response) {
		if (stepsActionListener != null) {
			stepsActionListener.onContinue();
		}
	}

	void updateProfileFailure(Throwable error) {
		hideLoadingView();
		ConfirmationDialogFragment newFragment = ConfirmationDialogFragment.newInstance(new DialogMetaData.Builder(getContext())
				.title(R.string.global_submit_failed_title)
				.content(R.string.onboarding_update_error)
				.id(0)
				.positive(R.string.global_dialog_ok)
				.build());
		newFragment.show(getFragmentManager(), ConfirmationDialogFragment.class.getName());
	}

	/**
	 * Returns true whenever a pill for the skill already exists, so the caller adds no duplicate;
	 * an enabled pill gets a toast saying it is already selected, while a disabled one is clicked
	 * to select it.
	 */
	protected boolean selectExistingSkill(Skill skill){
		GlobalPillView globalPillView = binding.onboardingSkillsPills.findViewBySkill(skill);
		if(globalPillView != null){
			if(globalPillView.isEnabled()){
				Toast.makeText(EvdeDorApplication.getInstance(), R.string.onboarding_skill_selected, Toast.LENGTH_SHORT).show();
			}else{
				globalPillView.clickSkill();
			}
			return true;
		}
		return false;
	}

	protected boolean addSelectedSkillAndFormat(Skill skill){
		// The name is recorded before the existence check, so it is in the set whether or not a
		// new pill is created.
		selectedSkills.add(skill.getName());
		if(!selectExistingSkill(skill)){
			binding.onboardingSkillsPills.addRemoveableAnimatedSkill(skill);
			setContinueButton();
			skillsScrollToBottom();
			// true only when a new pill was created, which is what triggers the manual-add
			// analytics event.
			return true;
		}
		return false;
	}

	/**
	 * Adds the typed text as a SPECIALTY skill on the Done action; always returns true, so the
	 * editor action counts as handled.
	 */
	protected boolean skillsActionListener(int actionId){
		if(actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(binding.onboardingSkillsAddSkillsText.getText())){
			Skill skill = new SkillBuilder().name(binding.onboardingSkillsAddSkillsText.getText().toString()).type("SPECIALTY").build();
			if(addSelectedSkillAndFormat(skill)){
				getAnalyticsHandler().sendSkillsAdjustSkillManualAdd();
			}
			binding.onboardingSkillsAddSkillsText.setText("");
		}
		return true;
	}

	/**
	 * With focus, the header and disabled pills are hidden and the show-all button appears; losing
	 * focus runs showAllSkillsHandler to restore the full list.
	 */
	protected void addSkillsFocusChange(boolean hasFocus){
		binding.onboardingSkillsHeaderText.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
		if(hasFocus){
			binding.onboardingSkillsPills.hideDisabledSkills();
			binding.onboardingSkillsShowAllButton.setVisibility(View.VISIBLE);
			skillsScrollToBottom();
		}else{
			showAllSkillsHandler();
		}
	}

	/**
	 * The button is hidden before delayedGetRecommendedSkills, because that method does nothing
	 * while the button is visible.
	 */
	protected void showAllSkillsHandler(){
		binding.onboardingSkillsShowAllButton.setVisibility(View.GONE);
		delayedGetRecommendedSkills();
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(binding.onboardingSkillsAddSkillsText.getWindowToken(),0);
		binding.onboardingSkillsAddSkillsText.clearFocus();
		binding.onboardingSkillsPills.showAllSkills();
	}

	protected void configureSkillsAutoCompleteOnClickListener(){
		binding.onboardingSkillsAddSkillsText.setOnItemClickListener((parent, view, position, id) -> {
			Skill skill = ((SkillsAutoCompleteAdapter) binding.onboardingSkillsAddSkillsText.getAdapter()).getItem(position);
			if(addSelectedSkillAndFormat(skill)){
				getAnalyticsHandler().sendSkillsAdjustSkillManualAdd();
			}
			binding.onboardingSkillsAddSkillsText.setText("");
		});
	}

	/**
	 * Debounces: removing the pending runnable before posting means three clicks within 2000 ms
	 * produce a single request, 2000 ms after the last click.
	 */
	protected void delayedGetRecommendedSkills(){
		if(binding.onboardingSkillsShowAllButton.getVisibility() != View.VISIBLE) {
			refreshHandler.removeCallbacks(refreshRun);
			refreshHandler.postDelayed(refreshRun, REFRESH_DELAY_MS);
		}
	}

	protected void getRecommendedSkills(){
		SkillRecommender skillRecommendations = SkillRecommender.builder()
				.jobTitle(getJobTitle())
				.selectedSkills(new ArrayList<>(selectedSkills))
				.definedSkills(new ArrayList<>(definedSkills))
				.removedSkills(new ArrayList<>(removedSkills))
				.build();
		recommendationsSubscription = service.getSkillRecommendations(skillRecommendations)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::getSkillRecommendationsSuccess, this::getSkillRecommendationsFailure);
	}

	/**
	 * Drops the previous deselected pills, then adds each recommendation as a disabled pill unless
	 * a pill with that name already exists. The flag and loading view are reset even when the
	 * response or its results are null.
	 */
	private void getSkillRecommendationsSuccess(APIResponse<List<Qualification>> response) {
		if(response != null && response.getResults() != null){
			binding.onboardingSkillsPills.clearDeselectedSkillsWithAnimation();

			for(Qualification qualification : response.getResults()){
				Skill recommendedSkill = new SkillBuilder().id(qualification.getId())
						.name(qualification.getName())
						.type(qualification.getType())
						.build();
				if(!binding.onboardingSkillsPills.checkIfSkillInViewByName(recommendedSkill.getName())){
					binding.onboardingSkillsPills.addDisabledSkill(recommendedSkill);
				}
			}
		}
		refreshInProgress = false;
		hideLoadingView();
	}

	private void getSkillRecommendationsFailure(Throwable error) {
		refreshInProgress = false;
		hideLoadingView();
		Timber.e(error, "Error retrieving skill recommendations");
	}

	/**
	 * Reads the cached profile JSON from preferences and returns the first result's job title. An
	 * empty string comes back when nothing is stored, the results are null, or parsing or an empty
	 * list throws.
	 */
	protected String getJobTitle(){
		try {
			String userProfile = PreferenceProvider.StringPrefs.USER_PROFILE.get();
			if(!TextUtils.isEmpty(userProfile)){
				Gson gson = NetworkUtils.buildGson();
				APIResponse<List<Profile>> apiResponse = gson.fromJson(userProfile, new TypeToken<APIResponse<List<Profile>>>(){}.getType());
				if(apiResponse.getResults() != null) { return apiResponse.getResults().get(0).getJobTitle(); }
			}
		} catch (Exception e) {
			Timber.e(e, e.getMessage());
		}
		return "";
	}

	protected void setContinueButton(){
		// Continue is enabled only at three or more pills, as counted by the layout, for example
		// three pills enable it and two do not.
		binding.onboardingSkillsContinue.setEnabled(binding.onboardingSkillsPills.getSkillCount() >= 3);
	}

	private void skillsScrollToBottom() {
		// Posted so the scroll runs after the layout has measured newly added pills and getBottom
		// is current.
		binding.onboardingSkillsPillsScrollview.post(() -> {
			binding.onboardingSkillsPillsScrollview.scrollTo(0, binding.onboardingSkillsPills.getBottom());
		});
	}

	@Override
	protected void handleProfilePreferenceChanged() {
		initSkillsFromProfile();
	}

	/**
	 * Returns early on a missing profile or empty skill list, so existing pills remain. Otherwise
	 * it replaces every pill with the profile's skills and adds their names to selectedSkills
	 * without clearing that set.
	 */
	void initSkillsFromProfile() {
		Profile profile = UserProvider.getInstance().getProfile();
		if(profile == null){
			return;
		}
		List<Skill> skills = profile.getSkills();
		if(skills == null || skills.isEmpty()) return;

		binding.onboardingSkillsPills.clearSkills();
		for(Skill skill : skills){
			binding.onboardingSkillsPills.addRemoveableNonAnimatedSkill(skill);
			selectedSkills.add(skill.getName());
		}
		setContinueButton();
	}

	protected Runnable createRefreshRunnable(){
		// Skips the fetch while one it started is still pending; both recommendation callbacks
		// clear the flag.
		return () -> {
			if(!refreshInProgress){
				refreshInProgress = true;
				getRecommendedSkills();
			}
		};
	}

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

	@Override
	public void onDestroyView() {
		// Cancels the pending refresh and both requests before the binding is released, so no
		// callback runs against a null binding.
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

	private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		return skillsActionListener(actionId);
	}

	private void onFocusChange(View view, boolean hasFocus) {
		addSkillsFocusChange(hasFocus);
	}
}
