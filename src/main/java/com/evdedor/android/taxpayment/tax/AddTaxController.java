/*
 * Abstract base for the add-tax form. On construction it loads the US state and Canadian province
 * lists from raw JSON. Binding then wires an address autocomplete and a state spinner onto an
 * ActivityAddTaxBinding, and the form can switch from autocomplete to manual address entry.
 * Subclasses supply the tax-number check, the normalized tax number and the submit step; validate
 * joins the shared address check with subValidate, and collectTaxInfo reads whichever inputs are
 * shown. selectedCountry is shared state, set by setCountryIso or by a chosen place, and it
 * decides which state list applies and whether the spinner appears.
 */
package com.evdedor.android.taxpayment.tax;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.libraries.places.api.model.Place;
import com.google.gson.reflect.TypeToken;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.analytics.AnalyticsHandler;
import com.evdedor.android.core.views.AddressAutoCompleteController;
import com.evdedor.android.core.views.AddressAutoCompleteTextViewCallback;
import com.evdedor.android.core.views.CustomAutocompletePrediction;
import com.evdedor.android.databinding.ActivityAddTaxBinding;
import com.evdedor.android.location.LocationHandler;
import com.evdedor.android.profile.model.Country;
import com.evdedor.android.taxpayment.model.State;
import com.evdedor.android.taxpayment.model.TaxInfo;
import com.evdedor.android.utils.AddressFormat;
import com.evdedor.android.utils.AddressUtils;
import com.evdedor.android.utils.FileUtils;
import com.evdedor.android.utils.LayoutUtils;
import com.evdedor.android.utils.NetworkUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Implements the autocomplete callback through onAddressSelected. The three-argument bindToUi must
 * run before any method that touches binding.
 */
public abstract class AddTaxController implements AddressAutoCompleteTextViewCallback {

    /**
     * Set in bindToUi and used for strings, resources, fonts and hiding the keyboard.
     */
    FragmentActivity activity;

    /**
     * Changes only through setCountryIso and is copied into the TaxInfo country, unlike
     * selectedCountry, which a picked address also overwrites.
     */
    String countryIso;

    /**
     * Read by subclasses to pick the initial or resubmission analytics label.
     */
    boolean isResubmission = false;

    AnalyticsHandler analyticsHandler = AnalyticsHandler.createAnalyticsHandler(EvdeDorApplication.getInstance());

    ActivityAddTaxBinding binding;

    LocationHandler locationHandler;

    /**
     * Stays null until the zipped load emits; getSelectedStates treats null as an empty list.
     */
    private List<State> usaStates;

    private List<State> canadaProvinces;

    /**
     * Created in bindToUi; setSpinnerAdapter refills it only once it exists.
     */
    private ArrayAdapter<State> arrayAdapter;

    String selectedCountry;

