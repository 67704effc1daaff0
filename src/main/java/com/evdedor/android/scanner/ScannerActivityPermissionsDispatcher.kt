/*
 * Gates camera source creation behind the CAMERA runtime permission. It either builds the source
 * at once or requests the permission and builds it when a matching grant comes back.
 */
@file:JvmName("ScannerActivityPermissionsDispatcher")

package com.evdedor.android.scanner

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private val PERMISSION_CREATECAMERASOURCE = arrayOf(Manifest.permission.CAMERA)

/**
 * This request code ties the permission request to its result branch.
 */
private val REQUEST_CREATECAMERASOURCE = 5

fun ScannerActivity.createCameraSourceWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_CREATECAMERASOURCE)) {
        createCameraSource()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_CREATECAMERASOURCE, REQUEST_CREATECAMERASOURCE)
    }
}

fun ScannerActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CREATECAMERASOURCE -> {
            // If the permission is denied, nothing happens, and the camera source stays null.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                createCameraSource()
            }
        }
    }
}
