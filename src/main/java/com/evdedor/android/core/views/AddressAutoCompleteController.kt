/*
 * Wires an AutoCompleteTextView to the Google Places SDK. Each non-blank edit queries address
 * predictions, and the results replace the adapter's list. Picking a row fetches that place's
 * address, components and coordinates and hands the Place to the callback. The text watcher, item
 * click listener and default adapter are installed in init. Later code casts the view's adapter to
 * AddressAutoCompleteAdapter, so any adapter set afterwards must be one. setAddressString writes
 * text without triggering a query.
 */
package com.evdedor.android.core.views

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView

import androidx.appcompat.content.res.AppCompatResources

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.evdedor.android.R

import timber.log.Timber

class AddressAutoCompleteController(
    val autoCompleteTextView: AutoCompleteTextView,
    private val selectedCountry: String?,
    val callback: AddressAutoCompleteTextViewCallback?,
) {

    private var placesClient: PlacesClient = Places.createClient(autoCompleteTextView.context)
    var ignoreAutoComplete = false
        private set

    /**
     * Created lazily once per controller and reused for every request, so the prediction queries
     * and the final fetch share one Places session.
     */
    val token: AutocompleteSessionToken by lazy {
        AutocompleteSessionToken.newInstance()
    }

    init {
        autoCompleteTextView.addTextChangedListener(AutoCompleteTextChanged())
        autoCompleteTextView.setAdapter(DefaultAddressAutoCompleteAdapter(autoCompleteTextView.context))
        autoCompleteTextView.onItemClickListener = AddressClickedListener()
        autoCompleteTextView.setDropDownBackgroundDrawable(AppCompatResources.getDrawable(
            autoCompleteTextView.context,
            R.drawable.places_auto_complete_background
        ))
    }

    fun setAdapter(adapter: AddressAutoCompleteAdapter) {
        autoCompleteTextView.setAdapter(adapter)
    }

    fun setAddressString(addressString: String?) {
        // setText runs the TextWatcher synchronously, so raising the flag around it makes
        // afterTextChanged return before any query is sent.
        ignoreAutoComplete = true
        autoCompleteTextView.setText(addressString)
        ignoreAutoComplete = false
    }

    fun getAutoCompletePlaces(addressString: String?) {
        val request = FindAutocompletePredictionsRequest.builder()
            .setTypeFilter(TypeFilter.ADDRESS)
            .setCountries(selectedCountry.orEmpty())
            .setQuery(addressString)
            .setSessionToken(token)
            .build()

        val findAutocompletePredictions = placesClient.findAutocompletePredictions(request)

        // Results arrive asynchronously, and each success replaces the whole list. A failure is
        // only logged, which leaves the previous predictions in place.
        findAutocompletePredictions.addOnSuccessListener { result ->
            val adapter = autoCompleteTextView.adapter as AddressAutoCompleteAdapter

            adapter.replacePredictions(
                result.autocompletePredictions.map {
                    CustomAutocompletePrediction(it)
                }
            )
        }

        findAutocompletePredictions.addOnFailureListener {
            Timber.e(it)
        }
    }

    fun onAddressSelected(addressPrediction: CustomAutocompletePrediction?, success: ((Place) -> Unit)?) {
        // A null prediction, or one without an autocompletePrediction, does nothing. A failed
        // fetch has no listener, so success is simply never called.
        addressPrediction?.autocompletePrediction?.let { autoCompletePlace ->
            val getPlaceRequest = FetchPlaceRequest.builder(
                autoCompletePlace.placeId,
                listOf(Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG)
            )
                .setSessionToken(token)
                .build()

            val fetchPlace = placesClient.fetchPlace(getPlaceRequest)

            fetchPlace.addOnSuccessListener { getPlaceResponse ->
                success?.invoke(getPlaceResponse.place)
            }
        }
    }

    inner class AutoCompleteTextChanged : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (ignoreAutoComplete) {
                return
            }

            val addressString = s

            // Blank or null text sends no request; the adapter is only told that its data is
            // invalid.
            if (addressString.isNullOrBlank()) {
                (autoCompleteTextView.adapter as AddressAutoCompleteAdapter).notifyDataSetInvalidated()
                return
            }

            getAutoCompletePlaces(addressString.toString())
        }
    }

    inner class AddressClickedListener : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val adapter = autoCompleteTextView.adapter as AddressAutoCompleteAdapter

            // The item is read from the adapter at click time. The callback receives the Place
            // only after the fetch succeeds.
            onAddressSelected(adapter.getItem(position)) { callback?.onAddressSelected(it) }
        }
    }
}
