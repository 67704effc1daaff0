/*
 * Collects the user's first and last name during onboarding and saves them to the user's profile
 * through the injected service. When the view is created it injects dependencies, builds a
 * two-colour title, pre-fills both fields from the signed-in user and wires one text watcher to
 * both fields. The watcher keeps the continue button enabled only while both trimmed names are
 * non-empty. Continue sends the names in a profile update. On success the host activity, when it
 * implements the progress-bar listener, advances to the next step; on failure an error dialog is
 * shown. A profile-preference change re-runs the pre-fill.
 */
package com.evdedor.android.onboarding.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.assignments.model.SignInPerson;
import com.evdedor.android.core.dialog.DialogMetaData;
import com.evdedor.android.core.listeners.StateProgressBarActionListener;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.databinding.FragmentOnboardingFullNameBinding;
import com.evdedor.android.profile.UserProvider;
import com.evdedor.android.profile.model.Profile;
import com.evdedor.android.profile.model.ProfileBuilder;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.LayoutUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FullNameOnboardingFragment extends BaseOnboardingFragment {

    /**
     * Set only when the host context implements the listener, so it stays null otherwise, and
     * every use below checks it first.
     */
    StateProgressBarActionListener stepsActionListener = null;
    FragmentOnboardingFullNameBinding binding;

    @Inject
    EvdeDorService service;

    public static FullNameOnboardingFragment newInstance() {
        return new FullNameOnboardingFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StateProgressBarActionListener) {
            stepsActionListener = (StateProgressBarActionListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentOnboardingFullNameBinding.inflate(inflater, container, false);
        // Injection runs here, before the continue button can be pressed, because
        // onContinueClicked calls the injected service.
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
        View view = binding.getRoot();
        setTitleUI();
        initName();
        binding.onboardingContinue.setOnClickListener(button -> {
            onContinueClicked();
        });
        // One watcher instance serves both fields, so an edit in either one re-evaluates the
        // button for the pair.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Also fires when initName calls setText, so pre-filled names update the button
                // state too.
                onNameChanged();
            }
        };
        binding.onboardingFirstNameEdit.addTextChangedListener(watcher);
        binding.onboardingLastNameEdit.addTextChangedListener(watcher);
        return view;
    }

    void setTitleUI(){
        String titleString = FormatUtils.getWelcomeStringForTimeOfDay() + ".";
        String nameString = " " + getString(R.string.onboarding_enter_name_title);
        SpannableString titleSpan = new SpannableString(titleString);
        // Each span covers its whole piece of text, and TextUtils.concat keeps the spans of its
        // parts, so the greeting with its period is blue and the instruction after the space is
        // red.
        titleSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.blue)),
                0, titleSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString contentSpan = new SpannableString(nameString);
        contentSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.red)),
                0, contentSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        CharSequence text = TextUtils.concat(titleSpan, contentSpan);
        binding.onboardingFullNameTitle.setText(text);

    }

    void initName() {
        boolean requestFocus = false;
        SignInPerson user = UserProvider.getInstance().getUser();
        if (!TextUtils.isEmpty(user.getFirstName())) {
            binding.onboardingFirstNameEdit.setText(user.getFirstName());
            // Places the cursor after the pre-filled name instead of at its start.
            binding.onboardingFirstNameEdit.setSelection(user.getFirstName().length());
        } else {
            requestFocus = true;
        }
        // The keyboard is only shown when neither name is known yet
        if (!TextUtils.isEmpty(user.getLastName())) {
            binding.onboardingLastNameEdit.setText(user.getLastName());
            requestFocus = false;
        }
        if (requestFocus) {
            // Posted on the main looper with a 300 ms delay, and the keyboard is opened for
            // whatever view has focus in the activity at that moment.
            new Handler(Looper.getMainLooper())
                    .postDelayed(() -> LayoutUtils.showKeyboard(getActivity(), getActivity().getCurrentFocus()), 300);
        }
        // Called directly because no setText and so no watcher call happens when both names are
        // empty; in that case this leaves the button disabled.
        onNameChanged();
    }

    void onContinueClicked() {
        SignInPerson user = UserProvider.getInstance().getUser();
        ProfileBuilder builder = new ProfileBuilder();
        // Both names are trimmed, so " Ann " is sent as "Ann", which matches the trimmed check in
        // isValidInput.
        builder.firstName(binding.onboardingFirstNameEdit.getText().toString().trim())
                .lastName(binding.onboardingLastNameEdit.getText().toString().trim());
        if (stepsActionListener != null) {
            // The loading view is shown before the request and hidden again in both the success
            // and the failure callback.
            stepsActionListener.showLoadingView();
        }
        // The request runs on a new thread, and its result is delivered on the main thread so the
        // callbacks can touch views and the fragment manager.
        service.updateProfile(user.getUserNumber(), builder.build())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateProfileSuccess, this::updateProfileFailure);
    }

    void updateProfileSuccess(APIResponse<List<Profile>> response) {
        // Both hiding the loader and moving to the next step depend on the listener, so without
        // one a success changes nothing on screen.
        if (stepsActionListener != null) {
            stepsActionListener.hideLoadingView();
            stepsActionListener.onContinue();
        }
    }

    void updateProfileFailure(Throwable throwable) {
        if (stepsActionListener != null) {
            stepsActionListener.hideLoadingView();
        }
        // Builds a single-button dialog with id 0; the user stays on this step and can press
        // continue again.
        DialogMetaData.Builder meta = new DialogMetaData.Builder(getContext())
                .title(R.string.login_error_title)
                .content(R.string.onboarding_update_profile_error)
                .id(0)
                .positive(R.string.dialog_ok);

        ConfirmationDialogFragment.newInstance(meta.build())
                .show(getFragmentManager(), ConfirmationDialogFragment.class.getName());
    }

    void onNameChanged() {
        binding.onboardingContinue.setEnabled(isValidInput());
    }

    boolean isValidInput() {
        // Both trimmed fields must be non-empty: first "Ann" with last "  " gives false, and first
        // "Ann" with last "Lee" gives true.
        if (!TextUtils.isEmpty(binding.onboardingLastNameEdit.getText().toString().trim()) &&
                !TextUtils.isEmpty(binding.onboardingFirstNameEdit.getText().toString().trim())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void handleProfilePreferenceChanged() {
        // Re-fills the fields from the current user, which also re-evaluates the continue button
        // through the watcher and initName.
        initName();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the binding does not outlive the view; methods that read it are meant to run
        // only while a view exists.
        binding = null;
    }
}
