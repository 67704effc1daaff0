/*
 * Shows a modal screen listing tax and payment requirements. The activity observes the view
 * model's LiveData, rebinds the layout and builds a new recycler adapter on each Data or Error
 * state. Fetching goes through a RefreshableDataHandler whose fetch action asks the view model to
 * load again. The handler is created in onCreate and the observers are attached in onPostCreate,
 * so onCreate must run first. Tapping a requirement opens the setup screen, and a cancelled result
 * from it triggers another refresh.
 */
package com.evdedor.android.recruitingcampaign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.core.handlers.refresh.FetchAction
import com.evdedor.android.core.handlers.refresh.RefreshableDataHandler
import com.evdedor.android.core.state.ViewState
import com.evdedor.android.databinding.ActivityRecruitingCampaignTaxPaymentDetailsBinding
import com.evdedor.android.taxpayment.TaxPaymentSetupLandingActivity
import javax.inject.Inject

open class TaxPaymentDetailsActivity : BaseModalActivity() {

	companion object

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	lateinit var binding: ActivityRecruitingCampaignTaxPaymentDetailsBinding

	private lateinit var viewModel: TaxPaymentDetailsViewModel
	private lateinit var refreshableDataHandler: RefreshableDataHandler

	override fun getMenuResId() = 0
	override fun getSnackBarParentId() = 0
	override fun getRootView() = binding.root

	override fun onCreate(savedInstanceState: Bundle?) {
		// The binding is assigned before super.onCreate because getRootView reads the lateinit
		// binding and would throw if it were still unset.
		binding =
			DataBindingUtil.setContentView(
				this,
				R.layout.activity_recruiting_campaign_tax_payment_details
			)
		super.onCreate(savedInstanceState)
		viewModel = getViewModel()

		with(binding.taxPaymentRequirementRecycler) {
			layoutManager = LinearLayoutManager(context)
		}


		// The fetch action stops the swipe spinner and then requests the details; it is the only
		// place in this activity that starts a load.
		refreshableDataHandler = RefreshableDataHandler(binding.taxPaymentLoadingView, binding.taxPaymentSwipeRefreshLayout, null, FetchAction {
			binding.taxPaymentSwipeRefreshLayout.isRefreshing = false
			viewModel.getTaxPaymentDetails()
		})
	}

	override fun onPostCreate(savedInstanceState: Bundle?) {
		super.onPostCreate(savedInstanceState)
		setSupportActionBar(toolbar)
		toolbar.title = getString(R.string.settings_activity_tax_settings)
		toolbar.setNavigationIcon(R.drawable.global_close_white)

		subscribeObservers()
	}

	private fun subscribeObservers() {
		val listener = object : TaxPaymentRequirementAdapter.TaxPaymentRequirementClickListener {
			override fun onRequirementClicked() {
				startActivityForResult(Intent(EvdeDorApplication.getInstance(), TaxPaymentSetupLandingActivity::class.java), 0)
			}
		}
		// Error clears the bound view state and shows an empty list, Data binds the loaded state
		// and its requirements, and Loading leaves the current views untouched.
		viewModel.taxPaymentDetailsLiveData.observe(this, Observer {
			when (it) {
				ViewState.Loading -> {
					// Nothing to be shown yet.
				}
				is ViewState.Error -> {
					refreshableDataHandler.onHandleFailure { }
					binding.callback = TaxPaymentDetailsCallback()
					binding.taxPaymentDetailsViewState = null
					// A new adapter is built on every emission rather than updating the old one.
					binding.taxPaymentRequirementRecycler.adapter = TaxPaymentRequirementAdapter(emptyList(), listener)
				}
				is ViewState.Data -> {
					refreshableDataHandler.onHandleSuccess { }
					binding.callback = TaxPaymentDetailsCallback()
					binding.taxPaymentDetailsViewState = it.data
					binding.taxPaymentRequirementRecycler.adapter = TaxPaymentRequirementAdapter(it.data.requirements, listener)
				}
			}
			// Forces the pending binding changes to apply now, inside the observer callback,
			// whichever branch ran.
			binding.executePendingBindings()
		})

		// Refresh is called after the observer is registered, so the states posted by the
		// resulting load reach this screen.
		refreshableDataHandler.refresh()
	}

	@Suppress("DEPRECATION")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Any request code is accepted here. Only a cancelled return refreshes, and other result
		// codes leave the list as it is.
		if (resultCode == Activity.RESULT_CANCELED) {
			refreshableDataHandler.refresh()
		}
		super.onActivityResult(requestCode, resultCode, data)
	}

	open fun getViewModel(): TaxPaymentDetailsViewModel {
		// Injection must come first, since viewModelFactory is lateinit and is read on the next
		// line; the method is open so it can be overridden.
		EvdeDorApplication.getInstance().appComponent.inject(this)
		return ViewModelProviders.of(this, viewModelFactory)[TaxPaymentDetailsViewModel::class.java]
	}

	/**
	 * Handed to the layout as its callback; the retry click runs the same refresh as a pull to
	 * refresh.
	 */
	inner class TaxPaymentDetailsCallback {
		fun onErrorRetryClick() {
			refreshableDataHandler.refresh()
		}

	}
}
