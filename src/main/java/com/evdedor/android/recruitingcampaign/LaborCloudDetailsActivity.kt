/*
 * Modal screen that shows a labor cloud's description and its list of requirements for the group
 * named by the GROUP_IDENTIFIER extra. A RefreshableDataHandler starts each fetch through the view
 * model. The view model's LiveData then drives the binding, the loading and error state, and the
 * recycler adapter. Tapping an open requirement starts a follow-up screen. When that screen
 * returns, the data reloads.
 */
package com.evdedor.android.recruitingcampaign

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.TooltipCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.backgroundcheck.BackgroundCheckLandingActivity
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.core.handlers.refresh.FetchAction
import com.evdedor.android.core.handlers.refresh.RefreshableDataHandler
import com.evdedor.android.core.state.ViewState
import com.evdedor.android.databinding.LaborCloudDetailsActivityBinding
import com.evdedor.android.laborcloud.model.CriterionStatus
import com.evdedor.android.laborcloud.model.RequirementURL
import com.evdedor.android.navigation.EvdeDorDeepLinkHandler
import com.evdedor.android.profile.ProfileActivity
import com.evdedor.android.recruitingcampaign.models.LaborCloudDetailsViewState
import com.evdedor.android.recruitingcampaign.models.LaborCloudRequirementViewState
import com.evdedor.android.taxpayment.TaxPaymentSetupLandingActivity
import com.evdedor.android.utils.NetworkUtils

import javax.inject.Inject

open class LaborCloudDetailsActivity : BaseModalActivity() {
    lateinit var binding: LaborCloudDetailsActivityBinding
    private lateinit var viewModel: LaborCloudDetailsViewModel
    lateinit var refreshableDataHandler: RefreshableDataHandler

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    override fun getSnackBarParentId(): Int = 0

    override fun getRootView(): View = binding.root

    override fun getMenuResId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate because getRootView reads binding.root. If
        // the base class called it during onCreate, the uninitialized lateinit would throw.
        binding = DataBindingUtil.setContentView<LaborCloudDetailsActivityBinding>(this, R.layout.labor_cloud_details_activity)
        super.onCreate(savedInstanceState)
        viewModel = getViewModel()
        // The fetch action clears the swipe spinner and asks the view model to load. The result
        // arrives later through the laborCloudDetailsLiveData observer, not through a return
        // value.
        refreshableDataHandler = RefreshableDataHandler(
                binding.laborCloudLoadingView,
                binding.laborCloudSwipeRefreshLayout,
                null,
                FetchAction {
                    binding.laborCloudSwipeRefreshLayout.isRefreshing = false
                    // If the extra is missing, getStringExtra returns null and that null is passed
                    // to the view model.
                    viewModel.getLaborCloudDescriptionAndRequirements(intent.getStringExtra(GROUP_IDENTIFIER))
                }
        )
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setSupportActionBar(toolbar)
        toolbar.title = getString(R.string.labor_cloud_requirements_title)
        toolbar.setNavigationIcon(R.drawable.global_close_white)
        TooltipCompat.setTooltipText(binding.laborCloudDescriptionHelp, getString(R.string.labor_cloud_description_help))

