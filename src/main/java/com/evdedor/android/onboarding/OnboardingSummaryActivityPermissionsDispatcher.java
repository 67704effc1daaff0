/*
 * Gates startCameraIntent behind the camera permission: if it is already granted the call goes
 * straight through, otherwise the permission is requested with code 3. When that code returns and
 * verifyPermissions accepts the grant results, the camera is started.
 */
package com.evdedor.android.onboarding;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings({"ConstantConditions", "Convert2Lambda"})
final class OnboardingSummaryActivityPermissionsDispatcher {

    private static final int REQUEST_STARTCAMERAINTENT = 3;

    private static final String[] PERMISSION_STARTCAMERAINTENT = new String[]{Manifest.permission.CAMERA};

    private OnboardingSummaryActivityPermissionsDispatcher() {
    }

    static void startCameraIntentWithPermissionCheck(@NonNull OnboardingSummaryActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTCAMERAINTENT)) {
            target.startCameraIntent();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTCAMERAINTENT, REQUEST_STARTCAMERAINTENT);
        }
    }

    static void onRequestPermissionsResult(@NonNull OnboardingSummaryActivity target, int requestCode, @NonNull int[] grantResults) {
        // Other request codes fall through untouched, so codes the activity uses for other
        // purposes are not acted on here.
        switch (requestCode) {
            case REQUEST_STARTCAMERAINTENT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startCameraIntent();
                }
                break;
            default:
                break;
        }
    }
}
