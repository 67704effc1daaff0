/*
 * A base dialog fragment that builds a MaterialDialog from a subclass's custom layout. It then
 * fills optional title and content text views from the parcelable metadata in its arguments.
 * Subclasses supply the layout and the view ids, and an id of 0 skips that view. If the parent
 * fragment implements the button-click listener, it becomes the listener. The builder passes
 * through initBuilderWithButtons before build().
 */
package com.evdedor.android.core.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment

abstract class CustomMaterialDialogFragment : ConfirmationDialogFragment() {
    /**
     * This is the default for getWrapInScroll, and nothing in this class changes it, so subclasses
     * override the getter instead.
     */
    private var wrapInScroll: Boolean = false

    protected abstract fun getDialogTitleId(): Int

    protected abstract fun getDialogContentId(): Int

    protected abstract fun getLayoutId(): Int

    protected open fun getWrapInScroll(): Boolean {
        return wrapInScroll
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = EvdeDorApplication.getInstance()
        // The key must match the one used when the arguments were set, as in the subclasses'
        // newInstance.
        metaData = arguments?.getParcelable<DialogMetaData>("meta_data")

        val parent = parentFragment
        if (parent is ConfirmationDialogFragment.DialogButtonClickedListener) {
            listener = parent as ConfirmationDialogFragment.DialogButtonClickedListener
        }

        val builder = MaterialDialog.Builder(requireActivity())
                .customView(getLayoutId(), getWrapInScroll())

        val materialDialog = initBuilderWithButtons(builder)
                .build()

        // A title or content view is shown only when its metadata text is non-empty; an empty text
        // hides the view with GONE.
        if (getDialogTitleId() != 0) {
            val title = materialDialog.findViewById(getDialogTitleId()) as TextView
            if (!TextUtils.isEmpty(metaData.title)) {
                title.visibility = View.VISIBLE
                title.text = metaData.title
                title.setTextColor(context.resources.getColor(R.color.wmGreyishBrown))
            } else {
                title.visibility = View.GONE
            }
        }

        if (getDialogContentId() != 0) {
            val gifVw = materialDialog.findViewById(getDialogContentId()) as TextView
            if (!TextUtils.isEmpty(metaData.content)) {
                gifVw.visibility = View.VISIBLE
                (materialDialog.findViewById(getDialogContentId()) as TextView).text = metaData.content
                (materialDialog.findViewById(getDialogContentId()) as TextView).setTextColor(context.resources.getColor(R.color.wmGreyishBrown))
            } else {
                gifVw.visibility = View.GONE
            }
        }
        return materialDialog
    }
}
