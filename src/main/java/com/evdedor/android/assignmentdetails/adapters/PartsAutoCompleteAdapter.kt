/*
 * Suggests parts (Shipment items) for a typeahead tied to one assignment. The base adapter passes
 * the typed text to fetchFilters and uses getText to show each result. The service is injected in
 * init, before any fetch can run.
 */
package com.evdedor.android.assignmentdetails.adapters

import android.content.Context

import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.adapters.StringAutoCompleteAdapter
import com.evdedor.android.assignments.model.Shipment

class PartsAutoCompleteAdapter(private val assignmentId: Long, context: Context) : StringAutoCompleteAdapter<Shipment>(context) {

    private val context: Context

    init {
        this.context = context
        // Injection sets evdeDorService, which fetchFilters needs.
        EvdeDorApplication.getInstance().appComponent.inject(this)
    }

    override fun fetchFilters(s: String): List<Shipment> {
        // toBlocking().first() holds the calling thread until the service emits its first
        // response.
        val response = evdeDorService.getPartsSuggestions(assignmentId, s).toBlocking().first()

        // The !! throws if the response carries no results list.
        return response.results!!
    }

    override fun getText(i: Int): String {
        val shipment = getItem(i)

        // For example, a part whose name and number are filled in shows both through the
        // part_typeahead_formatted string.
        return EvdeDorApplication.getInstance().getString(
                R.string.part_typeahead_formatted,
                shipment.name, shipment.number
        )
    }

}
