/*
 * Stand-in for pl.charmas.android.reactivelocation.ReactiveLocationProvider
 * (Android-ReactiveLocation, RxJava 1 line, not served): location fixes and the location settings
 * check as rx.Observables, over Android's LocationManager (GPS and network providers).
 */
package pl.charmas.android.reactivelocation;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Emitter;
import rx.Observable;

public class ReactiveLocationProvider {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private List<String> enabledProviders(LocationManager manager) {
        List<String> enabled = new ArrayList<>();
        for (String provider : PROVIDERS) {
            if (manager.getAllProviders().contains(provider) && manager.isProviderEnabled(provider)) {
                enabled.add(provider);
            }
        }
        return enabled;
    }

    /** Emits the newest last known fix of the providers, if any, then completes. */
    @SuppressLint("MissingPermission")
    public Observable<Location> getLastKnownLocation() {
        return Observable.fromCallable(() -> {
            LocationManager manager = locationManager();
            Location newest = null;
            for (String provider : PROVIDERS) {
                if (!manager.getAllProviders().contains(provider)) {
                    continue;
                }
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return newest;
        }).filter(location -> location != null);
    }

    /**
     * Emits the fixes the enabled providers report at the request's interval; completes after the
     * request's maximum number of updates.
     */
    @SuppressLint("MissingPermission")
    public Observable<Location> getUpdatedLocation(LocationRequest locationRequest) {
        // Fixes come from Android's LocationManager instead of the fused provider in Google Play
        // services. Of the request, only the interval and the maximum number of updates are read.
        // The minimum distance is fixed at 0 and the priority is not read, so every enabled
        // provider is asked for updates whatever the request's priority.
        return Observable.create(emitter -> {
            LocationManager manager = locationManager();
            int maxUpdates = locationRequest.getMaxUpdates();
            AtomicInteger received = new AtomicInteger();
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    int count = received.incrementAndGet();
                    if (count > maxUpdates) {
                        return;
                    }
                    emitter.onNext(location);
                    if (count == maxUpdates) {
                        manager.removeUpdates(this);
                        emitter.onCompleted();
                    }
                }
            };
            emitter.setCancellation(() -> manager.removeUpdates(listener));
            try {
                for (String provider : enabledProviders(manager)) {
                    manager.requestLocationUpdates(provider, locationRequest.getIntervalMillis(), 0f, listener,
                            Looper.getMainLooper());
                }
            } catch (SecurityException e) {
                emitter.onError(e);
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Emits whether location can be had: success when the GPS or network provider is on, else a
     * result whose resolution opens the device's location settings.
     */
    public Observable<LocationSettingsResult> checkLocationSettings(LocationSettingsRequest locationSettingsRequest) {
        // The locationSettingsRequest argument is not read, and only the GPS and network providers
        // are checked. The library sends the request to Google Play services and checks what that
        // request asks for.
        return Observable.fromCallable(() -> {
            LocationManager manager = locationManager();
            List<String> all = manager.getAllProviders();
            boolean gpsPresent = all.contains(LocationManager.GPS_PROVIDER);
            boolean networkPresent = all.contains(LocationManager.NETWORK_PROVIDER);
            boolean gpsUsable = gpsPresent && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkUsable = networkPresent && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            boolean blePresent = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
            // BLE is always reported as not usable here, even when the feature is present. Play
            // services reports the device's real BLE state.
            LocationSettingsStates states = new LocationSettingsStates(gpsUsable, networkUsable, false,
                    gpsPresent, networkPresent, blePresent);
            Status status;
            if (gpsUsable || networkUsable) {
                status = new Status(LocationSettingsStatusCodes.SUCCESS);
            } else if (gpsPresent || networkPresent) {
                // The resolution here only opens the system location settings screen. In the
                // library, the resolution comes from Google Play services, which shows its own
                // dialog for turning location on.
                Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                PendingIntent resolution = PendingIntent.getActivity(context, 0, settings,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                status = new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is turned off", resolution);
            } else {
                status = new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE, "No location provider");
            }
            return new LocationSettingsResult(status, states);
        });
    }
}