        val recyclerView = binding.laborCloudRequirementRecycler
        // Turns off the list's own vertical scrolling.
        recyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val clickListener = object : LaborCloudRequirementsAdapter.LaborCloudRequirementClickListener{
            override fun onRequirementClicked(requirement: LaborCloudRequirementViewState) {
                // Completed requirements and requirements with a null or blank URL do nothing when
                // tapped.
                if (requirement.status == CriterionStatus.COMPLETED) {
                    return
                }
                val url = requirement.url
                if(url == null || url.isBlank()){
                    return
                }
                // Routes by exact string match. Tax info and payment account share one landing
                // screen. Background check and profile country each have their own screen. Any
                // other URL opens through the deep link handler.
                if (requirement.url == RequirementURL.TAX_INFO.urlString || requirement.url == RequirementURL.PAYMENT_ACCOUNT.urlString){
                    val taxPaymentLandingActivityIntent = Intent(EvdeDorApplication.getInstance(), TaxPaymentSetupLandingActivity::class.java)
                    startActivityForResult(taxPaymentLandingActivityIntent, BACK_FROM_SECONDARY_REQUEST_CODE)
                } else if(requirement.url == RequirementURL.BACKGROUND_CHECK.urlString){
                    val backgroundCheckLandingActivityIntent = Intent(EvdeDorApplication.getInstance(), BackgroundCheckLandingActivity::class.java)
                    startActivityForResult(backgroundCheckLandingActivityIntent, BACK_FROM_SECONDARY_REQUEST_CODE)
                } else if(requirement.url == RequirementURL.PROFILE_COUNTRY.urlString) {
                    val profileActivity = Intent(EvdeDorApplication.getInstance(), ProfileActivity::class.java)
                    startActivityForResult(profileActivity, BACK_FROM_SECONDARY_REQUEST_CODE)
                } else {
                    val deepLinkIntent = Intent(EvdeDorApplication.getInstance(), EvdeDorDeepLinkHandler::class.java)
                    // Plain string concatenation with no separator, so the requirement URL must
                    // already form a valid path after the host.
                    deepLinkIntent.data = Uri.parse(NetworkUtils.getEndpointHost() + requirement.url)
                    deepLinkIntent.putExtra("USE_WEBVIEW_WITH_TITLE_EXTRA", getString(R.string.labor_cloud_requirements_title))
                    startActivityForResult(deepLinkIntent, BACK_FROM_SECONDARY_REQUEST_CODE)
                }
            }
        }

        // Loading is ignored here because the refresh handler shows progress. Error clears the
        // view state and shows an empty list. Data binds the state and its requirements.
        viewModel.laborCloudDetailsLiveData.observe(this, Observer<ViewState<LaborCloudDetailsViewState>> {
            when (it) {
                is ViewState.Loading -> Unit
                is ViewState.Error -> {
                    refreshableDataHandler.onHandleFailure {  }
                    binding.callback = LaborCloudDetailsCallback()
                    binding.laborCloudDetailsViewState = null
                    recyclerView.adapter = LaborCloudRequirementsAdapter(emptyList(), clickListener)
                    // Applies the binding changes immediately rather than on the next frame, so
                    // the header and the new adapter update together.
                    binding.executePendingBindings()
                }
                is ViewState.Data -> {
                    refreshableDataHandler.onHandleSuccess {  }
                    binding.callback = LaborCloudDetailsCallback()
                    binding.laborCloudDetailsViewState = it.data
                    recyclerView.adapter =LaborCloudRequirementsAdapter(it.data.requirements, clickListener)
                    binding.executePendingBindings()

                }
            }
        })

        // Starts the first fetch after the observer is registered, so the first result is not
        // missed.
        refreshableDataHandler.refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the result code is compared, against 0. The request code is not checked, so any
        // returning activity with result 0 triggers a reload.
        if(resultCode == BACK_FROM_SECONDARY_REQUEST_CODE){
            refreshableDataHandler.refresh()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Always finishes with result code 0. This is the same value that onActivityResult in this
        // class treats as a reason to reload.
        setResult(BACK_FROM_SECONDARY_REQUEST_CODE)
        finish()
    }

    /**
     * Injection must run first so that viewModelFactory is initialized before it is read. The
     * method is open so a subclass can supply the view model another way.
     */
    open fun getViewModel(): LaborCloudDetailsViewModel {
        EvdeDorApplication.getInstance().appComponent.inject(this)
        return ViewModelProviders.of(this, viewModelFactory).get(LaborCloudDetailsViewModel::class.java)
    }

    inner class LaborCloudDetailsCallback() {
        fun onHelpClick() {
            // The tooltip set in onPostCreate is shown on long press, so a simulated long click
            // makes it visible.
            binding.laborCloudDescriptionHelp.performLongClick()
        }

        fun onErrorRetryClick() {
            refreshableDataHandler.refresh()
        }
    }

    companion object {
        const val GROUP_IDENTIFIER = "GROUP_IDENTIFIER"
        const val BACK_FROM_SECONDARY_REQUEST_CODE = 0
    }
}
