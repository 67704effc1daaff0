/*
 * Builds a confirmation dialog whose content text and both button labels use colour resources
 * chosen by the caller. newInstance stores the metadata and three colour resource ids in the
 * fragment arguments. onCreateDialog reads them back from there, so the values survive the system
 * recreating the fragment.
 */
package com.evdedor.android.deleteaccount.view

import android.app.Dialog
import android.os.Bundle

import androidx.annotation.ColorRes

import com.afollestad.materialdialogs.MaterialDialog
import com.evdedor.android.R
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment
import com.evdedor.android.core.dialog.DialogMetaData

class DeleteAccountCustomColorDialog : ConfirmationDialogFragment() {
    companion object {
        private const val CONTENT_COLOR = "content_color"
        private const val POSITIVE_BUTTON_COLOR = "positive_button_color"
        private const val NEGATIVE_BUTTON_COLOR = "negative_button_color"

        /**
         * contentColor has a default but comes before the button colours, so a caller who relies
         * on that default must pass the button colours by name.
         */
        fun newInstance(
            dialogMetaData: DialogMetaData,
            @ColorRes contentColor: Int = R.color.wmGreyishBrown,
            @ColorRes positiveButtonColor: Int,
            @ColorRes negativeButtonColor: Int
        ): DeleteAccountCustomColorDialog {
            return DeleteAccountCustomColorDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(META_DATA, dialogMetaData)
                    putInt(CONTENT_COLOR, contentColor)
                    putInt(POSITIVE_BUTTON_COLOR, positiveButtonColor)
                    putInt(NEGATIVE_BUTTON_COLOR, negativeButtonColor)
                }
            }
        }
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?,
    ): Dialog {
        // metaData is set here, before the builder chain reads its title and content; each stored
        // colour id is turned into a colour value through resources when the dialog is built.
        metaData = requireArguments().getParcelable(META_DATA)
        return initBuilderWithButtons(MaterialDialog.Builder(requireActivity()))
            .title(metaData.title)
            .content(metaData.content)
            .contentColor(resources.getColor(requireArguments().getInt(CONTENT_COLOR)))
            .positiveColor(resources.getColor(requireArguments().getInt(POSITIVE_BUTTON_COLOR)))
            .negativeColor(resources.getColor(requireArguments().getInt(NEGATIVE_BUTTON_COLOR)))
            .build()
    }
}
