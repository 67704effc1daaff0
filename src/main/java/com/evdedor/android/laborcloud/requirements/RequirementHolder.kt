/*
 * Fills one requirement row with a met or unmet icon, an optional action button, and a name label
 * and a value label that each hide when blank. Clicking the button passes an intent built during
 * bind to the callback, which decides how to start it.
 */
package com.evdedor.android.laborcloud.requirements

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.backgroundcheck.BackgroundCheckLandingActivity
import com.evdedor.android.databinding.ActivityRequirementRowBinding
import com.evdedor.android.laborcloud.model.Requirement
import com.evdedor.android.profile.UserProvider
import com.evdedor.android.profile.model.Country
import com.evdedor.android.utils.IntentUtils
import com.evdedor.android.utils.NetworkUtils

class RequirementHolder(
    private val binding: ActivityRequirementRowBinding,
    private val callback: RequirementHolderCallback?
) : AbstractRequirementsHolder(binding.root) {
    /**
     * Expects a RequirementModel. The adapter pairs this holder only with non-title view types,
     * and any other model fails the cast.
     */
    override fun bind(model: RequirementsRecyclerViewModel) {
        model as RequirementModel
        with(binding) {
            // Null counts as unmet here, so a requirement with no status shows the incomplete
            // icon.
            val isRequirementMet = model.requirement.requirementIsMet == true

            val resId = when (isRequirementMet) {
                true -> R.drawable.requirements_activity_complete
                else -> R.drawable.requirements_activity_incomplete
            }

            requirementIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    resId
                )
            )

            // The button appears only when the URL is non-null and non-empty. Met rows label it
            // with the shared view string and unmet rows with the requirement's own action text.
            if (!TextUtils.isEmpty(model.requirement.url)) {
                val buttonText = when (isRequirementMet) {
                    true -> EvdeDorApplication.getInstance()
                        .getString(R.string.view)
                    else -> model.requirement.action
                }

                requirementButton.visibility = View.VISIBLE
                requirementButton.text = buttonText

                // Background checks open their own landing screen. The button is enabled only when
                // the profile address country passes the USA check, and a missing profile or
                // address leaves it disabled.
                val intent = if (model.requirement.type == Requirement.Type.BACKGROUND_CHECK) {
                    requirementButton.isEnabled =
                        UserProvider.getInstance()
                            .profile
                            ?.address
                            ?.let { Country.CountryMapHelper.isUSA(it.country) }
                            ?: false

                    Intent(
                        itemView.context,
                        BackgroundCheckLandingActivity::class.java
                    )
                } else {
                    // Enabled is set explicitly because a recycled holder may still be disabled
                    // from a background-check row. Other types open a webview titled with the
                    // requirement name.
                    requirementButton.isEnabled = true
                    IntentUtils.getRequirementsWebviewIntent(
                        itemView.context,
                        model.requirement.name,
                        NetworkUtils.getURL(model.requirement.url)
                    )
                }

                // The intent built for this bind is captured here, and with a null callback a
                // click does nothing.
                requirementButton.setOnClickListener {
                    callback?.onActionClicked(intent)
                }
            } else {
                requirementButton.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(model.requirement.displayName)) {
                requirementText.visibility = View.VISIBLE
                requirementText.text = model.requirement.displayName
            } else {
                requirementText.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(model.requirement.displayValue)) {
                requirementValue.visibility = View.VISIBLE
                requirementValue.text = model.requirement.displayValue
            } else {
                requirementValue.visibility = View.GONE
            }
        }
    }
}
