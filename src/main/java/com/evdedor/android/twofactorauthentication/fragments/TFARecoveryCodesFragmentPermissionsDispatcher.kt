/*
 * Permission helpers for the recovery-codes download below Android 11. One checks
 * WRITE_EXTERNAL_STORAGE and either downloads or requests the permission; the other receives the
 * request result from the fragment's override.
 */
@file:JvmName("TFARecoveryCodesFragmentPermissionsDispatcher")

package com.evdedor.android.twofactorauthentication.fragments

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE

import permissions.dispatcher.PermissionUtils

private const val REQUEST_HANDLEDOWNLOAD = 6
private val PERMISSION_HANDLEDOWNLOAD = arrayOf(WRITE_EXTERNAL_STORAGE)

fun TFARecoveryCodesFragment.handleDownloadWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this.requireActivity(), *PERMISSION_HANDLEDOWNLOAD)) {
        this.handleDownload()
    } else {
        this.requestPermissions(PERMISSION_HANDLEDOWNLOAD, REQUEST_HANDLEDOWNLOAD)
    }
}

fun TFARecoveryCodesFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_HANDLEDOWNLOAD -> {
            // Downloads only when the library reports the requested permission as granted;
            // otherwise nothing is done.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.handleDownload()
            }
        }
    }
}
