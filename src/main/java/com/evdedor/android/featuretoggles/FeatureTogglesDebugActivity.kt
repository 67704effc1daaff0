/*
 * Debug screen that fetches every feature toggle from the service and lists them. onCreate injects
 * dependencies, then subscribes with work on the io scheduler and results on the main thread. A
 * successful fetch builds the adapter and layout manager; a failure shows a short toast. The
 * subscription is kept so onDestroy can unsubscribe and no callback reaches a destroyed activity.
 */
package com.evdedor.android.featuretoggles

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.databinding.ActivityFeatureTogglesDebugBinding
import com.evdedor.android.featuretoggles.adapters.FeatureTogglesAdapter
import com.evdedor.android.featuretoggles.models.FeatureToggle
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

class FeatureTogglesDebugActivity : BaseModalActivity() {

    /**
     * Assigned only in handleSuccess, so reading it before a successful fetch throws.
     */
    lateinit var adapter: FeatureTogglesAdapter

    val binding: ActivityFeatureTogglesDebugBinding by lazy {
        ActivityFeatureTogglesDebugBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var service: EvdeDorService

    private var subscription: Subscription? = null

    override fun getRootView(): View {
        return binding.root
    }

    override fun getMenuResId(): Int = 0

    override fun getSnackBarParentId(): Int {
        return R.id.feature_toggles_root
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Must run before service is used below, because the lateinit field is set only by this
        // injection.
        EvdeDorApplication.getInstance()
            .appComponent
            .inject(this)

        val observable = service.refreshAllFeatureToggles()

        subscription = observable.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ handleSuccess(it) }, { handleFailure(it) })
    }

    override fun onDestroy() {
        // Null only if onCreate never reached the subscribe call.
        subscription?.unsubscribe()
        super.onDestroy()
    }

    fun handleSuccess(featureToggles: List<FeatureToggle>) {
        // Each successful result replaces the previous adapter rather than updating it.
        adapter = FeatureTogglesAdapter(featureToggles)
        binding.featureTogglesList.adapter = adapter;
        binding.featureTogglesList.layoutManager = LinearLayoutManager(this)
    }

    fun handleFailure(throwable: Throwable) {
        Toast.makeText(this, "Cannot get feature toggles: " + throwable.message, Toast.LENGTH_SHORT)
            .show()
    }

}
