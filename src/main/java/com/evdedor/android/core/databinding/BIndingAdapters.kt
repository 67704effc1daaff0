/*
 * Data-binding adapters that let layout XML drive views from bound values. They load an image from
 * a URI through Glide, toggle a view's visibility, set a refresh bar's text from a date, and show
 * or hide a loading view.
 */
package com.evdedor.android.core.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.evdedor.android.GlideApp
import com.evdedor.android.R
import com.evdedor.android.core.views.GlobalLoadingView
import com.evdedor.android.core.views.GlobalRefreshBar
import com.evdedor.android.utils.FormatUtils
import java.net.URI
import java.util.Date

@BindingAdapter("fileUri")
fun ImageView.loadImage(fileUri: URI) {
    // Only the URI's path component is passed to Glide, not its scheme, and the placeholder shows
    // until the image loads.
    GlideApp.with(this)
        .load(fileUri.path)
        .placeholder(R.drawable.profile_activity_profile_placeholder)
        .into(this)
}

@BindingAdapter("setVisibilityOnBoolean")
fun View.setVisibilityOnBoolean(visible: Boolean) {
    // False maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("setLastUpdated")
fun GlobalRefreshBar.setLastUpdated(date: Date?) {

    // A null date leaves the existing text as it is rather than clearing it.
    if (date != null) {
        text = FormatUtils.formatLastUpdatedDate(date)
    }
}

@BindingAdapter("app:showLoading")
fun GlobalLoadingView.setVisibility(visible: Boolean) {
    if (visible) showLoadingView() else hideLoadingView()
}
