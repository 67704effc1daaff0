/*
 * Asks for the user's job title during onboarding, with autocomplete suggestions, and saves it to
 * the profile through the injected service. Creating the view injects dependencies, builds a
 * header with a coloured greeting, attaches the autocomplete adapter and then pre-fills the field
 * from the stored profile. A text watcher keeps continue enabled while the trimmed title is
 * non-empty. Continue sends the title together with the first and last name and the user number,
 * all read from preferences. On success the progress-bar listener advances the flow. On failure
 * the error is logged and a dialog is shown.
 */
package com.evdedor.android.onboarding.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.core.dialog.DialogMetaData;
import com.evdedor.android.core.listeners.StateProgressBarActionListener;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.databinding.FragmentOnboardingJobTitleBinding;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.profile.UserProvider;
import com.evdedor.android.profile.adapters.JobTitleAutoCompleteAdapter;
import com.evdedor.android.profile.model.Profile;
import com.evdedor.android.profile.model.ProfileBuilder;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class OnboardingJobTitleFragment extends BaseOnboardingFragment {

    /**
     * Null unless the host context implements the listener, and every use checks it first.
     */
    StateProgressBarActionListener stateProgressBarActionListener;
    FragmentOnboardingJobTitleBinding binding;

    @Inject
    EvdeDorService service;

    public static OnboardingJobTitleFragment newInstance() {
        return new OnboardingJobTitleFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StateProgressBarActionListener) {
            stateProgressBarActionListener = (StateProgressBarActionListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentOnboardingJobTitleBinding.inflate(inflater, container, false);
        // Injection must happen before continue can be pressed, because saveProfile uses the
        // injected service.
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
        View view = binding.getRoot();
        initHeader();
        // Must run before initJobTitleFromProfile, which reads the adapter set here and puts it
        // back after pre-filling; in the other order it would restore a null adapter.
        initJobTitleField();
        initJobTitleFromProfile();
        binding.onboardingJobTitleContinue.setOnClickListener(button -> continueToNextFragment());
        binding.onboardingJobTitleEditJobTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including the setText in initJobTitleFromProfile, so a
                // pre-filled title enables the button.
                enableContinueButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    protected void continueToNextFragment() {
        saveProfile();
        // The keyboard is hidden as soon as the request starts, without waiting for its result.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.onboardingJobTitleEditJobTitle.getWindowToken(), 0);
    }

    protected void enableContinueButton() {
        // Trimmed, so a title of only spaces keeps continue disabled.
        binding.onboardingJobTitleContinue.setEnabled(!TextUtils.isEmpty(binding.onboardingJobTitleEditJobTitle.getText().toString().trim()));
    }

    private void saveProfile() {
        ProfileBuilder builder = new ProfileBuilder();
        // The title is sent as typed, without trimming, while the first and last name come from
        // stored preferences and not from any field on this screen.
        builder.jobTitle(binding.onboardingJobTitleEditJobTitle.getText().toString())
                .firstName(PreferenceProvider.StringPrefs.USER_FIRST_NAME.get())
                .lastName(PreferenceProvider.StringPrefs.USER_LAST_NAME.get());

        if (stateProgressBarActionListener != null) {
            // Shown before the request and hidden in both callbacks.
            stateProgressBarActionListener.showLoadingView();
        }
        // The user number also comes from preferences; the work runs on a new thread, and results
        // are delivered on the main thread for the UI callbacks.
        service.updateProfile(PreferenceProvider.StringPrefs.USER_NUMBER.get(), builder.build())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateProfileSuccess, this::updateProfileFailure);
    }

    void updateProfileSuccess(APIResponse<List<Profile>> response) {
        if (stateProgressBarActionListener != null) {
            stateProgressBarActionListener.hideLoadingView();
            // Advancing depends on the listener, so without one a success only leaves the screen
            // as it is.
            stateProgressBarActionListener.onContinue();
        }
    }

    void updateProfileFailure(Throwable throwable) {
        if (stateProgressBarActionListener != null) {
            stateProgressBarActionListener.hideLoadingView();
        }
        // Logged before the dialog so the cause is kept even though the user only sees a generic
        // message.
        Timber.e(throwable, "Error updating profile");
        DialogMetaData.Builder meta = new DialogMetaData.Builder(getContext())
                .title(R.string.login_error_title)
                .content(R.string.onboarding_update_profile_error)
                .id(0)
                .positive(R.string.dialog_ok);

        ConfirmationDialogFragment.newInstance(meta.build())
                .show(getFragmentManager(), ConfirmationDialogFragment.class.getName());
    }

    private void initHeader() {
        String hello = getResources().getString(R.string.onboarding_add_jobtitle_hello);
        String actionable = hello + " " + getResources().getString(R.string.onboarding_add_jobtitle_title);
        SpannableString text = new SpannableString(actionable);
        // Only the greeting, from 0 to hello.length(), is coloured; for a greeting of 5
        // characters, indices 0 to 4 are blue and the space and title keep the default colour.
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)),
                0, hello.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.onboardingJobTitleHeader.setText(text);
    }

    private void initJobTitleField() {
        // Suggestions appear after a single typed character.
        binding.onboardingJobTitleEditJobTitle.setThreshold(1);
        binding.onboardingJobTitleEditJobTitle.setAdapter(new JobTitleAutoCompleteAdapter(getContext()));
        // Asks the keyboard not to offer its own suggestions.
        binding.onboardingJobTitleEditJobTitle.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    @Override
    protected void handleProfilePreferenceChanged() {
        initJobTitleFromProfile();
    }

    void initJobTitleFromProfile() {
        Profile profile = UserProvider.getInstance().getProfile();
        // With no profile loaded, the field keeps whatever it already shows.
        if (profile == null) {
            return;
        }
        JobTitleAutoCompleteAdapter adapter
                = (JobTitleAutoCompleteAdapter) binding.onboardingJobTitleEditJobTitle.getAdapter();
        // The adapter is detached while the text is set so that setting it does not start
        // filtering and open the suggestion dropdown; it is reattached after the text and cursor
        // are placed.
        binding.onboardingJobTitleEditJobTitle.setAdapter(null);
        binding.onboardingJobTitleEditJobTitle.setText(profile.getJobTitle());
        // Moves the cursor to the end of the pre-filled title.
        binding.onboardingJobTitleEditJobTitle.setSelection(binding.onboardingJobTitleEditJobTitle.getText().length());
        binding.onboardingJobTitleEditJobTitle.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view so the binding is not held after the view is destroyed.
        binding = null;
    }
}
