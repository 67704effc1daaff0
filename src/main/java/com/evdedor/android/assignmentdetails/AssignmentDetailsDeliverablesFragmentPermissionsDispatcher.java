/*
 * Runs two fragment actions, starting the camera and opening a file chooser, only once the needed
 * runtime permission is held. Each WithPermissionCheck method calls the action at once when the
 * permission is already granted; otherwise it stores the call's arguments in a pending request
 * kept in a static field and asks the system. onRequestPermissionsResult later matches the request
 * code, replays the pending call if the results pass verification, and clears it either way.
 * Because the pending fields are static, each new denied check overwrites the previous one of its
 * kind.
 */
package com.evdedor.android.assignmentdetails;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class AssignmentDetailsDeliverablesFragmentPermissionsDispatcher {
    /**
     * The camera action needs this permission, and request code 0 ties the system's answer back to
     * it.
     */
    private static final String[] PERMISSION_STARTCAMERAINTENT = new String[]{"android.permission.CAMERA"};

    private static final int REQUEST_STARTCAMERAINTENT = 0;

    /**
     * Holds the camera call waiting for an answer; it is set to null as soon as any result with
     * code 0 arrives.
     */
    private static GrantableRequest PENDING_STARTCAMERAINTENT;

    /**
     * The file chooser needs read access to external storage, matched by request code 1.
     */
    private static final String[] PERMISSION_STARTCHOOSEFILEACTIVITYFORRESULT = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    private static final int REQUEST_STARTCHOOSEFILEACTIVITYFORRESULT = 1;

    private static GrantableRequest PENDING_STARTCHOOSEFILEACTIVITYFORRESULT;

    static void startChooseFileActivityForResultWithPermissionCheck(AssignmentDetailsDeliverablesFragment target, Intent chooseFile, int uploadRequestCode) {
        FragmentActivity targetActivity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(targetActivity, PERMISSION_STARTCHOOSEFILEACTIVITYFORRESULT)) {
            target.startChooseFileActivityForResult(chooseFile, uploadRequestCode);
        } else {
            PENDING_STARTCHOOSEFILEACTIVITYFORRESULT = new AssignmentDetailsDeliverablesFragmentStartChooseFileActivityForResultPermissionRequest(target, chooseFile, uploadRequestCode);
            // For the chooser, the fragment may first explain why storage access is needed; it
            // receives the pending request, and calling proceed on it issues the same permission
            // request.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCHOOSEFILEACTIVITYFORRESULT)) {
                target.showRationaleForReadingExternalStorage(PENDING_STARTCHOOSEFILEACTIVITYFORRESULT);
            } else {
                target.requestPermissions(PERMISSION_STARTCHOOSEFILEACTIVITYFORRESULT, REQUEST_STARTCHOOSEFILEACTIVITYFORRESULT);
            }
        }
    }

    static void startCameraIntentWithPermissionCheck(AssignmentDetailsDeliverablesFragment target, int photoRequestCode) {
        FragmentActivity targetActivity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(targetActivity, PERMISSION_STARTCAMERAINTENT)) {
            target.startCameraIntent(photoRequestCode);
        } else {
            PENDING_STARTCAMERAINTENT = new AssignmentDetailsDeliverablesFragmentStartCameraIntentPermissionRequest(target, photoRequestCode);
            // The camera path shows no rationale and asks the system directly.
            target.requestPermissions(PERMISSION_STARTCAMERAINTENT, REQUEST_STARTCAMERAINTENT);
        }
    }

    /**
     * Codes other than 0 and 1 are ignored. The pending call runs only when
     * PermissionUtils.verifyPermissions accepts grantResults; on denial it is simply dropped.
     */
    static void onRequestPermissionsResult(AssignmentDetailsDeliverablesFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTCAMERAINTENT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_STARTCAMERAINTENT != null) {
                        PENDING_STARTCAMERAINTENT.grant();
                    }
                }
                // Cleared after both grant and denial so a later result cannot replay a stale
                // call.
                PENDING_STARTCAMERAINTENT = null;
                break;
            case REQUEST_STARTCHOOSEFILEACTIVITYFORRESULT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_STARTCHOOSEFILEACTIVITYFORRESULT != null) {
                        PENDING_STARTCHOOSEFILEACTIVITYFORRESULT.grant();
                    }
                }
                PENDING_STARTCHOOSEFILEACTIVITYFORRESULT = null;
                break;
            default:
                break;
        }
    }

    private static final class AssignmentDetailsDeliverablesFragmentStartChooseFileActivityForResultPermissionRequest implements GrantableRequest {
        /**
         * The weak reference lets the fragment be garbage-collected while this request sits in a
         * static field; once it is gone, proceed and grant return without doing anything.
         */
        private final WeakReference<AssignmentDetailsDeliverablesFragment> weakTarget;
        private final Intent chooseFile;
        private final int uploadRequestCode;

        private AssignmentDetailsDeliverablesFragmentStartChooseFileActivityForResultPermissionRequest(AssignmentDetailsDeliverablesFragment target, Intent chooseFile, int uploadRequestCode) {
            this.weakTarget = new WeakReference<>(target);
            this.chooseFile = chooseFile;
            this.uploadRequestCode = uploadRequestCode;
        }

        /**
         * Called after the rationale is accepted; it repeats the storage request with code 1 so
         * the answer comes back through onRequestPermissionsResult.
         */
        public void proceed() {
            Fragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(
                    PERMISSION_STARTCHOOSEFILEACTIVITYFORRESULT,
                    REQUEST_STARTCHOOSEFILEACTIVITYFORRESULT
            );
        }

        /**
         * Replays the original chooser call with the intent and request code saved when permission
         * was missing.
         */
        public void grant() {
            AssignmentDetailsDeliverablesFragment target = weakTarget.get();
            if (target == null) return;
            target.startChooseFileActivityForResult(chooseFile, uploadRequestCode);
        }

        public void cancel() {
        }
    }

    private static final class AssignmentDetailsDeliverablesFragmentStartCameraIntentPermissionRequest implements GrantableRequest {
        private final WeakReference<AssignmentDetailsDeliverablesFragment> weakTarget;
        private final int photoRequestCode;

        private AssignmentDetailsDeliverablesFragmentStartCameraIntentPermissionRequest(AssignmentDetailsDeliverablesFragment target, int photoRequestCode) {
            this.weakTarget = new WeakReference<>(target);
            this.photoRequestCode = photoRequestCode;
        }

        public void proceed() {
            Fragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(
                    PERMISSION_STARTCAMERAINTENT,
                    REQUEST_STARTCAMERAINTENT
            );
        }

        /**
         * Replays startCameraIntent with the request code saved when the permission was missing.
         */
        public void grant() {
            AssignmentDetailsDeliverablesFragment target = weakTarget.get();
            if (target == null) return;
            target.startCameraIntent(photoRequestCode);
        }

        public void cancel() {
        }
    }
}
