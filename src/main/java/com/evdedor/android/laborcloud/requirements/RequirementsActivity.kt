/*
 * Shows a modal list of the requirements passed in the launch intent and reloads it when a row's
 * action screen returns success. Rows start activities through the inner callback with request
 * code 0, and onActivityResult uses that code to trigger a refresh. A refresh needs an assignment
 * id extra. It fetches from the injected service off the main thread, keeps only requirements of
 * the launch type, and rebinds the controller.
 */
package com.evdedor.android.laborcloud.requirements

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.databinding.ActivityRequirementsBinding
import com.evdedor.android.laborcloud.model.Requirement
import com.evdedor.android.laborcloud.model.TalentPool
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RequirementsActivity : BaseModalActivity() {
    private var controller: RequirementsViewController? = null
    private lateinit var callback: RequirementHolderCallback
    private var requirementsType: TalentPool.RequirementsType? = null
    lateinit var service: EvdeDorService

    val binding: ActivityRequirementsBinding by lazy {
        ActivityRequirementsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills service, which refreshRequirements uses later.
        EvdeDorApplication.getInstance().appComponent.inject(this)
        // The type arrives as the enum ordinal written by getRequirementsIntent, and the stored
        // value filters refreshed results.
        requirementsType = TalentPool.RequirementsType.values()[intent.getIntExtra("RequirementsTypeKey", -1)]
        callback = RequirementCallback()
        controller = RequirementsViewController(this, callback)

        val requirementsList = intent.getParcelableArrayListExtra<Requirement>("RequirementsListKey")

        // With no list extra, nothing is bound at creation.
        requirementsList?.toList()?.let {
            controller?.bind(it, intent.getIntExtra("RequirementsTypeKey", -1))
        }
    }

    override fun getSnackBarParentId() = binding.requirementsLayout.id
    override fun getRootView() = binding.root

    override fun getMenuResId() = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 0 is the code RequirementCallback uses, so only row actions that finish
        // with RESULT_OK reload the list. All other results go to the base class.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            refreshRequirements()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun refreshRequirements() {
        if (intent.hasExtra("REQUIREMENTS_ASSIGNMENT_ID_KEY")) {
            binding.requirementsLoadingView.showLoadingView()
            // Reports OK to this screen's caller as soon as a refresh starts, before the fetch
            // finishes.
            setResult(Activity.RESULT_OK)

            service
                .getAssignmentRequirements(
                    intent.getLongExtra("REQUIREMENTS_ASSIGNMENT_ID_KEY", 0L),
                    true
                )
                .map { it.filter { requirement -> requirement.requirementType == requirementsType } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onRefreshSuccess(it) },
                    { onRefreshFailure(it) }
                )
        }
    }

    private fun onRefreshSuccess(requirementsList: List<Requirement>) {
        controller?.let { (it.bind(requirementsList, intent.getIntExtra("RequirementsTypeKey", -1))) }
        binding.requirementsLoadingView.hideLoadingView()
    }

    /**
     * A failed refresh leaves the previous list on screen and only shows the error message.
     */
    private fun onRefreshFailure(error: Throwable) {
        Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show()
        binding.requirementsLoadingView.hideLoadingView()
    }

    inner class RequirementCallback : RequirementHolderCallback {
        override fun onActionClicked(intent: Intent) {
            startActivityForResult(intent, 0)
        }
    }
}
