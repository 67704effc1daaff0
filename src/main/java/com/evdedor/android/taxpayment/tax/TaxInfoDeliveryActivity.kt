/*
 * Lets the user choose how tax forms are delivered and saves that choice. onCreate injects
 * dependencies, and then init builds the controller that styles the form and wires the checkbox
 * and save button. Saving shows a loading overlay and calls service.updateTaxInfo on the io
 * scheduler, with results observed on the main thread. On success the DELIVERY_METHOD_REQUIRED
 * flag is cleared, the launch intent is started and this screen finishes. On failure the overlay
 * is hidden and an error toast appears. The subscription is kept so onDestroy can cancel a request
 * still in flight.
 */
package com.evdedor.android.taxpayment.tax

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.BaseActivity
import com.evdedor.android.core.firebase.FirebaseRemoteConfig
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.databinding.ActivityTaxInfoDeliveryBinding
import com.evdedor.android.preferences.PreferenceProvider
import com.evdedor.android.taxpayment.model.TaxInfo
import com.evdedor.android.utils.IntentUtils

import javax.inject.Inject

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TaxInfoDeliveryActivity : BaseActivity() {
	
	@Inject
	lateinit var remoteConfig: FirebaseRemoteConfig
	@Inject
	lateinit var service: EvdeDorService
	private lateinit var taxInfoDeliveryController: TaxInfoDeliveryController
	private var updateSubscription: Subscription? = null
	
	val binding by lazy { ActivityTaxInfoDeliveryBinding.inflate(layoutInflater) }
	
	override fun getSnackBarParentId(): Int = binding.taxInfoDeliveryContainer.id
	
	override fun getRootView(): View = binding.root
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initializeDebugDrawer()
		// Injection has to run before init or any click, because saveAndContinueClicked uses the
		// lateinit service.
		EvdeDorApplication.getInstance().appComponent.inject(this)
		binding.includeToolbar.globalToolbar.navigationIcon =
			ContextCompat.getDrawable(this, R.drawable.global_back_button_white)
		setSupportActionBar(binding.includeToolbar.globalToolbar)
		init()
	}
	
	internal fun init() {
		taxInfoDeliveryController = TaxInfoDeliveryController(this, binding.includeTaxInfoDelivery)
		// Passing true keeps the save button visible on this screen.
		taxInfoDeliveryController.setupUi(true)
		binding.includeTaxInfoDelivery.taxInfo1099SaveAndContinue.setOnClickListener { saveAndContinueClicked() }
		// The controller only watches the radio group, so checkbox changes must also re-run its
		// enablement check.
		binding.includeTaxInfoDelivery.taxInfo1099CheckBox.setOnCheckedChangeListener { _, _ -> checkChanged() }
	}
	
	override fun onDestroy() {
		// Cancelling stops updateSuccess or updateFailure from touching views after the activity
		// is gone.
		updateSubscription?.unsubscribe()
		super.onDestroy()
	}
	
	internal fun checkChanged() {
		taxInfoDeliveryController.updateButtonState()
	}
	
	internal fun saveAndContinueClicked() {
		binding.globalTranslucentLoading.showLoadingView()
		// The button is only enabled when a method is chosen, so the method sent here is normally
		// DIGITAL or PAPER rather than NONE.
		updateSubscription = service.updateTaxInfo(TaxInfo.builder()
				.deliveryMethod(taxInfoDeliveryController.selectedDeliveryMethod)
				.build())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ updateSuccess() }, { updateFailure() })
	}
	
	fun updateSuccess() {
		binding.globalTranslucentLoading.hideLoadingView()
		Toast.makeText(this, R.string.tax_info_delivery_success, Toast.LENGTH_SHORT).show()
		PreferenceProvider.BooleanPrefs.DELIVERY_METHOD_REQUIRED.put(false)
		// The next screen's intent is built from the intent this activity was started with.
		startActivity(IntentUtils.getLaunchIntent(this, intent))
		finish()
	}
	
	private fun updateFailure() {
		binding.globalTranslucentLoading.hideLoadingView()
		Toast.makeText(this, R.string.global_generic_error, Toast.LENGTH_SHORT).show()
	}
}
