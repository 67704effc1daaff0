/*
 * Confirmation dialog with Go back and Continue buttons around a fixed custom layout, shown when
 * the user tries to leave the recovery-codes step without copying or downloading. It reports
 * button clicks to its parent fragment, so it has to be shown through that fragment's child
 * fragment manager.
 */
package com.evdedor.android.twofactorauthentication.fragments

import android.app.Dialog
import android.os.Bundle

import com.afollestad.materialdialogs.MaterialDialog
import com.evdedor.android.R.layout
import com.evdedor.android.R.string
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment
import com.evdedor.android.core.dialog.DialogMetaData

class TFARecoveryCodesConfirmationDialogFragment : ConfirmationDialogFragment() {

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        metaData = DialogMetaData.Builder(context)
                .negative(string.global_go_back)
                .positive(string.global_continue)
                .build()

        // Only a parent that implements the listener receives the clicks; otherwise listener is
        // left as it was.
        if (parentFragment is ConfirmationDialogFragment.DialogButtonClickedListener) {
            listener = parentFragment as ConfirmationDialogFragment.DialogButtonClickedListener
        }

        val builder = MaterialDialog.Builder(requireActivity())
                .customView(layout.fragment_tfa_recovery_codes_confirmation_dialog, false)
                .let {
                    initBuilderWithButtons(it)
                }

        return builder.build()
    }

    companion object {
        fun newInstance(): TFARecoveryCodesConfirmationDialogFragment {
            return TFARecoveryCodesConfirmationDialogFragment()
        }
    }
}
