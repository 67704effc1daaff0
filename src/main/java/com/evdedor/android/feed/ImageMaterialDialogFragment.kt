/*
 * Shows a confirmation dialog with an image, built on CustomMaterialDialogFragment: it supplies
 * the layout, title and content IDs and asks for scroll wrapping, then puts the inherited
 * metaData's image into the dialog once the base class has built it.
 */
package com.evdedor.android.feed

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import com.evdedor.android.R
import com.evdedor.android.core.dialog.CustomMaterialDialogFragment
import com.evdedor.android.core.dialog.DialogMetaData

class ImageMaterialDialogFragment : CustomMaterialDialogFragment() {

    override fun getDialogTitleId(): Int = R.id.image_confirmation_dialog_title

    override fun getDialogContentId(): Int = R.id.image_confirmation_dialog_description

    override fun getLayoutId(): Int = R.layout.image_confirmation_dialog_fragment

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The image view exists only after super.onCreateDialog has built the layout, so the
        // lookup must follow it; a layout without that ID would make setImageResource throw.
        val dialog = super.onCreateDialog(savedInstanceState)
        val image = dialog.findViewById<ImageView>(R.id.image_confirmation_dialog_image)
        image.setImageResource(metaData.imageResId)

        return dialog
    }

    override fun getWrapInScroll(): Boolean {
        return true
    }

    companion object {
        fun newInstance(dialogMetaData: DialogMetaData): ImageMaterialDialogFragment {
            return ImageMaterialDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("meta_data", dialogMetaData)
                }
            }
        }
    }
}
