/*
 * Shows a banner when an assignment has an employer reschedule request, and lets the user accept
 * it through a confirmation dialog or decline it on a separate screen. initView picks the
 * negotiation and stores it in the root view's tag. accept, decline and doAccept read that tag
 * back, so initView must run before any of them. doAccept calls the service on an IO thread and
 * returns to acceptSuccess or acceptFailure on the main thread, which update the banner and
 * loading state.
 */
package com.evdedor.android.assignmentdetails.controllers

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignmentdetails.AssignmentDetailsSummaryFragment
import com.evdedor.android.assignmentdetails.RescheduleDeclineActivity
import com.evdedor.android.assignmentdetails.listeners.AssignmentDetailsDelegate
import com.evdedor.android.assignments.model.Assignment
import com.evdedor.android.assignments.model.Negotiation
import com.evdedor.android.core.analytics.AnalyticsHandler
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.databinding.FragmentAssignmentDetailsSummaryBinding
import com.evdedor.android.utils.DialogUtils
import com.evdedor.android.utils.FormatUtils
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

class RescheduleNotificationController(private var fragment: AssignmentDetailsSummaryFragment, private var delegate: AssignmentDetailsDelegate?) {
    private val binding: FragmentAssignmentDetailsSummaryBinding = fragment.binding

    @Inject
    lateinit var service: EvdeDorService

    private val analyticsHandler: AnalyticsHandler

    lateinit var assignment: Assignment
    lateinit var root: View

    init {
        // Injection runs first so that service is set before doAccept uses it.
        EvdeDorApplication.getInstance().appComponent.inject(this)
        analyticsHandler = AnalyticsHandler.createAnalyticsHandler(EvdeDorApplication.getInstance())
        // Both buttons read root and its tag, which are only set once initView has run.
        binding.fragmentAssignmentDetailsRescheduleNotification.rescheduleAcceptButton.setOnClickListener { accept() }
        binding.fragmentAssignmentDetailsRescheduleNotification.rescheduleDeclineButton.setOnClickListener { decline() }
    }

    fun initView(root: View, assignment: Assignment) {
        this.root = root
        this.assignment = assignment

        // The banner starts hidden and stays hidden when negotiations is null or no negotiation
        // has an employer reschedule request.
        root.visibility = View.GONE
        if (assignment.negotiations == null) {
            return
        }
        for (negotiation in assignment.negotiations!!) {
            // The tag is written for every negotiation visited. With negotiations [A, B] where
            // only A matches, the loop stops with A stored. If none match, the tag ends up holding
            // the last one.
            root.tag = negotiation
            if (!negotiation.hasEmployerRescheduleRequest()) {
                continue
            }

            root.visibility = View.VISIBLE

            // Puts the assignment's current schedule beside the schedule the negotiation proposes.
            binding.fragmentAssignmentDetailsRescheduleNotification.rescheduleOriginalDateText.text = FormatUtils.formatRescheduleNotificationTimeDate(assignment.schedule!!)
            binding.fragmentAssignmentDetailsRescheduleNotification.rescheduleNewDateText.text = FormatUtils.formatRescheduleNotificationTimeDate(negotiation.schedule!!)
            break
        }
    }

    fun accept() {
        val schedule = (root.tag as Negotiation).schedule
        val dialogFragment = DialogUtils.getAcceptNegotiationRescheduleDialog(
                FormatUtils.formatRescheduleNotificationTimeDate(schedule!!))

        // The dialog is tagged with this class's name within the fragment's child fragment
        // manager.
        dialogFragment.show(fragment.childFragmentManager, RescheduleNotificationController::class.java.name)
    }

    fun decline() {
        val negotiation = root.tag as Negotiation

        // The assignment id, title, negotiation id and both formatted dates go to the decline
        // screen. Its result comes back to the fragment under request code 999.
        val intent = Intent(fragment.context, RescheduleDeclineActivity::class.java)
        intent.putExtra("id", assignment.id)
        intent.putExtra("assignmentTitleKey", assignment.title)
        intent.putExtra("negotiationKey", negotiation.id)
        intent.putExtra("oldValueKey", FormatUtils.formatRescheduleNotificationTimeDate(assignment.schedule!!))
        intent.putExtra("newValueKey", FormatUtils.formatRescheduleNotificationTimeDate(negotiation.schedule!!))
        // 999 is the request code for the reschedule decline screen
        fragment.startActivityForResult(intent, 999)
    }

    fun doAccept() {
        val negotiation = root.tag as Negotiation
        // The loading overlay is shown before the request; acceptFailure hides it again.
        delegate?.showFullScreenTransparentLoading(true)
        // Runs the request on the IO scheduler and delivers callbacks on the main thread, because
        // both callbacks touch views.
        service.acceptNegotiation(assignment.id!!, negotiation.id!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ acceptSuccess() }, { t: Throwable -> acceptFailure(t) })
    }

    fun acceptSuccess() {
        Toast.makeText(EvdeDorApplication.getInstance(), R.string.reschedule_success, Toast.LENGTH_LONG).show()
        // After a successful accept the banner is hidden, and fetchAssignment lets the delegate
        // reload the assignment.
        root.visibility = View.GONE

        delegate?.fetchAssignment()
        analyticsHandler.sendRescheduleNegotiationAcceptAction()
    }

    private fun acceptFailure(e: Throwable) {
        val context = EvdeDorApplication.getInstance()
        delegate?.showFullScreenTransparentLoading(false)
        // Failures are logged under the negotiation event with the reschedule type, and the error
        // is passed along.
        analyticsHandler.sendRxFailureAnalytics(context.getString(R.string.analytics_negotiation_event),
                context.getString(R.string.analytics_negotiation_type_reschedule), e)
        Snackbar.make(root, R.string.reschedule_failure, Snackbar.LENGTH_LONG).show()
    }

    companion object
}
