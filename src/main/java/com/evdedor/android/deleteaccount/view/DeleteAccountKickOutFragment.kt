/*
 * Asks the view model for account-deletion retention items and uses the result to decide whether
 * the user may go on deleting. onViewCreated fills the shared header and the contact-support link,
 * subscribes to the view model's retention list, then asks it to refresh. An empty list records an
 * analytics event and sends the user to the confirmation screen. An employee code shows the
 * server's message instead of the list, and any other code shows a fixed list of retained data.
 * The contact-support link composes a prefilled email when an email app is present.
 */
package com.evdedor.android.deleteaccount.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.spans.NoUnderlineClickableSpan
import com.evdedor.android.core.state.ViewState
import com.evdedor.android.databinding.FragmentDeleteAccountKickOutBinding
import com.evdedor.android.deleteaccount.adapter.DeleteAccountRequirementAdapter
import com.evdedor.android.deleteaccount.viewmodel.DeleteAccountRequirementViewModel
import com.evdedor.android.extensionfuncations.ErrorResponse
import com.evdedor.android.preferences.PreferenceProvider
import com.evdedor.android.utils.IntentUtils

import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

import sdk.pendo.io.Pendo

open class DeleteAccountKickOutFragment : DeleteAccountBaseFragment() {

    lateinit var binding: FragmentDeleteAccountKickOutBinding

    /**
     * Filled by the injection call in onCreateView; getViewModel needs it to be set before it
     * runs.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: DeleteAccountRequirementViewModel

    companion object

    /**
     * Fixed bullet points shown for any non-employee result; the server's own items only decide
     * emptiness and the branch and are never handed to the adapter.
     */
    private val freelancerRetentionPoints: List<ErrorResponse> = mutableListOf(
        ErrorResponse("delete.error.retention", "Credit card transactions within the past year"),
        ErrorResponse("delete.error.retention", "Payments within the last 7 years"),
        ErrorResponse("delete.error.retention", "Your profile and tax related information"),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Injection runs before the view is built, so viewModelFactory is ready when onViewCreated
        // calls getViewModel.
        EvdeDorApplication.getInstance().appComponent.inject(this)
        binding =
            FragmentDeleteAccountKickOutBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Header text and the support link are filled first; the employee branch later overwrites
        // the description and hides the support link.
        setIncludeLayoutResources()
        // The snackbar root is set before observing because the error branch shows a snackbar.
        setSnackBarRoot(binding.deleteAccountKickOutRootConstraintLayout)
        viewModel = getViewModel()

        subscribeObservers()

        viewModel.refreshList()
    }

    /**
     * Open so a subclass can supply the view model another way; by default the factory creates one
     * scoped to this fragment.
     */
    open fun getViewModel(): DeleteAccountRequirementViewModel {
        val viewModel = ViewModelProviders.of(
            this, viewModelFactory,
        ).get(DeleteAccountRequirementViewModel::class.java)

        return viewModel
    }