    public AddTaxController() {
        // observable to fetch tax related state and province list
        Observable<Pair<List<State>, List<State>>> statesAndProvincesListObservable;
        // zip waits for both files and emits one pair, so the two lists are assigned together.
        statesAndProvincesListObservable = Observable.zip(
                getStatesListByStateJsonFile(R.raw.global_usa_states_list),
                getStatesListByStateJsonFile(R.raw.global_canada_provinces_list),
                Pair::new);

        if (statesAndProvincesListObservable != null) {
            statesAndProvincesListObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            stringListPair -> {
                                // Runs on the main thread. If the spinner was built before this
                                // point, it holds an empty list until setSpinnerAdapter refills
                                // it.
                                usaStates = stringListPair.getFirst();
                                canadaProvinces = stringListPair.getSecond();
                            }
                    );
        }
    }

    /**
     * Reads a raw resource as one string and parses it as a JSON array. The TypeToken supplies
     * List<State> as a full generic type so Gson builds State objects rather than maps.
     */
    private Observable<List<State>> getStatesListByStateJsonFile(int rawStateFile) {
        return FileUtils.getStringFromRaw(rawStateFile)
                .map(
                        s -> {
                            Type collectionType = TypeToken
                                    .getParameterized(List.class, State.class)
                                    .getType();

                            return NetworkUtils.buildGson().<List<State>>fromJson(s, collectionType);
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The spinner replaces the free-text state field only when manual entry is shown and the
     * country is USA or CAN; for example, with CAN selected, the spinner is refilled with the
     * provinces. INVISIBLE keeps both views' space in the layout.
     */
    private void setSpinnerAdapter() {
        if (binding.manualAddressTextInput.isShown()) {

            if (selectedCountry != null && (selectedCountry.equals(
                    Country.CountryMapHelper.USA.getIso())
                    || selectedCountry.equals(Country.CountryMapHelper.CAN.getIso()))) {
                binding.stateProvinceSpinner.setVisibility(View.VISIBLE);
                binding.stateTextInput.setVisibility(View.INVISIBLE);

                if (arrayAdapter != null && getSelectedStates() != null) {
                    arrayAdapter.clear();
                    arrayAdapter.addAll(getSelectedStates());
                    arrayAdapter.notifyDataSetChanged();
                }

            } else {
                binding.stateProvinceSpinner.setVisibility(View.INVISIBLE);
                binding.stateTextInput.setVisibility(View.VISIBLE);
            }
        } else {
            binding.stateProvinceSpinner.setVisibility(View.INVISIBLE);
            binding.stateTextInput.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Returns a fresh copy, so the adapter's clear and addAll never touch the cached lists. The
     * list is empty when the country is null, is neither USA nor CAN, or its list has not loaded
     * yet.
     */
    private List<State> getSelectedStates() {
        List<State> selectedStates = new ArrayList<>();
        if (selectedCountry != null) {
            if (selectedCountry.equals(Country.CountryMapHelper.USA.getIso()) && usaStates != null) {
                selectedStates = new ArrayList<>(usaStates);
            } else if (selectedCountry.equals(Country.CountryMapHelper.CAN.getIso()) && canadaProvinces != null) {
                selectedStates = new ArrayList<>(canadaProvinces);
            }

        }
        return selectedStates;
    }

    /**
     * Expects binding to be set already. selectedCountry reaches the autocomplete as the value it
     * holds at this moment, so later changes do not reach it. A null prediction switches the form
     * to manual entry; otherwise the controller resolves the prediction to a Place and passes it
     * to onAddressSelected.
     */
    public void bindToUi(
            FragmentActivity fragmentActivity
    ) {
        this.activity = fragmentActivity;
        AddressAutoCompleteController controller = new AddressAutoCompleteController(binding.addressEditText, selectedCountry, null);
        controller.setAdapter(new CustomAddressAutoCompleteAdapter(
                fragmentActivity,
                (CustomAutocompletePrediction prediction) -> {
                    if (prediction == null) {
                        enableEnterAddressManuallyState();
                    } else {
                        controller.onAddressSelected(prediction, place -> {
                            onAddressSelected(place);
                            return Unit.INSTANCE;
                        });
                    }
                    return Unit.INSTANCE;
                }));
        binding.addressEditText.setDropDownBackgroundResource(R.drawable.places_auto_complete_background);

        // set spinner adapter
        arrayAdapter = new ArrayAdapter<State>(fragmentActivity, R.layout.background_check_activity_spinner_dropdown, getSelectedStates()) {

            // The closed spinner shows component2, the value collectTaxInfo submits, in upper case.
            // The dropdown shows component1.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);

                view.setText(getItem(position).component2());
                view.setAllCaps(true);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getDropDownView(position, convertView, parent);

                view.setText(getItem(position).component1());
                return view;
            }
        };
        // Dropdown rows use this layout, while closed-spinner rows use the layout given to the
        // constructor.
        arrayAdapter.setDropDownViewResource(R.layout.global_dropdown_item_1line_selected_item_contrast);
        binding.stateProvinceSpinner.setAdapter(arrayAdapter);
    }

    /**
     * Sets binding before delegating, because the one-argument overload, including subclass
     * overrides, reads it at once.
     */
    public void bindToUi(
            LocationHandler locationHandler,
            FragmentActivity fragmentActivity,
            ActivityAddTaxBinding binding
    ) {
        this.locationHandler = locationHandler;
        this.binding = binding;
        bindToUi(fragmentActivity);
    }

    /**
     * Checks whichever address field is visible; isShown is also false when a parent is hidden.
     * subValidate is evaluated first, so its field errors appear even when the address is empty.
     */
    public final boolean validate() {
        // verify not empty address
        boolean isAddressFilled = false;
        if (binding.manualAddressTextInput.isShown()) {
            if (!TextUtils.isEmpty(binding.manualAddressEditText.getText().toString().trim())) {
                // remove all the errors
                binding.manualAddressTextInput.setErrorEnabled(false);
                isAddressFilled = true;
            } else {
                // input field is empty
                binding.manualAddressTextInput.setErrorEnabled(true);
                binding.manualAddressTextInput.setError(activity.getString(R.string.add_tax_address_error));
            }
        } else {
            if (!TextUtils.isEmpty(binding.addressEditText.getText().toString().trim())) {
                // remove all the errors
                binding.addressTextInput.setErrorEnabled(false);
                isAddressFilled = true;
            } else {
                // input field is empty
                binding.addressTextInput.setErrorEnabled(true);
                binding.addressTextInput.setError(activity.getString(R.string.add_tax_address_error));
            }
        }

        // verify tax number
        return subValidate() && isAddressFilled;
    }

    protected abstract boolean subValidate();

    /**
     * Unlocks city, state and zip, then moves the autocomplete text into the manual field with the
     * cursor at its end. setSpinnerAdapter has to come after the manual input becomes visible,
     * because it tests isShown.
     */
    void enableEnterAddressManuallyState() {

        final EditText[] texts =
                new EditText[]{binding.cityEditText, binding.stateEditText, binding.zipEditText};

        // enable fields
        for (EditText text : texts) {
            text.setEnabled(true);
        }

        binding.addressTextInput.setVisibility(View.GONE);
        binding.manualAddressEditText.setText(binding.addressEditText.getText());
        // Set cursor to end of String
        binding.manualAddressEditText.setSelection(binding.addressEditText.getText().length());
        binding.manualAddressTextInput.setVisibility(View.VISIBLE);
        binding.manualAddressTextInput.requestFocus();

        // config spinner
        setSpinnerAdapter();
    }

    // place been selected, put address in the UI.
    @Override
    public void onAddressSelected(Place place) {
        // A place without address components is ignored. City, state and zip are cleared first so
        // values from an earlier pick do not survive.
        AddressFormat address;
        if (place.getAddressComponents() != null) {
            address = AddressUtils.getCompleteAddress(place.getAddressComponents(), true, false);

            // reset the UI
            EditText[] editTexts = new EditText[]{binding.cityEditText, binding.stateEditText, binding.zipEditText};
            for (EditText text : editTexts) {
                text.setText("");
            }

            // When the place has no postal code, a reverse geocode of its coordinates tries to
            // fill one in. An empty result or an error falls back to the original address, so the
            // form is still filled.
            if (address.getPostalCode() == null && locationHandler != null) {
                if (place.getLatLng() != null) {
                    locationHandler
                            .getAddressesFromReverseGeoCode(activity, place.getLatLng().latitude, place.getLatLng().longitude)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    addresses -> {
                                        if (addresses != null && !addresses.isEmpty()) {
                                            AddressFormat addressFormat =
                                                    locationHandler.getPostalCode(addresses, address);
                                            updateAddressFiled(addressFormat);
                                        } else {
                                            updateAddressFiled(address);
                                        }
                                    },
                                    throwable -> {
                                        updateAddressFiled(address);
                                    });
                } else {
                    updateAddressFiled(address);
                }
            } else {
                updateAddressFiled(address);
            }

            Timber.d(place.toString());
        }
    }

    /**
     * The street line is "number name", for example "12 Main St", or just the name when there is
     * no number. Zip is written only when present and otherwise stays cleared.
     */
    private void updateAddressFiled(AddressFormat address) {
        if (address.getStreetNumber() == null) {
            binding.addressEditText.setText(address.getStreetName());
        } else {
            binding.addressEditText.setText(String.format("%s %s", address.getStreetNumber(), address.getStreetName()));
        }
        if (address.getPostalCode() != null) {
            binding.zipEditText.setText(address.getPostalCode());
        }
        binding.cityEditText.setText(address.getCity());
        binding.stateEditText.setText(address.getState());
        // Set cursor to end of String
        binding.addressEditText.setSelection(binding.addressEditText.length());

        // Updates the country that later decides between the spinner and the free-text state
        // field.
        selectedCountry = address.getCountry();
        LayoutUtils.hideKeyboard(activity, binding.addressEditText);
        binding.addressEditText.clearFocus();
        binding.addressEditText.dismissDropDown();
    }

    /**
     * Submit hook implemented by subclasses; the code here never calls it.
     */
    protected abstract void onNext(TaxInfo taxInfoRequest);

    /**
     * Old banners are always removed. A null or empty list leaves the container empty without
     * changing its visibility.
     */
    public void showErrorBanners(List<String> messages) {
        // remove all previous messages
        binding.addTaxErrorContainer.removeAllViews();
        if (messages != null && !messages.isEmpty()) {
            for (String message : messages) {
                View errorView = getBannerView(message);
                binding.addTaxErrorContainer.addView(errorView);
                binding.addTaxErrorContainer.setVisibility(View.VISIBLE);

                // set proper margin
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) errorView.getLayoutParams();
                params.topMargin = activity.getResources().getDimensionPixelSize(R.dimen.global_small_margin_10dp);
                errorView.setLayoutParams(params);
            }
            binding.taxNumberTextInput.requestFocus();
            // The delay lets the new banners lay out before the view scrolls to the top.
            binding.addTaxScrollView.postDelayed(() -> binding.addTaxScrollView.smoothScrollTo(0, 0), 100L);
        }
    }

    /**
     * Builds one error banner with padding, a red-bordered background and an error icon at the
     * start.
     */
    TextView getBannerView(String message) {
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.global_keyline_16dp);
        TextView text = new TextView(activity);
        text.setText(message);
        text.setTypeface(ResourcesCompat.getFont(activity, R.font.open_sans_regular));
        text.setTextColor(activity.getResources().getColor(R.color.wmSlateGrey));
        text.setPadding(padding, padding, padding, padding);
        text.setCompoundDrawablePadding(activity.getResources().getDimensionPixelSize(R.dimen.global_small_margin_10dp));
        text.setBackgroundResource(R.drawable.global_error_red_border_white_background);
        text.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.global_error_outline_error_red), null, null, null);
        text.setGravity(Gravity.CENTER_VERTICAL);

        return text;
    }

    /**
     * Address and state come from whichever input is visible. A shown spinner contributes
     * component2 of the selected State. business defaults to false, and country is set only when
     * setCountryIso gave one.
     */
    public TaxInfo.Builder collectTaxInfo() {
        String address;
        String state;
        if (binding.manualAddressTextInput.isShown()) {
            address = binding.manualAddressEditText.getText().toString().trim();
        } else {
            address = binding.addressEditText.getText().toString().trim();
        }

        if (binding.stateProvinceSpinner.isShown()) {
            state = ((State) binding.stateProvinceSpinner.getSelectedItem()).component2();
        } else {
            state = binding.stateEditText.getText().toString().trim();
        }

        TaxInfo.Builder builder = TaxInfo.builder()
                .taxNumber(getNormalizedTaxNumber())
                .address(address)
                .city(binding.cityEditText.getText().toString().trim())
                .state(state)
                .postalCode(binding.zipEditText.getText().toString().trim());
        if (countryIso != null) {
            builder.country(countryIso);
        }
        builder.business(false);

        return builder;
    }

    /**
     * Subclasses return the tax number in the form sent to the server.
     */
    protected abstract String getNormalizedTaxNumber();

    public void setResubmission(boolean resubmission) {
        this.isResubmission = resubmission;
    }

    /**
     * Sets both country fields; a later address pick can change selectedCountry but never
     * countryIso.
     */
    public void setCountryIso(String countryIso) {
        this.selectedCountry = countryIso;
        this.countryIso = countryIso;
    }
}
