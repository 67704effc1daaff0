/*
 * Shows the final account-deletion confirmation: a warning icon, title, description and a delete
 * button that opens a confirmation dialog with a red positive button. Confirming calls the view
 * model's deleteAccountConfirm, and its LiveData drives the screen. Loading hides the content and
 * shows a spinner, a true Data result navigates to the terminal screen, and any other state
 * restores the content with an error snack bar. Back presses are ignored while loading.
 * getViewModel injects the fields before creating the view model, and subclasses may override it.
 */
package com.evdedor.android.deleteaccount.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment
import com.evdedor.android.core.database.EvdeDorDatabaseService
import com.evdedor.android.core.dialog.DialogMetaData
import com.evdedor.android.core.state.ViewState
import com.evdedor.android.databinding.FragmentDeleteAccountConfirmationBinding
import com.evdedor.android.deleteaccount.viewmodel.DeleteAccountCeaseViewModel
import javax.inject.Inject

open class DeleteAccountConfirmationFragment : DeleteAccountBaseFragment(),
    ConfirmationDialogFragment.DialogButtonClickedListener {

    @Inject
    lateinit var evdeDorDatabaseService: EvdeDorDatabaseService

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: DeleteAccountCeaseViewModel

    lateinit var binding: FragmentDeleteAccountConfirmationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDeleteAccountConfirmationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setIncludeLayoutResources()
        // This must run before subscribeObserver and onBackPressHandler, which both dereference
        // viewModel, and it also fills the injected fields.
        viewModel = getViewModel()

        setSnackBarRoot(binding.deleteAccountConfirmationRootConstraintLayout)
        subscribeObserver()

        binding.deleteAccountButton.setOnClickListener {
            val data = DialogMetaData.Builder(context)
                .id(0)
                .title(R.string.delete_account)
                .content(R.string.delete_account_dialog_description)
                .positive(R.string.delete)
                .negative(R.string.global_cancel)
                .build()

            // The dialog lives in the activity's fragment manager, but setListener routes its
            // button clicks back to this fragment.
            activity?.supportFragmentManager?.run {
                val confirmationDialogFragment = DeleteAccountCustomColorDialog.newInstance(
                    data,
                    positiveButtonColor = R.color.semanticRed,
                    negativeButtonColor = R.color.wmBpBlack
                )
                confirmationDialogFragment.setListener(this@DeleteAccountConfirmationFragment)
                confirmationDialogFragment.show(this, "")
            }
        }

        onBackPressHandler()
    }

    private fun onBackPressHandler() {
        // The callback is bound to viewLifecycleOwner, so it is removed with the view; while the
        // confirm request is Loading, the press is consumed and nothing happens.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (viewModel.deleteAccountConfirmLiveData.value !is ViewState.Loading) {
                        // Disabling the callback first stops the re-dispatched back press from
                        // reaching it again, so the default back behaviour runs.
                        isEnabled = false
                        activity?.onBackPressed()
                    }
                }
            })
    }

    private fun subscribeObserver() {
        viewModel.deleteAccountConfirmLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Data -> {
                    // A false result is handled like an error: the content returns and the error
                    // snack bar shows.
                    if (it.data) {
                        // Navigate to terminal success screen
                        val action =
                            DeleteAccountConfirmationFragmentDirections.deleteAccountTerminalFragmentAction()
                        findNavController().navigate(action)
                    } else setVisibility(visible = true)
                }
                ViewState.Loading -> setVisibility(visible = false)
                else -> setVisibility(visible = true)
            }
        }
    }

    private fun setIncludeLayoutResources() {

        binding.includeFragmentDeleteAccountConfirmationLayout.apply {
            deleteAccountIncludeIcon.setImageDrawable(
                activity?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.confirm_deletion_warning_icon
                    )
                }
            )

            deleteAccountIncludeTitleText.text =
                getString(R.string.delete_account_confirmation_title)

            deleteAccountIncludeDescriptionText.text =
                getString(R.string.delete_account_confirmation_description)

        }


    }

    private fun setVisibility(visible: Boolean) {
        // Only Loading passes false here; every true call follows a failed or false outcome, so
        // the generic error snack bar is shown. showSnackBar skips it if one is already on screen.
        if (!visible) binding.deleteAccountConfirmationLoadingView.showLoadingView()
        else {
            val message = getString(R.string.global_something_went_wrong_error)
            showSnackBar(message)
            binding.deleteAccountConfirmationLoadingView.hideLoadingView()
        }
        // Hiding the content and the button while loading also prevents a second delete tap during
        // the request.
        binding.includeFragmentDeleteAccountConfirmationLayout.root.visibility =
            if (visible) View.VISIBLE else View.GONE
        binding.deleteAccountButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    open fun getViewModel(): DeleteAccountCeaseViewModel {
        // Field injection fills viewModelFactory before the provider reads it; the view model is
        // scoped to this fragment.
        EvdeDorApplication.getInstance().appComponent.inject(this)
        return ViewModelProviders.of(
            this, viewModelFactory
        )[DeleteAccountCeaseViewModel::class.java]

    }

    override fun onPositiveClicked(which: Int) {
        // Starts the deletion confirm request; its Loading and result states reach the observer
        // set up in subscribeObserver.
        viewModel.deleteAccountConfirm()
    }

    /**
     * Cancelling needs no action here, and the screen stays as it is.
     */
    override fun onNegativeClicked(which: Int) {
    }
}
