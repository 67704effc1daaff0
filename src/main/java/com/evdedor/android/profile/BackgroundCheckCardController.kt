/*
 * Fills the profile's background-check card from the first screening in a list. That screening's
 * status picks both the description text and the status icon, and tapping anywhere on the card
 * opens BackgroundCheckLandingActivity. The binding is held for the controller's lifetime, so
 * bindView can be called again to refresh the card.
 */
package com.evdedor.android.profile

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.evdedor.android.R
import com.evdedor.android.backgroundcheck.BackgroundCheckLandingActivity
import com.evdedor.android.databinding.IncludeProfileActivityBackgroundCheckCardBinding
import com.evdedor.android.profile.model.ScreenStatus
import com.evdedor.android.profile.model.Screening
import com.evdedor.android.utils.FormatUtils

class BackgroundCheckCardController(private val binding: IncludeProfileActivityBackgroundCheckCardBinding) {

    init {
        // The listener is set once at construction, so repeated bindView calls do not add more
        // click handlers.
        binding.root.setOnClickListener {
            val intent = Intent(binding.root.context, BackgroundCheckLandingActivity::class.java)
            binding.root.context.startActivity(intent)
        }
    }

    fun bindView(screenings: List<Screening>?) {
        // A null list hides the whole card. An empty list still shows it: firstOrNull gives null,
        // so the default text appears and the icon is hidden.
        if (screenings == null) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            val screening = screenings.firstOrNull()

            // PASSED fills responseDate into its format string, and REQUESTED fills requestedDate
            // into its own. FAILED and REVIEW share one action-required text. Any other status, or
            // no screening at all, gets the default description.
            binding.backgroundCheckDescription.text = when (screening?.status) {
                ScreenStatus.PASSED -> {
                    val passedDateResourceString = binding
                        .backgroundCheckDescription
                        .context
                        .getString(R.string.background_check_passed_date)
                    String.format(passedDateResourceString,
                        FormatUtils.formatBackgroundCheckDate(screening.responseDate))
                }
                ScreenStatus.REQUESTED -> {
                    val requestedDateResourceString = binding
                        .backgroundCheckDescription
                        .context
                        .getString(R.string.background_check_requested_date)
                    String.format(requestedDateResourceString,
                        FormatUtils.formatBackgroundCheckDate(screening.requestedDate))
                }
                ScreenStatus.FAILED, ScreenStatus.REVIEW -> binding.backgroundCheckDescription
                    .context
                    .getString(R.string.background_check_action_required)
                else -> binding.backgroundCheckDescription
                    .context
                    .getString(R.string.background_check_description_default)
            }


            // Follows the same cases as the text: FAILED and REVIEW share the red error icon, and
            // every other case yields null.
            val iconRes = when (screening?.status) {
                ScreenStatus.PASSED -> R.drawable.profile_activity_background_check_passed
                ScreenStatus.REQUESTED -> R.drawable.profile_activity_background_check_requested
                ScreenStatus.FAILED, ScreenStatus.REVIEW -> R.drawable.global_ic_error_red_outline
                else -> null
            }

            // Visibility is set on both paths, so a card rebound from PASSED to an unmatched
            // status does not keep the old icon showing.
            if (iconRes == null) {
                binding.backgroundCheckStatusIcon.visibility = View.GONE
            } else {
                binding.backgroundCheckStatusIcon.setImageDrawable(ContextCompat.getDrawable(
                    binding.backgroundCheckStatusIcon.context, iconRes))
                binding.backgroundCheckStatusIcon.visibility = View.VISIBLE
            }
        }
    }
}
