/*
 * Drives the location step for the saved-work feed: it asks for location permission, checks device
 * location settings, fetches a location and reports back through Callback. Permission results
 * arrive in handleLocationPermissionResult, keyed by request code 1 (activity path) or 2 (fragment
 * path). Dialog button clicks arrive in onNegativeClicked and onPositiveClicked, keyed by dialog 0
 * (permission) or 1 (enable location). Each successful path ends in updateLocationAndFinish. The
 * two subscription fields hold live Rx work until destroy unsubscribes it and drops the activity,
 * manager, handler and callback references.
 */
package com.evdedor.android.feed;

import android.Manifest;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.location.LocationHandler;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.utils.DialogUtils;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public class LocationDelegate {
    /**
     * High-accuracy request built once in the constructor and reused for the settings check in
     * onPositiveClicked case 1.
     */
    LocationRequest locationRequest;

    private Subscription locationSubscription;
    private Subscription locationSettingsSubscription;
    private FragmentActivity activity;
    private FragmentManager fragmentManager;
    private Callback callback;
    private LocationHandler locationHandler;

    public LocationDelegate(FragmentActivity activity, FragmentManager manager, LocationHandler locationHandler, Callback callback){
        this.activity = activity;
        this.fragmentManager = manager;
        this.callback = callback;
        this.locationHandler = locationHandler;
        this.locationRequest = new LocationRequest();
        this.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    // Click handling
    // ------------------------------------------------------------

    // 0 is the permission dialog, 1 the enable location dialog
    public void onNegativeClicked(int which) {
        // Cancelling either dialog only ends the loading state and does not call
        // doFinishedForLocation, so the caller stays where it was.
        if(which == 0 || which == 1) {
            getCallback().hideLoadingForLocation();
        }
    }

    public void onPositiveClicked(int which) {
        switch (which){
            case 0:
                // For the permission dialog the only remaining route is the system app-details
                // screen, since the permission was refused in a way that the app cannot ask again.
                getCallback().hideLoadingForLocation();
                EvdeDorApplication.getInstance().startAppDetailsActivity();
                break;
            case 1:
                LocationSettingsRequest.Builder locationSettingsRequest = new LocationSettingsRequest.Builder();
                // setAlwaysShow(true) asks the settings API to always offer its enable dialog
                // instead of leaving it out when the user has dismissed it before.
                locationSettingsRequest.addLocationRequest(locationRequest).setAlwaysShow(true);

                // The result goes to handleLocationSettingsResult; on error the loading state ends
                // and a toast tells the user the settings could not be changed.
                locationSettingsSubscription = getLocationHandler().createLocationSettingsObservable(locationSettingsRequest.build())
                        .subscribe(this::handleLocationSettingsResult, e -> {
                            getCallback().hideLoadingForLocation();
                            Toast.makeText(getActivity(), R.string.find_work_filter_unable_change_location_settings, Toast.LENGTH_SHORT).show();
                            Timber.e(e, "FindWorkFilterActivity Unable to get user location setting info");
                        });
                break;
        }
    }

    public void handleLocationPermissionResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        Context context = EvdeDorApplication.getInstance();

        // Only the first grant result is read, and an empty array counts as denied.
        boolean permissionWasGivenByUser = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

        switch (requestCode){
            case 1:
                // The stored flag is read up front but only matters on the denied branch below.
                Boolean didAskForLocationPermission = PreferenceProvider.BooleanPrefs.HAS_ASK_FOR_LOCATION_PERMISSION.get();
                if(permissionWasGivenByUser) {
                    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                    boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                    // With permission granted but both GPS and network providers off, the user is
                    // asked to enable location; if either provider is on, the location is fetched
                    // straight away.
                    if (!isGpsEnabled && !isNetworkEnabled) {
                        showEnableLocationDialog();
                    } else {
                        updateLocationAndFinish();
                    }
                } else if (didAskForLocationPermission != null && !(ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION))){
                    showPermissionDialog();
                } else {
                    // Any other denial just ends loading, with no finish callback.
                    getCallback().hideLoadingForLocation();
                }
                break;
            case 2:
                if(permissionWasGivenByUser){
                    updateLocationAndFinish();
                } else {
                    // On the fragment path a denial is not a dead end: the filter falls back to
                    // the profile address, stored as its ordinal, and the flow reports finished.
                    PreferenceProvider.IntegerPrefs.FIND_WORK_LOCATION_FILTER.put(PreferenceProvider.LocationFilter.PROFILE_ADDRESS.ordinal());
                    getCallback().doFinishedForLocation();
                }
        }
    }

    /**
     * Posted to the main looper so it can be called from any thread. Tag "0" matches the which
     * value 0 used by the click handlers.
     */
    public void showPermissionDialog(){
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> DialogUtils.getPermissionDialog().show(fragmentManager, Integer.toString(0)));
    }

    public void showEnableLocationDialog(){
        Handler handler = new Handler(Looper.getMainLooper());
        // Tag "1" matches the which value 1 used by the click handlers.
        handler.post(() -> DialogUtils.getEnableLocationDialog().show(fragmentManager, Integer.toString(1)));
    }

    public void handleLocationSettingsResult(LocationSettingsResult result) {
        final Status status = result.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                // All location settings are satisfied. The client can initialize location
                // requests here.
                updateLocationAndFinish();
                break;
            // startResolutionForResult uses request code 0; its outcome is delivered to the
            // activity, not to this class.
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                // Location settings are not satisfied. But could be fixed by showing the user
                // a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult()
                    status.startResolutionForResult(
                            getActivity(),
                            0);

                } catch (IntentSender.SendIntentException e) {
                    getCallback().hideLoadingForLocation();
                    Toast.makeText(getActivity(), R.string.find_work_filter_unable_change_location_settings, Toast.LENGTH_SHORT).show();
                    Timber.e("FindWorkFilterActivity PendingIntent unable to execute request.");
                }
                break;
            // Status codes other than the three handled here fall through without any callback, so
            // loading stays shown.
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                getCallback().hideLoadingForLocation();
                // Location settings are inadequate, and cannot be fixed here. Dialog not created.

                Toast.makeText(getActivity(), R.string.find_work_filter_unable_change_location_settings, Toast.LENGTH_SHORT).show();
                Timber.e("FindWorkFilterActivity User does not allow app to enable location service");
                break;
        }
    }

    public void updateLocationAndFinish() {
        // The NEAR_ME filter is stored before the fetch starts, so it stays set even if the fetch
        // later fails.
        PreferenceProvider.IntegerPrefs.FIND_WORK_LOCATION_FILTER.put(PreferenceProvider.LocationFilter.NEAR_ME.ordinal());

        fetchLocation();
    }

    public void fetchLocation(Fragment fragment){
        // If the observable is null, no callback is called here and the loading state is left as
        // it is. Request code 2 matches case 2 of handleLocationPermissionResult.
        Observable<Location> locationObservable = getLocationHandler().createLocationObservableWithPermissionCheck(fragment, 2);
        if(locationObservable != null) {
            // Success and error both hide loading and then report finished, so the caller moves on
            // either way.
            locationSubscription = locationObservable.subscribe(location -> {
                        getCallback().hideLoadingForLocation();
                        getCallback().doFinishedForLocation();
                    }, error -> {
                        getCallback().hideLoadingForLocation();
                        getCallback().doFinishedForLocation();
                    });
        }
    }

    public void fetchLocation(){
        // Same flow as the fragment overload, but bound to the activity with request code 1.
        Observable<Location> locationObservable = getLocationHandler().createLocationObservableWithPermissionCheck(getActivity(), 1);
        if(locationObservable != null) {
            locationSubscription = locationObservable.subscribe(location -> {
                        getCallback().hideLoadingForLocation();
                        getCallback().doFinishedForLocation();
                    }, error -> {
                        getCallback().hideLoadingForLocation();
                        getCallback().doFinishedForLocation();
                    });
        }
    }

    /**
     * After this the getters return null, so it belongs at the end of the owner's lifecycle, once
     * no further clicks or permission results will be routed here.
     */
    public void destroy() {
        if(getLocationSettingsSubscription() != null) {
            getLocationSettingsSubscription().unsubscribe();
        }
        if(getLocationSubscription() != null) {
            getLocationSubscription().unsubscribe();
        }
        callback = null;
        activity = null;
        fragmentManager = null;
        locationHandler = null;
    }

    public Callback getCallback() {
        return callback;
    }

    public LocationHandler getLocationHandler() {
        return locationHandler;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public Subscription getLocationSettingsSubscription() {
        return locationSettingsSubscription;
    }

    public Subscription getLocationSubscription() {
        return locationSubscription;
    }

    /**
     * hideLoadingForLocation ends every path, successful or not; doFinishedForLocation is called
     * only when a fetch ends or the profile-address fallback is chosen.
     */
    public interface Callback {
        void doFinishedForLocation();
        void hideLoadingForLocation();
    }
}
