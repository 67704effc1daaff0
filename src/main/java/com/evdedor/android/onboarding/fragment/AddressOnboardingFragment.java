/*
 * Onboarding step that collects a postal address and saves it to the user's profile. The form is
 * filled from three sources: the stored profile (when the view is created or the profile
 * preference changes), a Place chosen through the address auto-complete controller, or the device
 * location reverse-geocoded by the LocationHandler. Every edit to the five fields re-runs
 * validate, which enables Continue only when none of them is empty. Continue combines the address
 * with the signed-in user's names into a Profile and sends it through updateProfile. If the host
 * implements StateProgressBarActionListener, it shows and hides the loading view around each async
 * step and gets onContinue after a successful save.
 */
package com.evdedor.android.onboarding.fragment;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.assignments.model.SignInPerson;
import com.evdedor.android.core.dialog.DialogMetaData;
import com.evdedor.android.core.listeners.StateProgressBarActionListener;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.core.views.AddressAutoCompleteController;
import com.evdedor.android.core.views.AddressAutoCompleteTextViewCallback;
import com.evdedor.android.databinding.FragmentAddressOnboardingBinding;
import com.evdedor.android.location.LocationHandler;
import com.evdedor.android.profile.UserProvider;
import com.evdedor.android.profile.model.AddressBuilder;
import com.evdedor.android.profile.model.Profile;
import com.evdedor.android.profile.model.ProfileBuilder;
import com.evdedor.android.utils.AddressUtils;

