/*
 * Wires a header row's two buttons to the choice of receivables list. A tap marks its button
 * activated, tells the callback which list to show and sends an analytics event. setState marks a
 * button activated without those side effects. init finds both buttons by tags read from string
 * resources, so the layout's tags must equal those strings.
 */
package com.evdedor.android.funds.receivables

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.analytics.AnalyticsHandler

/**
 * Selector header that switches the receivables list between assignments and payments
 */
class ReceivablesListSelectorHolder(itemView: View, private val callback: ReceivablesListSelectorCallback) : RecyclerView.ViewHolder(itemView) {

    private val assignmentsButton: AppCompatButton
    private val paymentsButton: AppCompatButton

    private val analyticsHandler: AnalyticsHandler

    init {
        // findViewWithTag matches tags with equals, so the button must carry exactly this resource
        // string as its tag; if nothing matches, the non-null cast fails and the holder cannot be
        // constructed.
        assignmentsButton = itemView.findViewWithTag<AppCompatButton>(itemView.context.getString(R.string.receivables_assignments)) as AppCompatButton
        assignmentsButton.setOnClickListener {
            onAssignmentsClicked()
        }

        paymentsButton = itemView.findViewWithTag<AppCompatButton>(itemView.context.getString(R.string.receivables_payments)) as AppCompatButton
        paymentsButton.setOnClickListener {
            onPaymentsClicked()
        }
        analyticsHandler = AnalyticsHandler.createAnalyticsHandler(EvdeDorApplication.getInstance())
    }

    fun onAssignmentsClicked() {
        assignmentsButton.isActivated = true
        callback.selectList(ReceivablesListAdapter.SelectedList.ASSIGNMENTS)
        analyticsHandler.sendRecievablesInvoicedAssignmentToggleAnalytic()
    }

    fun onPaymentsClicked() {
        paymentsButton.isActivated = true
        callback.selectList(ReceivablesListAdapter.SelectedList.PAYMENTS)
        analyticsHandler.sendRecievablesInvoicedPaymentsToggleAnalytic()
    }

    /**
     * Marks the button for a given selection without calling the callback or analytics. Syncing
     * the header to a known state this way neither switches the list again nor logs a tap.
     */
    fun setState(state: ReceivablesListAdapter.SelectedList) {
        when (state) {
            ReceivablesListAdapter.SelectedList.ASSIGNMENTS -> assignmentsButton.isActivated = true
            ReceivablesListAdapter.SelectedList.PAYMENTS -> paymentsButton.isActivated = true
        }
    }
}
