package com.evdedor.android.whatnew

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One entry of the What's New screen. A null resource leaves that part of the line empty, and
 * showItem false leaves the whole line out.
 */
data class WhatsNewViewItem(
    @StringRes val titleStringResId: Int?,
    @StringRes val descriptionStringResId: Int?,
    @DrawableRes val iconResId: Int?,
    val showItem: Boolean
)
