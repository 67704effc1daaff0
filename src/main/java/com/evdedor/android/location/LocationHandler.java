/*
 * Gets the device location, turns coordinates and search text into addresses, and checks location
 * settings, all as RxJava 1 observables. A permission entry point either returns the location
 * stream or requests the permissions and returns null; in that case the caller hands the grant
 * results to handlePermissionsResults to get the stream. The location stream merges one fresh fix
 * with the provider's cached fix and keeps the latest accurate one in lastKnownLocation, which
 * getLastKnownLocation reads. The geocoding methods call Geocoder when subscribed, on the
 * subscribing thread, since they set no scheduler.
 */
package com.evdedor.android.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.utils.AddressFormat;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LocationHandler {
	/**
	 * Seconds used by createLocationObservable. They are mutable statics, so a change affects
	 * every stream built after it.
	 */
	public static int SAMPLE_PERIOD = 3;
	public static int TIMEOUT = 5;
	/**
	 * Set only from createLocationObservable and only for fixes that report an accuracy. It stays
	 * null until one arrives.
	 */
	Location lastKnownLocation;

	public interface Callback {
		void getLocationFailed();
	}

	public LocationHandler() {

	}

	public Observable<Location> createLocationObservableWithPermissionCheck(Activity activity, int requestCode) {
		// Permissions are requested only when neither coarse nor fine is granted. A null return
		// means the request is pending, so callers must null-check and wait for the permission
		// result.
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
			ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(
					activity,
					new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
							Manifest.permission.ACCESS_FINE_LOCATION
					},
					requestCode);
			return null;
		}
		return createLocationObservable();
	}

	public Observable<Location> createLocationObservableWithPermissionCheck(Fragment fragment, int requestCode) {
		EvdeDorApplication app = EvdeDorApplication.getInstance();
		// The check uses the application context. The request goes through the fragment, so the
		// result is delivered to that fragment.
		if (ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
				ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			fragment.requestPermissions(
					new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
					 		Manifest.permission.ACCESS_FINE_LOCATION
					},
					requestCode);
			return null;
		}
		return createLocationObservable();
	}

	@SuppressLint("MissingPermission")
	public Observable<Location> createLocationObservable() {
		ReactiveLocationProvider locationProvider = new ReactiveLocationProvider(EvdeDorApplication.getInstance());

		// A single fresh update, so this source completes after one fix.
		Observable<Location> updatedObservable = locationProvider.getUpdatedLocation(LocationRequest.create().setNumUpdates(1));

		// mergeDelayError lets a failure of one source wait until the other has had its chance.
		// Sampling then emits the newest location at each 3-second tick, and first() ends the
		// stream after one. For example, with fixes at 1s and 2s, the 2s fix is emitted at 3s.
		// With no fix by 5s, timeout ends the stream with an error instead.
		return Observable.mergeDelayError(
				updatedObservable,
				locationProvider.getLastKnownLocation()
										   ).doOnNext(
														location -> {
														// The null and accuracy test only decides what is
														// cached. Every item still goes on downstream.
														if (location != null && location.hasAccuracy()) {
															lastKnownLocation = location;
														}
																   }
												   )
				.sample(SAMPLE_PERIOD, TimeUnit.SECONDS)
				.timeout(TIMEOUT, TimeUnit.SECONDS)
				.first()
				.subscribeOn(Schedulers.newThread())
				.unsubscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * The location once either permission asked for is granted; null when none is, so there is no
	 * location to wait for.
	 */
	public Observable<Location> handlePermissionsResults(int[] grantResults) {
		// Any one granted entry is enough. An empty array returns null.
		for (int result : grantResults) {
			if (result == PackageManager.PERMISSION_GRANTED) {
				return createLocationObservable();
			}
		}
		return null;
	}

	/**
	 * The first address Android's Geocoder gives for the location; fails when it has none.
	 */
	public Observable<Address> reverseGeocodeLocation(Location location) {
		// Each list holds at most one address, because the underlying call asks for one result.
		// flatMap and first() reduce it to that address.
		return getAddressesFromReverseGeoCode(EvdeDorApplication.getInstance(), location.getLatitude(), location.getLongitude())
				.flatMap(Observable::from)
				.first();
	}

	public Observable<LocationSettingsResult> createLocationSettingsObservable(LocationSettingsRequest locationSettingsRequest) {
		ReactiveLocationProvider locationProvider = new ReactiveLocationProvider(EvdeDorApplication.getInstance());
		return locationProvider.checkLocationSettings(locationSettingsRequest)
				.subscribeOn(Schedulers.newThread())
				.unsubscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public Location getLastKnownLocation() {
		return lastKnownLocation;
	}

	public Observable<List<Address>> getAddressFromZipCode(Context context, final String query) {

		Geocoder geocoder = new Geocoder(context);

		// The Geocoder lookup runs inside create, so it runs on each subscription and blocks the
		// subscribing thread. It emits one list, which may be empty, then completes. An
		// IOException goes to onError instead.
		return Observable.create(emitter ->
		 {
			try {
				Observable.just(geocoder.getFromLocationName(query, 1))
								.subscribe(addresses -> {
									emitter.onNext(addresses);
									emitter.onCompleted();
								}, emitter::onError);
			} catch (IOException e) {
				emitter.onError(e);
			}
		}, Emitter.BackpressureMode.LATEST);
	}

	/**
	 * The list must hold at least one address, because get(0) throws on an empty list. A null
	 * postal code leaves format unchanged, and the same format instance is returned.
	 */
	public AddressFormat getPostalCode(List<Address> address, AddressFormat format) {
		if (address.get(0).getPostalCode() != null)
			format.setPostalCode(address.get(0).getPostalCode());

		return format;
	}

	public Observable<List<Address>> getAddressesFromReverseGeoCode(Context context, final Double latitude, final Double longitude) {
		Geocoder geocoder = new Geocoder(context);

		return Observable.create(emitter ->
		{
			try {
				Observable.just(geocoder.getFromLocation(latitude, longitude, 1))
								.subscribe(addresses -> {
									emitter.onNext(addresses);
									emitter.onCompleted();
								}, emitter::onError);
			} catch (IOException e) {
				emitter.onError(e);
				// The error has already been sent downstream. The log line only records it.
				Timber.d(e, "Unable to do revere geocode");
			}
		}, Emitter.BackpressureMode.LATEST);
	}
}
