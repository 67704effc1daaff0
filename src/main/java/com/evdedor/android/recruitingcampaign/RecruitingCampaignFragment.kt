/*
 * Shows one recruiting campaign's progress by pushing view-model states into a data-binding
 * layout. A RefreshableDataHandler built in onViewCreated runs the fetch; each refresh() calls the
 * view model with the campaign UUID from the fragment arguments. The observers set up in
 * subscribeObservers write each LiveData state into binding variables and notify the host through
 * RecruitingCampaignCompleteCallback. Card clicks open detail activities for a result, and
 * onActivityResult refreshes and can arm a one-shot completion animation. The order matters: the
 * binding and handler must exist before onActivityCreated creates the view model, subscribes and
 * starts the first refresh, and the options-menu code reads the view model.
 */
package com.evdedor.android.recruitingcampaign

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.analytics.AnalyticsFragment
import com.evdedor.android.core.handlers.refresh.FetchAction
import com.evdedor.android.core.handlers.refresh.RefreshableDataHandler
import com.evdedor.android.core.state.ViewState
import com.evdedor.android.databinding.RecruitingCampaignFragmentBinding
import com.evdedor.android.profile.ProfileActivity
import com.evdedor.android.profile.UserProvider
import com.evdedor.android.recruitingcampaign.models.LaborCloudProgressViewState
import com.evdedor.android.recruitingcampaign.models.RecruitingCampaignCompleteViewState
import com.evdedor.android.recruitingcampaign.models.TaxPaymentProgressViewState
import java.util.Date
import javax.inject.Inject

/**
 * The class is open so a subclass can override getRecruitingCampaignViewModel and supply a view
 * model without the injection step.
 */
open class RecruitingCampaignFragment : AnalyticsFragment() {

    /**
     * The host implements this interface. onCampaignComplete runs only when the completion stream
     * delivers Data(true). showCampaignErrorMessage runs when that stream delivers an Error.
     */
    interface RecruitingCampaignCompleteCallback {
        fun onCampaignComplete()
        fun showCampaignErrorMessage()
    }

    /**
     * This is filled by appComponent.inject inside getRecruitingCampaignViewModel, so reading it
     * before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreateView; every observer, image update and click callback reads it
     * afterwards.
     */
    lateinit var binding: RecruitingCampaignFragmentBinding

    private lateinit var recruitingCampaignViewModel: RecruitingCampaignViewModel
    /**
     * Built in onViewCreated; subscribeObservers and the click callback call refresh() on it, so
     * it must exist before onActivityCreated runs.
     */
    lateinit var refreshableDataHandler: RefreshableDataHandler
    /**
     * Re-read from the menu on each onPrepareOptionsMenu; outside code can read it but only this
     * class sets it.
     */
    var profileMenuItem: MenuItem? = null
        private set
    /**
     * These one-shot flags are armed only in onActivityResult, when a details screen returns
     * RESULT_CANCELED. They are cleared once the completion animation has played.
     */
    private var isLaborCloudRequirementCompleteFirstTime: Boolean = false
    private var isTaxPaymentRequirementCompleteFirstTime: Boolean = false

