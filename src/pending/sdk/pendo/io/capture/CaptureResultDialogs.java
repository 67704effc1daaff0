package sdk.pendo.io.capture;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import sdk.pendo.io.R;
import sdk.pendo.io.dialogs.ErrorDialogFragment;
import sdk.pendo.io.dialogs.ProgressDialogFragment;
import sdk.pendo.io.tracking.ActivityTracker;
import sdk.pendo.io.views.listener.FloatingListenerButton;

/**
 * Shows the result of a capture.
 * Adds the fail and success dialogs to the screen.
 */
public class CaptureResultDialogs {

    /**
     * Shows the capture failure dialog.
     */
    public static void showCaptureFailure() {
        //Clear the current dialog fragment.
        FloatingListenerButton.clearDialogFragment();
        final Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        ErrorDialogFragment.newInstance(R.layout.pnd_capture_fail, R.id.imageViewFail)
                .show(activity.getFragmentManager(), "error");
    }

    /**
     * Shows the capture success dialog in place of the progress dialog.
     */
    public static void showCaptureSuccess() {

        final Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        // With no activity there is no UI thread to post to, so the pending dialog is only
        // cleared.
        if (activity == null) {
            //Clear the current dialog fragment.
            FloatingListenerButton.clearDialogFragment();
            return;
        }

        final ProgressDialogFragment progressDialog = FloatingListenerButton.getProgressDialog();

        // Runs on the UI thread so the views can be touched and the Handler below binds to the
        // main looper.
        activity.runOnUiThread(() -> {


            // If the progress dialog is gone or hidden, nothing is shown and no auto-close is
            // scheduled.
            if (progressDialog == null || progressDialog.getDialog() == null || !progressDialog.getDialog().isShowing()) {
                return;
            }

            final Dialog dialog = progressDialog.getDialog();
            // Reuses the progress dialog instead of opening a new fragment, so clearing it closes
            // the success view.
            dialog.setContentView(R.layout.pnd_capture_successful);

            // Close the dialog automatically after five seconds.
            new Handler().postDelayed(FloatingListenerButton::clearDialogFragment, 5000);

            ((View) ((ImageView) dialog.findViewById(R.id.imageViewSuccess)).
                    getParent()).setOnClickListener(view -> FloatingListenerButton.clearDialogFragment());

            dialog.show();

        });
    }
}
