/*
 * An ArrayAdapter base for address dropdowns that keeps predictions in its own list, which
 * replacePredictions swaps out wholesale. Subclasses build rows through newView and fill them
 * through bindView.
 */
package com.evdedor.android.core.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.evdedor.android.R

abstract class AddressAutoCompleteAdapter(
    context: Context
) : ArrayAdapter<CustomAutocompletePrediction>(context, R.layout.global_address_autocomplete_dropdown) {

    private val predictions = mutableListOf<CustomAutocompletePrediction>()

    fun replacePredictions(newPredictions: List<CustomAutocompletePrediction>) {
        predictions.clear()
        predictions.addAll(newPredictions)

        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return predictions.count()
    }

    override fun getItem(position: Int): CustomAutocompletePrediction? {
        // This indexes the list directly, so an out-of-range position throws despite the nullable
        // return type.
        return predictions[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is rebound rather than rebuilt; newView runs only when there is no row to
        // reuse.
        val view = convertView ?: newView(position, parent)

        bindView(view, position, getItem(position))

        return view
    }

    protected abstract fun newView(position: Int, parent: ViewGroup?): View

    protected abstract fun bindView(view: View?, position: Int, item: CustomAutocompletePrediction?)
}