    /**
     * When this is null, completion and error events are dropped silently.
     */
    var recruitingCampaignCompleteCallback: RecruitingCampaignCompleteCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are never invoked, so
        // the profile avatar never loads.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = RecruitingCampaignFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.globalToolbar.setTitle(R.string.recruiting_campaign_fragment_welcome)

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar.globalToolbar)

        // The FetchAction lambda reads recruitingCampaignViewModel only when it runs. That is safe
        // once onActivityCreated has assigned the view model before the first refresh().
        refreshableDataHandler = RefreshableDataHandler(
                binding.loadingView,
                binding.swipeRefreshLayout,
                binding.refreshBar,
                FetchAction {
                    binding.swipeRefreshLayout.isRefreshing = false
                    // If the fragment was not built through newInstance, the argument is missing
                    // and null is passed to the view model.
                    recruitingCampaignViewModel.getRecruitingCampaign(arguments?.getString(RECRUITING_CAMPAIGN_UUID_KEY))
                }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model must be created here, before subscribing, because every observer below
        // dereferences it.
        recruitingCampaignViewModel = getRecruitingCampaignViewModel()

        subscribeObservers()
    }

    private fun subscribeObservers() {
        // For the campaign stream, Error and Data report to the refresh handler so it can switch
        // between the loading, error and content views. Loading is ignored here.
        recruitingCampaignViewModel.recruitingCampaignLiveData.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is ViewState.Error -> {
                    refreshableDataHandler.onHandleFailure {}
                    // A fresh callback object is bound on each emission so the layout's retry and
                    // card click bindings always have a target.
                    binding.callback = RecruitingCampaignFragmentCallback()
                    binding.recruitingCampaignState = null
                    binding.executePendingBindings()
                }

                is ViewState.Data -> {
                    refreshableDataHandler.onHandleSuccess {}
                    binding.callback = RecruitingCampaignFragmentCallback()
                    binding.recruitingCampaignState = state.data
                    binding.executePendingBindings()
                }
                else -> {}
            }
        })

        recruitingCampaignViewModel.laborCloudProgressLiveData.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                ViewState.Loading -> {
                    // While loading, a placeholder state is bound with the current time as
                    // lastUpdatedDate.
                    binding.laborCloudProgressState = LaborCloudProgressViewState(loading = true, lastUpdatedDate = Date())
                    binding.executePendingBindings()
                }

                is ViewState.Error -> {
                    binding.callback = RecruitingCampaignFragmentCallback()
                    binding.laborCloudProgressState = null
                    binding.executePendingBindings()
                }

                is ViewState.Data -> {
                    binding.laborCloudProgressState = state.data
                    // The labor cloud counts as complete when the counts match: 3 of 3 gives true,
                    // 2 of 3 gives false, and 0 of 0 also gives true.
                    updateLaborCloudImage(state.data.numRequirements == state.data.numRequirementsComplete)
                    binding.executePendingBindings()
                }
            }
        })

        recruitingCampaignViewModel.taxPaymentProgressLiveData.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                ViewState.Loading -> {
                    binding.taxPaymentProgressState = TaxPaymentProgressViewState(loading = true)
                    binding.executePendingBindings()
                }

                is ViewState.Error -> {
                    binding.callback = RecruitingCampaignFragmentCallback()
                    binding.taxPaymentProgressState = null
                    binding.executePendingBindings()
                }

                is ViewState.Data -> {
                    binding.taxPaymentProgressState = state.data
                    updateTaxPaymentImage(state.data.taxAndPaymentComplete)
                    binding.executePendingBindings()
                }
            }
        })

        // A Data(false) emission changes nothing. The flush after the when still runs for every
        // state.
        recruitingCampaignViewModel.recruitingCampaignCompleteLiveData.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                ViewState.Loading -> binding.recruitingCampaignCompleteViewState = RecruitingCampaignCompleteViewState(loading = true)
                is ViewState.Error -> {
                    binding.callback = RecruitingCampaignFragmentCallback()
                    binding.recruitingCampaignCompleteViewState = null
                    recruitingCampaignCompleteCallback?.showCampaignErrorMessage()
                }
                is ViewState.Data -> if (state.data) {
                    recruitingCampaignCompleteCallback?.onCampaignComplete()
                }
            }
            binding.executePendingBindings()
        })

        // Any state other than Data, including Loading, clears the completion status.
        recruitingCampaignViewModel.recruitingCampaignRequirementCompleteStatus.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is ViewState.Data -> binding.recruitingCampaignCompleteStatus = state.data
                else -> binding.recruitingCampaignCompleteStatus = null
            }
            binding.executePendingBindings()
        })

        // The first fetch starts only after every observer is attached.
        refreshableDataHandler.refresh()
    }

    /**
     * There are three outcomes. If the flag is armed and the requirements are complete, the
     * animation plays and the flag is disarmed, so later emissions show the static complete icon.
     * If the requirements are complete without the flag, the static complete icon shows. Otherwise
     * the labor cloud icon shows.
     */
    private fun updateLaborCloudImage(allRequirementsComplete: Boolean) {
        if (isLaborCloudRequirementCompleteFirstTime && allRequirementsComplete) {
            binding.laborCloudIcon.visibility = View.INVISIBLE
            binding.laborCloudRequirementCompleteAnimationView.visibility = View.VISIBLE
            binding.laborCloudRequirementCompleteAnimationView.playAnimation()
            isLaborCloudRequirementCompleteFirstTime = false
        } else if (allRequirementsComplete) {
            binding.laborCloudIcon.visibility = View.VISIBLE
            binding.laborCloudRequirementCompleteAnimationView.visibility = View.INVISIBLE
            binding.laborCloudIcon.setImageResource(R.drawable.recruiting_campaign_fragment_complete_icon)
        } else {
            binding.laborCloudIcon.visibility = View.VISIBLE
            binding.laborCloudRequirementCompleteAnimationView.visibility = View.INVISIBLE
            binding.laborCloudIcon.setImageResource(R.drawable.recruiting_campaign_fragment_labor_cloud)
        }
    }

    /**
     * This follows the same three-way logic as updateLaborCloudImage, driven by
     * taxAndPaymentComplete and its own flag.
     */
    private fun updateTaxPaymentImage(taxPaymentAllRequirementsComplete: Boolean) {
        if (isTaxPaymentRequirementCompleteFirstTime && taxPaymentAllRequirementsComplete) {
            binding.taxPaymentIcon.visibility = View.INVISIBLE
            binding.taxPaymentRequirementCompleteAnimationView.visibility = View.VISIBLE
            binding.taxPaymentRequirementCompleteAnimationView.playAnimation()
            isTaxPaymentRequirementCompleteFirstTime = false
        } else if (taxPaymentAllRequirementsComplete) {
            binding.taxPaymentIcon.visibility = View.VISIBLE
            binding.taxPaymentRequirementCompleteAnimationView.visibility = View.INVISIBLE
            binding.taxPaymentIcon.setImageResource(R.drawable.recruiting_campaign_fragment_complete_icon)
        } else {
            binding.taxPaymentIcon.visibility = View.VISIBLE
            binding.taxPaymentRequirementCompleteAnimationView.visibility = View.INVISIBLE
            binding.taxPaymentIcon.setImageResource(R.drawable.recruiting_campaign_fragment_bank_tax)
        }
    }

    /**
     * Injection must run first because viewModelFactory is read on the next line. The view model
     * is scoped to this fragment.
     */
    open fun getRecruitingCampaignViewModel(): RecruitingCampaignViewModel {
        EvdeDorApplication.getInstance().appComponent.inject(this)
        return ViewModelProviders.of(this, viewModelFactory).get(RecruitingCampaignViewModel::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_home_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // This captures the profile item, then asks the view model for the current user's avatar.
        // The URL or error comes back through profileLiveData.
        profileMenuItem = menu.findItem(R.id.home_fragment_profile)

        recruitingCampaignViewModel.profileLiveData.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is ViewState.Data -> loadAvatarImage(state.data, profileMenuItem)
                is ViewState.Error -> loadAvatarImage(null, profileMenuItem)
                else -> {}
            }
        })
        recruitingCampaignViewModel.getAvatarUri(UserProvider.getInstance().user.userNumber)
    }

    /**
     * Only the profile item is handled here; every other item falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = if (item.itemId == R.id.home_fragment_profile) {
        startActivityForResult(Intent(context, ProfileActivity::class.java), PROFILE_REQUEST_CODE)
        true
    } else super.onOptionsItemSelected(item)

    /**
     * For either details screen, the campaign is refreshed whatever the result. RESULT_CANCELED
     * also arms that card's animation flag. For the profile screen, the avatar is reloaded only on
     * RESULT_OK. Unknown request codes just reach the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            TAX_PAYMENT_DETAILS_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    isTaxPaymentRequirementCompleteFirstTime = true
                }
                refreshableDataHandler.refresh()
            }
            LABOR_CLOUD_DETAILS_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    isLaborCloudRequirementCompleteFirstTime = true
                }
                refreshableDataHandler.refresh()
            }
            PROFILE_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    recruitingCampaignViewModel.getAvatarUri(UserProvider.getInstance().user.userNumber)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * On error the URL is null, and Glide treats a null model as a failed load. The load then ends
     * in onLoadFailed, which shows the item without replacing its icon.
     */
    private fun loadAvatarImage(imageUrl: String?, menuItem: MenuItem?) {
        Glide.with(this)
                .load(imageUrl)
                .circleCrop()
                .into(MenuAvatarTarget(menuItem))
    }

    /**
     * This target turns a loaded avatar into the menu item's icon. onLoadCleared is empty, so a
     * cleared request leaves the current icon in place.
     */
    inner class MenuAvatarTarget(private val target: MenuItem?) : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            showMenuIcon(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}

        override fun onLoadFailed(errorDrawable: Drawable?) {
            showMenuIcon()
        }

        /**
         * The item becomes visible whether or not an icon arrived. Its toolbar view, looked up by
         * the same id in the activity, then fades in over 500 ms.
         */
        private fun showMenuIcon(icon: Drawable? = null) {
            target?.isVisible = true
            icon?.let { target?.icon = it }

            activity?.findViewById<View>(R.id.home_fragment_profile)?.let { view ->
                val fadeIn = AlphaAnimation(0.0f, 1.0f)
                fadeIn.duration = 500
                view.startAnimation(fadeIn)
            }
        }
    }

    /**
     * This class is inner so it can reach the fragment's refresh handler, view model, arguments
     * and startActivityForResult.
     */
    inner class RecruitingCampaignFragmentCallback {

        fun onErrorRetryClick() {
            refreshableDataHandler.refresh()
        }

        fun onLaborCloudCardClick(laborCloudProgressViewState: LaborCloudProgressViewState) {
            // A state without a laborCloudUuid makes the click do nothing.
            laborCloudProgressViewState.laborCloudUuid?.let { laborCloudUuid ->
                startActivityForResult(
                        Intent(context, LaborCloudDetailsActivity::class.java)
                                .putExtra("GROUP_IDENTIFIER", laborCloudUuid),
                        LABOR_CLOUD_DETAILS_REQUEST_CODE
                )
            }
        }

        fun onRecruitingCampaignCompleteClick() {
            // The result arrives through recruitingCampaignCompleteLiveData, which drives the host
            // callback.
            recruitingCampaignViewModel.completeRecruitingCampaign(arguments?.getString(RECRUITING_CAMPAIGN_UUID_KEY))
        }

        fun onTaxPaymentCardClick() {
            startActivityForResult(
                    Intent(context, TaxPaymentDetailsActivity::class.java),
                    TAX_PAYMENT_DETAILS_REQUEST_CODE
            )
        }
    }

    /**
     * The request codes are distinct so onActivityResult can tell the three screens apart.
     */
    companion object {
        private const val TAX_PAYMENT_DETAILS_REQUEST_CODE = 3000
        private const val LABOR_CLOUD_DETAILS_REQUEST_CODE = 2000
        private const val PROFILE_REQUEST_CODE = 1000

        private const val RECRUITING_CAMPAIGN_UUID_KEY = "RECRUITING_CAMPAIGN_UUID_KEY"

        /**
         * This stores the UUID in the arguments, where both the fetch action and the complete
         * click read it.
         */
        @JvmStatic
        fun newInstance(recruitingCampaignUuid: String): RecruitingCampaignFragment =
                RecruitingCampaignFragment().apply {
                    arguments = Bundle().apply {
                        putString(RECRUITING_CAMPAIGN_UUID_KEY, recruitingCampaignUuid)
                    }
                }
    }
}
