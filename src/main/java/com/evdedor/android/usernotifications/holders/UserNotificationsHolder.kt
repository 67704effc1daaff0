/*
 * Binds one notification row in a RecyclerView. It shows the posted time and the content with its
 * HTML stripped, styled as one grey clickable span. A tap anywhere on the row takes the href from
 * the raw content and sends it to the deep-link handler as a URI. Analytics are then reported only
 * for hrefs that match the labor cloud base URL.
 */
package com.evdedor.android.usernotifications.holders

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.spans.NoUnderlineClickableSpan
import com.evdedor.android.databinding.FragmentUserNotificationItemBinding
import com.evdedor.android.navigation.EvdeDorDeepLinkHandler
import com.evdedor.android.utils.FormatUtils
import com.evdedor.android.utils.NetworkUtils

class UserNotificationsHolder(
        private val binding: FragmentUserNotificationItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(postedTime: String?, content: String?) {
        // The current clock time is passed along with the raw posted time, which may be null.
        binding.userNotificationTime.text = FormatUtils.formatNotificationPostedTime(postedTime, System.currentTimeMillis())

        val remoteLinksContent = FormatUtils.stripHtml(content)
        val contentSpannable = SpannableString(remoteLinksContent)
        val clickableSpan = NoUnderlineClickableSpan()

        clickableSpan.setTextColorResId(R.color.wmGreyishBrown)
        // The span runs from 0 to the stripped text's length, so the whole text is styled; empty
        // content gives a zero-length span.
        contentSpannable.setSpan(clickableSpan, 0, remoteLinksContent.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.userNotificationContent.text = contentSpannable
        binding.userNotificationContent.setLinkTextColor(EvdeDorApplication.getInstance().resources.getColor(R.color.wmGreyishBrown))

        // The click is set on the whole row, not the span; if no href is found in the raw content,
        // the tap does nothing.
        itemView.setOnClickListener { view ->
            FormatUtils.extractHrefFromHtmlString(content)?.let { hrefAttr ->
                val appWindowRefreshed = Intent(EvdeDorApplication.getInstance(), EvdeDorDeepLinkHandler::class.java)
                                .apply {
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    // The href is appended to the endpoint host as it is, so host
                                    // "H" and href "/x" give "H/x".
                                    data = Uri.parse(NetworkUtils.getEndpointHost() + hrefAttr)
                                }

                view.context.startActivity(appWindowRefreshed)
                // This runs only after the activity has started, and only for taps that had an
                // href.
                sendAnalytics(hrefAttr)
            }
        }
    }

    fun sendAnalytics(clickedHref: String) {
        val laborCloudBaseUrl = EvdeDorApplication.getInstance().resources.getString(R.string.labor_cloud_base_url)

        // This is a plain substring test against the configured string resource.
        if (clickedHref.contains(laborCloudBaseUrl)) {
            EvdeDorApplication.getInstance().analyticsHandler.sendLaborCloudBullhornAnalytics()
        }
    }
}
