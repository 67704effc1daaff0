/*
 * Supplies the dropdown rows for address autocomplete. newView inflates
 * global_address_autocomplete_dropdown without attaching it to the parent. bindView sets the row's
 * text to the prediction's full, unstyled text.
 */
package com.evdedor.android.core.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdedor.android.R

class DefaultAddressAutoCompleteAdapter(context: Context) : AddressAutoCompleteAdapter(context = context) {

  override fun newView(position: Int, viewGroup: ViewGroup?): View {
    return LayoutInflater
        .from(viewGroup?.context)
        .inflate(R.layout.global_address_autocomplete_dropdown, viewGroup, false)
  }

  /**
   * The cast requires the row layout's root to be a TextView; a null prediction leaves the text
   * null.
   */
  override fun bindView(listItemView: View?, position: Int, autocompletePrediction: CustomAutocompletePrediction?) {
    (listItemView as TextView).text = autocompletePrediction?.autocompletePrediction?.getFullText(null)
  }
}