    private fun subscribeObservers() {
        // Observed with the view lifecycle, so updates stop when the view is destroyed and binding
        // is not touched after that.
        viewModel.retentionList.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Loading -> {
                    binding.deleteAccountRetentionLoadingView.showLoadingView()
                }
                is ViewState.Data -> {
                    binding.deleteAccountRetentionLoadingView.hideLoadingView()
                    // An empty list means nothing blocks deletion, so the user moves straight on.
                    if (it.data.isEmpty()) {
                        navigateToConfirmationScreen()
                    } else {
                        binding.deleteAccountRetentionRecyclerView.layoutManager =
                            LinearLayoutManager(activity)
                        // Only the first item's code picks the branch; for example, a list whose
                        // first item has code delete.error.employee shows that item's message even
                        // if later items differ.
                        when (it.data[0].code) {
                            "delete.error.employee" -> {
                                binding.deleteAccountRetentionRecyclerView.visibility =
                                    View.GONE
                                binding.deleteAccountContactSupportText.visibility =
                                    View.GONE
                                binding.includeFragmentDeleteAccountKickOutLayout.deleteAccountIncludeDescriptionText.text =
                                    it.data[0].message
                            }
                            else -> {
                                binding.deleteAccountRetentionRecyclerView.adapter =
                                    DeleteAccountRequirementAdapter(freelancerRetentionPoints)
                                binding.deleteAccountRetentionRecyclerView.visibility =
                                    View.VISIBLE
                            }
                        }
                    }
                }
                is ViewState.Error -> {
                    val string: String = getString(R.string.global_something_went_wrong_error)
                    showSnackBar(string)
                    binding.deleteAccountRetentionLoadingView.hideLoadingView()
                }
            }
        }
    }

    /**
     * Sends the event with an empty property map, just before navigateToConfirmationScreen
     * navigates.
     */
    private fun openExitSurvey() {
        Pendo.track("mobile_account_deletion_request", HashMap<String, String>())
    }

    private fun navigateToConfirmationScreen() {
        openExitSurvey()
        val directions =
            DeleteAccountKickOutFragmentDirections.deleteAccountConfirmationFragmentAction()
        findNavController().navigate(directions)
    }

    private fun setIncludeLayoutResources() {
        with(binding.includeFragmentDeleteAccountKickOutLayout) {
            deleteAccountIncludeIcon.setImageDrawable(
                activity?.let { ContextCompat.getDrawable(it, R.drawable.global_ic_bullhorn) },
            )
            deleteAccountIncludeTitleText.text = getString(R.string.delete_account_title)
            deleteAccountIncludeDescriptionText.text =
                getString(R.string.delete_account_freelance_description)
        }

        binding.deleteAccountContactSupportText.visibility = View.VISIBLE
        val noUnderlineClickableSpan = NoUnderlineClickableSpan {
            onContactSupportClick(getString(R.string.settings_activity_support_email))
        }
        // The span is registered as an observer of this fragment's lifecycle, so it receives the
        // fragment's lifecycle events.
        lifecycle.addObserver(noUnderlineClickableSpan)
        val addMyAvailabilityText = SpannableString(
            getString(R.string.delete_account_freelance_contact_support),
        )
        // Bold, clickable span from the "contact support" phrase up to the last character
        val addMyAvailabilitySupportIndex =
            addMyAvailabilityText.indexOf(
                getString(R.string.settings_activity_contact_support).lowercase(Locale.getDefault()),
            )
        val addMyAvailabilitySupportIndexEnd = addMyAvailabilityText.length - 1
        // indexOf gives -1 when the lowercased phrase is missing, and the text is then shown
        // without bold or click. Matching is case-sensitive, so the phrase must appear in
        // lowercase in the sentence. For example, in "Please contact support." the phrase starts
        // at 7 and the end is 22, which is one less than the length of 23.
        if (addMyAvailabilitySupportIndex > 0) {
            addMyAvailabilityText.setSpan(
                StyleSpan(Typeface.BOLD),
                addMyAvailabilitySupportIndex,
                addMyAvailabilitySupportIndexEnd,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
            )
            addMyAvailabilityText.setSpan(
                noUnderlineClickableSpan,
                addMyAvailabilitySupportIndex,
                addMyAvailabilitySupportIndexEnd,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
            )
        }
        binding.deleteAccountContactSupportText.text = addMyAvailabilityText
        // LinkMovementMethod routes taps on the text to the clickable span; without it the span
        // never fires.
        binding.deleteAccountContactSupportText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The subject is filled with the first name, last name and user number from preferences, and
     * the body repeats the user number; without an email app a snackbar is shown instead.
     */
    private fun onContactSupportClick(emailAddress: String) {
        val isEmailAppInstalled = IntentUtils.hasEmailAppInstalled(context)
        if (isEmailAppInstalled) {
            val userNumber = PreferenceProvider.StringPrefs.USER_NUMBER.get()
            IntentUtils.composeEmail(
                arrayOf(emailAddress),
                getString(
                    R.string.delete_account_email_subject,
                    PreferenceProvider.StringPrefs.USER_FIRST_NAME.get(),
                    PreferenceProvider.StringPrefs.USER_LAST_NAME.get(),
                    userNumber,
                ),
                getString(R.string.delete_account_email_body, userNumber), context,
            )
        } else {
            val string: String = getString(R.string.global_no_email_app_error_message)
            showSnackBar(string)
        }
    }
}
