/*
 * Runs the onboarding step that collects a user's job title and industry, acting as the view half
 * of a presenter pair. onViewCreated builds the presenter, wires the text watcher and spinner
 * listener that push edits into updateAndValidateInputs, and subscribes with any state saved by
 * onSaveInstanceState. The presenter answers through the view methods here, which fill the
 * industry list, set fields, toggle loading and enable the continue button. The continue button
 * calls updateProfile: success advances the host's step bar and failure shows a dialog.
 */
package com.evdedor.android.onboarding.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.evdedor.android.R
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment
import com.evdedor.android.core.dialog.DialogMetaData
import com.evdedor.android.core.listeners.StateProgressBarActionListener
import com.evdedor.android.databinding.FragmentKycJobTitleOnboardingBinding
import com.evdedor.android.onboarding.presenter.KycJobTitleOnboardingPresenter
import com.evdedor.android.onboarding.presenter.KycJobTitleOnboardingState
import com.evdedor.android.onboarding.presenter.KycJobTitleOnboardingView
import com.evdedor.android.profile.UserProvider
import com.evdedor.android.profile.adapters.JobTitleAutoCompleteAdapter
import com.evdedor.android.profile.model.Industry
import com.evdedor.android.utils.HintAdapter
import com.evdedor.android.utils.LayoutUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KycJobTitleOnboardingFragment : BaseOnboardingFragment(), KycJobTitleOnboardingView {

    var presenter: KycJobTitleOnboardingPresenter? = null
        private set
    /**
     * Set only when the host activity implements the interface; otherwise it stays null and every
     * call through it does nothing.
     */
    private var stepsActionListener: StateProgressBarActionListener? = null

    private var _binding: FragmentKycJobTitleOnboardingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding get() = _binding!!

    // For adapters
    private var jobTitleAdapter: JobTitleAutoCompleteAdapter? = null
    var industryHintAdapter: HintAdapter? = null
        private set
    /**
     * Holds only the real industries; industryHintAdapter wraps it with a hint row at position 0,
     * so spinner positions are this adapter's positions plus one.
     */
    private var industryAdapter: ArrayAdapter<Industry>? = null

    companion object {
        private const val SAVED_PRESENTER_STATE = "SAVED_PRESENTER_STATE"
    }

    /**
     * Re-subscribes with the current user and profile so the fields reflect the changed
     * preferences.
     */
    override fun handleProfilePreferenceChanged() {
        presenter?.subscribe(UserProvider.getInstance().user, UserProvider.getInstance().profile)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        stepsActionListener = context as? StateProgressBarActionListener
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves null when no presenter exists; onViewCreated hands whatever is read back to
        // subscribe.
        outState.putParcelable(SAVED_PRESENTER_STATE, presenter?.presenterState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        presenter = null
        stepsActionListener = null
        jobTitleAdapter = null
        industryHintAdapter = null
        industryAdapter = null
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentKycJobTitleOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Unsubscribing before the binding is cleared stops presenter callbacks from reaching a
        // view whose binding would throw.
        presenter?.unsubscribe()
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initHeaders()

        // A new presenter is built on every view creation, so it must exist before the listeners
        // and initAdapters below call into it.
        presenter = KycJobTitleOnboardingPresenter(this)

        binding.jobTitleEdit.addTextChangedListener(JobTitleTextWatcher())
        binding.industrySpinner.onItemSelectedListener = IndustrySpinnerWatcher()

        initAdapters()

        binding.continueButton.setOnClickListener {
            LayoutUtils.hideKeyboard(activity, binding.continueButton)
            presenter?.updateProfile()
        }

        // On first creation there is no saved bundle, so presenterState is null.
        presenter?.subscribe(
            presenterState = savedInstanceState?.getParcelable<KycJobTitleOnboardingState>(SAVED_PRESENTER_STATE)
        )
    }

    private fun initAdapters() {
        /* JOB TITLE ADAPTER */
        jobTitleAdapter = JobTitleAutoCompleteAdapter(requireContext())
        binding.jobTitleEdit.setAdapter(jobTitleAdapter)

        /* INDUSTRY ADAPTER */
        industryAdapter = ArrayAdapter<Industry>(requireContext(), R.layout.global_dropdown_item_1line_selected_item_contrast)
        // industryAdapter must already exist here, because the presenter fills it through
        // populateIndustryList, which is a no-op while the adapter is null.
        presenter?.getAvailableIndustries()

        industryHintAdapter =
            object : HintAdapter(
                industryAdapter,
                R.layout.activity_onboarding_industry_hint,
                requireContext()
            ) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                    // The cast requires each row view to be an AppCompatTextView; only the left
                    // padding is changed, the other three are kept.
                    val view = super.getView(position, convertView, parent) as AppCompatTextView

                    // Left align Hint in Industry Spinner
                    view.setPadding(0, view.paddingTop, view.paddingRight, view.paddingBottom)

                    return view
                }
            }
        binding.industrySpinner.adapter = industryHintAdapter
    }

    private fun initHeaders() {
        val header1Text = getString(R.string.onboarding_job_title_header_1)
        val header2Text = getString(R.string.onboarding_job_title_header_2_kyc)

        // With headers "A" and "B" the text is "A B" and the span covers 0 to 1, so only the first
        // header is coloured. INCLUSIVE_EXCLUSIVE extends the colour to text inserted at its start
        // but not at its end.
        val titleWithColor = SpannableString("$header1Text $header2Text")
        titleWithColor.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.wmSquash)),
            0,
            header1Text.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.titleView.text = titleWithColor
    }

    override fun showLoading() {
        // Posting queues the call on the main thread; if the view is already gone, view is null
        // and nothing is posted.
        view?.post {
            stepsActionListener?.showLoadingView()
        }
    }

    override fun hideLoading() {
        view?.post {
            stepsActionListener?.hideLoadingView()
        }
    }

    override fun updateProfileSuccess() {
        view?.post {
            stepsActionListener?.onContinue()
        }
    }

    override fun updateJobTitle(jobTitle: String?) {
        val jobTitleEditTextView: AutoCompleteTextView = binding.jobTitleEdit
        // The adapter is detached while the text is set programmatically so no suggestion
        // filtering runs, then the cursor moves to the end and the adapter is reattached. setText
        // still fires JobTitleTextWatcher, so the presenter receives the value.
        jobTitleEditTextView.setAdapter(null)
        jobTitleEditTextView.setText(jobTitle)
        jobTitleEditTextView.setSelection(jobTitleEditTextView.text.length)
        jobTitleEditTextView.setAdapter(jobTitleAdapter)
    }

    override fun updateIndustry(industry: Industry?) {
        if (industry != null) {
            // getPosition returns -1 for an unknown industry, giving spinner position 0, the hint
            // row; for index 2 it gives position 3. It is null only when the adapter is null.
            val industryPosition = industryAdapter?.getPosition(industry)
            if (industryPosition != null) {
                // Offset by one for the hint row
                val spinnerPosition = industryPosition + 1
                binding.industrySpinner.setSelection(spinnerPosition)
            }
        }
    }

    override fun populateIndustryList(
        industryList: List<Industry>
    ) {
        // Entries are appended after any already in the adapter.
        industryAdapter?.addAll(industryList)
    }

    override fun setFocusOnJobTitle() {
        // The binding is read after the 500 ms delay; if the view is gone by then, nothing is
        // focused.
        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            val jobTitleEditTextView = _binding?.jobTitleEdit ?: return@launch
            showKeyboardAndSetFocus(jobTitleEditTextView)
        }
    }

    override fun updateProfileFailure() {
        // A single-button dialog with id 0 and only a positive OK action.
        val dialogMetaData = DialogMetaData.Builder(context)
            .title(R.string.global_submit_failed_title)
            .content(R.string.onboarding_update_error)
            .id(0)
            .positive(R.string.global_dialog_ok)
            .build()

        ConfirmationDialogFragment.newInstance(dialogMetaData)
            .show(requireFragmentManager(), ConfirmationDialogFragment::class.java.name)
    }

    override fun updateContinueButtonState(isEnabled: Boolean) {
        // The enabled state is applied when the button's queued message runs, not immediately.
        binding.continueButton.post {
            binding.continueButton.isEnabled = isEnabled
        }
    }

    inner class JobTitleTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // No implementation needed
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // NO implementation needed
        }

        override fun afterTextChanged(s: Editable?) {
            // Reads the field itself rather than s and trims it, so "  Nurse " is sent as "Nurse";
            // only the job title argument is passed.
            presenter?.updateAndValidateInputs(
                jobTitle = binding.jobTitleEdit.text.toString().trim()
            )
        }
    }

    inner class IndustrySpinnerWatcher : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {
            // No implementation needed
        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Position 0 is the hint row
            if (position < 1 || position >= (industryHintAdapter?.count ?: 1)) {
                return
            }
            presenter?.updateAndValidateInputs(
                industry = industryHintAdapter?.getItem(position) as Industry?
            )
        }
    }
}
