/*
 * Runs ProfileActivity.startCameraIntent only when the CAMERA permission is held. If it is
 * missing, the permission is requested with code 4, and the result handler starts the camera once
 * the returned grants verify.
 */
@file:JvmName("ProfileActivityPermissionsDispatcher")

package com.evdedor.android.profile

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private val PERMISSION_STARTCAMERAINTENT = arrayOf(Manifest.permission.CAMERA)

private const val REQUEST_STARTCAMERAINTENT = 4

fun ProfileActivity.startCameraIntentWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_STARTCAMERAINTENT)) {
        startCameraIntent()
    } else {
        ActivityCompat.requestPermissions(this,
            PERMISSION_STARTCAMERAINTENT,
            REQUEST_STARTCAMERAINTENT)
    }
}

/**
 * Results for other request codes are ignored, and a denied result does nothing.
 */
fun ProfileActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == REQUEST_STARTCAMERAINTENT) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            startCameraIntent()
        }
    }
}