import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class AddressOnboardingFragment extends BaseOnboardingFragment implements AddressAutoCompleteTextViewCallback {

    /**
     * Created in onCreateView around the binding's address field. initAddress and
     * handleGeocodeAddress set the street line through it, not on the field directly.
     */
    AddressAutoCompleteController addressAutoCompleteController;
    /**
     * Assigned in onCreateView; the handlers below read views through it, so they depend on
     * onCreateView having run.
     */
    FragmentAddressOnboardingBinding binding;

    /**
     * Filled by the inject call in onCreateView.
     */
    @Inject EvdeDorService service;
    @Inject LocationHandler locationHandler;

    /**
     * Stays null when the host context does not implement the listener, so each use checks for
     * null first.
     */
    StateProgressBarActionListener stepsActionListener = null;

    public static AddressOnboardingFragment newInstance() {
        AddressOnboardingFragment fragment = new AddressOnboardingFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only a host that implements the listener receives the loading and continue callbacks.
        if (context instanceof StateProgressBarActionListener) {
            stepsActionListener = (StateProgressBarActionListener) context;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The location handler decides from grantResults whether a location observable can be
        // produced. A null result means no location will follow, so the loading view is hidden
        // here.
        Observable<Location> oLocation = locationHandler.handlePermissionsResults(grantResults);
        if (oLocation != null) {
            oLocation.subscribe(this::handleLocationSuccess,
                    this::handleLocationFailure);
        } else if (stepsActionListener != null) {
            stepsActionListener.hideLoadingView();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated unattached, because the fragment framework adds the returned root to container
        // itself.
        binding =  FragmentAddressOnboardingBinding.inflate(inflater, container, false);
        // Injection happens here, before the listeners set in onViewCreated can reach service or
        // locationHandler.
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
        // The controller wraps addressEditText and reports a chosen place back to this fragment
        // through onAddressSelected.
        addressAutoCompleteController = new AddressAutoCompleteController(binding.addressEditText, "", this);

        // The title is built from two string resources, each colored over its full length with its
        // own span. The trailing space separates the two parts once they are joined.
        String tip = getString(2131953216) + " ";
        SpannableString ss1 = new SpannableString(tip);
        ss1.setSpan(new ForegroundColorSpan(getResources().getColor(2131100390)), 0 ,ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString ss2 = new SpannableString(getString(2131953178));
        ss2.setSpan(new ForegroundColorSpan(getResources().getColor(2131100369)), 0 ,ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // setText followed by append keeps both spans, which gives the title its two colors.
        binding.titleView.setText(ss1);
        binding.titleView.append(ss2);

        // Prefills the form from the stored profile. It runs after the binding and the controller
        // exist, because it uses both.
        initAddress();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.continueButton.setOnClickListener(v -> onContinueClicked());
        binding.useMyLocationView.setOnClickListener(v -> onUseMyLocationClicked());

        // One watcher serves all five fields. Only onTextChanged acts, and it re-evaluates whether
        // Continue is enabled.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        // initAddress already ran in onCreateView, so its prefilled text fires no watcher.
        // Continue's enabled state is first recomputed on the next text change.
        binding.addressEditText.addTextChangedListener(textWatcher);
        binding.cityEditText.addTextChangedListener(textWatcher);
        binding.stateEditText.addTextChangedListener(textWatcher);
        binding.postalCodeEditText.addTextChangedListener(textWatcher);
        binding.countryEditText.addTextChangedListener(textWatcher);
    }

    @Override
    public void onAddressSelected(@NonNull Place place) {
        // addressEditText is not written here. A Place without address components leaves the other
        // fields as they were.
        AddressComponents components = place.getAddressComponents();
        if (components != null) {
            // City accepts either the locality or the postal_town component type; state, postal
            // code and country each look up a single type. Each setText fires the watcher, so
            // Continue is re-checked four times.
            binding.cityEditText.setText(AddressUtils.getAddressComponentsFromGoogleAPI(components.asList(),
                    CollectionsKt.listOf("locality", "postal_town"), true));
            binding.stateEditText.setText(AddressUtils.getAddressComponentsFromGoogleAPI(components.asList(),
                    CollectionsKt.listOf("administrative_area_level_1"), true));
            binding.postalCodeEditText.setText(AddressUtils.getAddressComponentsFromGoogleAPI(components.asList(),
                    CollectionsKt.listOf("postal_code"), true));
            binding.countryEditText.setText(AddressUtils.getAddressComponentsFromGoogleAPI(components.asList(),
                    CollectionsKt.listOf("country"), true));
        }
    }

    /**
     * Checks the five fields in order and returns false at the first empty one. Whitespace-only
     * text counts as non-empty here, while onContinueClicked trims it before saving.
     */
    boolean validate() {
        EditText[] editTexts = new EditText[] {
                binding.addressEditText,
                binding.cityEditText,
                binding.postalCodeEditText,
                binding.stateEditText,
                binding.countryEditText,
        };

        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText())) {
                return false;
            }
        }

        return true;
    }

    void onContinueClicked() {
        // The signed-in user supplies the first name, the last name and the user number for the
        // request. Only the address comes from the form.
        SignInPerson user = UserProvider.getInstance().getUser();

        // Each field is trimmed, so "  Springfield " is saved as "Springfield".
        com.evdedor.android.profile.model.Address address = new AddressBuilder().addressLine1(binding.addressEditText.getText().toString().trim())
                .city(binding.cityEditText.getText().toString().trim())
                .state(binding.stateEditText.getText().toString().trim())
                .postalCode(binding.postalCodeEditText.getText().toString().trim())
                .country(binding.countryEditText.getText().toString().trim())
                .build();

        Profile profile = new ProfileBuilder()
                .address(address)
                .firstName(user.getFirstName())
                .lastName(user.getLastName())
                .build();

        // Loading is shown before the request starts and hidden in both result handlers.
        if (stepsActionListener != null) {
            stepsActionListener.showLoadingView();
        }
        // The request runs on a new thread, and results are delivered on the main thread, where
        // the handlers touch views and the listener.
        service.updateProfile(user.getUserNumber(), profile)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateProfileSuccess, this::updateProfileFailure);

    }

    /**
     * The response body is not read; success only hides the loading view and moves the host to the
     * next step.
     */
    void updateProfileSuccess(APIResponse<List<Profile>> response) {
        if (stepsActionListener != null) {
           stepsActionListener.hideLoadingView();
            stepsActionListener.onContinue();
        }
    }

    /**
     * On failure the loading view is hidden and a confirmation dialog with id 0 is shown. The step
     * does not advance, so Continue can be pressed again.
     */
    void updateProfileFailure(Throwable t) {
        if (stepsActionListener != null) {
            stepsActionListener.hideLoadingView();
        }
        DialogMetaData dialogMetaData =
                new DialogMetaData.Builder(getContext())
                        .title(2131952925)
                        .content(2131953213)
                        .id(0)
                        .positive(2131952862)
                        .build();
        ConfirmationDialogFragment dialog = ConfirmationDialogFragment.newInstance(dialogMetaData);
        dialog.show(getFragmentManager(), ConfirmationDialogFragment.class.getName());
    }

    void onUseMyLocationClicked() {
        if (stepsActionListener != null) {
            stepsActionListener.showLoadingView();
        }
        // When the handler returns null, nothing is subscribed here and the loading view shown
        // above stays as it is.
        Observable<Location> observable = locationHandler.createLocationObservableWithPermissionCheck(this,1);
        if (observable != null) {
            observable.subscribe(this::handleLocationSuccess, this::handleLocationFailure);
        }
    }

    /**
     * Called on every text change in any of the five fields.
     */
    void onTextChange() {
        boolean valid = validate();
        binding.continueButton.setEnabled(valid);
    }

    void handleLocationSuccess(@NonNull Location location) {
        // Reverse geocoding runs off the main thread. The loading view stays up until
        // handleGeocodeAddress or handleGeocodeFailure hides it.
        locationHandler.reverseGeocodeLocation(location)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleGeocodeAddress, this::handleGeocodeFailure);

        // The location success is recorded as soon as a fix arrives, before geocoding finishes.
        getAnalyticsHandler().sendUseMyLocationSuccess();
    }

    void handleGeocodeAddress(@NonNull Address address) {
        if (stepsActionListener != null) {
            stepsActionListener.hideLoadingView();
        }
        addressAutoCompleteController.setAddressString(address.getAddressLine(0));
        binding.cityEditText.setText(address.getLocality());
        binding.stateEditText.setText(address.getAdminArea());
        binding.postalCodeEditText.setText(address.getPostalCode());
        binding.countryEditText.setText(address.getCountryCode());

        getAnalyticsHandler().sendUseMyLocationGeocodeSuccess();
    }

    void handleGeocodeFailure(Throwable t) {
        if (stepsActionListener != null) {
            stepsActionListener.hideLoadingView();
        }
        // Geocode failures and location failures show the same dialog text. They differ only in
        // the analytics event and the log message.
        new MaterialDialog.Builder(getActivity()).title(2131953199)
                .content(2131953198)
                .positiveText(android.R.string.ok)
                .cancelable(true)
                .build()
                .show();

        getAnalyticsHandler().sendUseMyLocationGeocodeFailure(t);
        Timber.e(t, "error on location geocode");
    }

    void handleLocationFailure(Throwable t) {
        if (stepsActionListener != null) {
            stepsActionListener.hideLoadingView();
        }
        new MaterialDialog.Builder(getActivity()).title(2131953199)
                .content(2131953198)
                .positiveText(android.R.string.ok)
                .cancelable(true)
                .build()
                .show();

        getAnalyticsHandler().sendUseMyLocationFailure(t);
        Timber.e(t, "error on location");
    }

    @Override
    protected void handleProfilePreferenceChanged() {
        initAddress();
    }

    /**
     * Returns without touching the form when there is no profile or the profile has no address.
     * Otherwise all five fields are overwritten.
     */
    void initAddress() {
        Profile profile = UserProvider.getInstance().getProfile();
        if (profile == null) {
            return;
        }

        com.evdedor.android.profile.model.Address profileAddress = profile.getAddress();
        if (profileAddress == null) {
            return;
        }
        // The street field gets the profile's complete address line through the controller; the
        // other parts come from their own getters.
        addressAutoCompleteController.setAddressString(profileAddress.getCompleteAddressLine());
        binding.cityEditText.setText(profileAddress.getCity());
        binding.stateEditText.setText(profileAddress.getState());
        binding.postalCodeEditText.setText(profileAddress.getPostalCode());
        binding.countryEditText.setText(profileAddress.getCountry());
    }
}
