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
        /**
         * These fields live on the companion, so every instance shares them and the latest
         * newInstance call overwrites them; newInstance must run before onCreateDialog, or the
         * lateinit read fails.
         */
        private lateinit var dialogMetaData: DialogMetaData
        private var contentColor = 0
        private var positiveButtonColor = 0
        private var negativeButtonColor = 0

        fun newInstance(
            dialogMetaData: DialogMetaData,
            @ColorRes contentColor: Int = R.color.wmGreyishBrown,
            @ColorRes positiveButtonColor: Int,
            @ColorRes negativeButtonColor: Int
        ): DeleteAccountCustomColorDialog {
            this.dialogMetaData = dialogMetaData
            this.contentColor = contentColor
            this.positiveButtonColor = positiveButtonColor
            this.negativeButtonColor = negativeButtonColor
            return DeleteAccountCustomColorDialog()
        }
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?,
    ): Dialog {
        // Set before initBuilderWithButtons runs, so the base class and this builder use the same
        // metadata.
        metaData = dialogMetaData
        return initBuilderWithButtons(MaterialDialog.Builder(requireActivity()))
            .title(dialogMetaData.title)
            .content(dialogMetaData.content)
            .contentColor(resources.getColor(contentColor))
            .positiveColor(resources.getColor(positiveButtonColor))
            .negativeColor(resources.getColor(negativeButtonColor))
            .build()
    }
}
