/*
 * Gates the fragment's location lookup on the fine-location permission. It runs getUserLocation at
 * once when the permission is already held, otherwise asks for it, and later routes the permission
 * result to either getUserLocation or onLocationPermissionDenied.
 */
package com.evdedor.android.assignments;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class AssignmentsFragmentPermissionsDispatcher {
    private static final String[] PERMISSION_GETUSERLOCATION = {"android.permission.ACCESS_FINE_LOCATION"};

    static void getUserLocationWithPermissionCheck(AssignmentsFragment target) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_GETUSERLOCATION)) {
            target.getUserLocation();
        } else {
            target.requestPermissions(PERMISSION_GETUSERLOCATION, 2);
        }
    }

    static void onRequestPermissionsResult(AssignmentsFragment target, int requestCode, int[] grantResults) {
        // Results for any other request code are ignored; 2 must match the code passed to
        // requestPermissions above.
        if (requestCode != 2) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.getUserLocation();
        } else {
            target.onLocationPermissionDenied();
        }
    }
}
