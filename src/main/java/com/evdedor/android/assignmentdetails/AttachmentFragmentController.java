/*
 * Runs the attachments section of an assignment's deliverables screen for its fragment. It shows
 * or hides the attach controls, builds one DeliverableView per attachment, and runs uploads and
 * deletions through the fragment's service. Picker results arrive in onActivityResult and fragment
 * helpers turn them into a file. uploadFromFile then adds a placeholder row, uploads on a new
 * thread and reports back on the main thread. Failures go to handleAttachingError, which drops the
 * placeholder and shows a retry Snackbar whose listener repeats the upload; uploadingView and the
 * fragment's deliverableFailureSnackbar are the state these paths share.
 */
package com.evdedor.android.assignmentdetails;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.views.DeliverableView;
import com.evdedor.android.assignments.model.Asset;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.IAsset;
import com.evdedor.android.core.service.AssetService;
import com.evdedor.android.core.service.exception.UserFriendlyException;
import com.evdedor.android.utils.FileUtils;
import com.evdedor.android.utils.model.AssignmentUtils;

import java.io.File;
import java.io.IOException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class AttachmentFragmentController implements IDeliverablesFragmentController, DeliverableView.DeliverableViewListener {

    /**
     * Owning fragment, whose binding, service, assignment fields and helper methods almost every
     * method here reads directly.
     */
    AssignmentDetailsDeliverablesFragment fragment;
    /**
     * Placeholder row for the most recent upload. uploadFromFile sets it on the UI thread, and
     * handleAttachingError removes and clears it when that upload fails.
     */
    private DeliverableView uploadingView;

    public AttachmentFragmentController(AssignmentDetailsDeliverablesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed pickers are ignored, with no error shown.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A null result is replaced with an empty Intent, so neither the fragment handlers nor a
        // retry listener built from it receive null.
        if (data == null) {
            data = new Intent();
        }
        try {
            // Codes 6 and 7 are the ones onAttachClicked passes to the attach sheet. Any code
            // outside 6 to 9 matches no case and does nothing.
            switch (requestCode) {
                case 6: // single image
                    fragment.singleImageUpload(requestCode, data);
                    break;
                case 7: // multiple images
                    fragment.multipleImagesUpload(requestCode, data);
                    break;
                case 8: // faster uploads
                    fragment.handleFasterUploadsActivityResult(data);
                    break;
                case 9: // file description
                    fragment.handleFileDescriptionUploadResult(data);
                    break;
            }
        } catch (IOException e) {
            // The retry listener goes through uploadFromIntent with the same Intent rather than
            // repeating the fragment handler that failed.
            handleAttachingError(getListenerForIntent(requestCode, data), e);
        }
    }

    /**
     * Resolves the file and display name from a picker Intent through the fragment and uploads
     * them with an empty description. An IOException gets a retry listener that calls this method
     * again with the same arguments.
     */
    private void uploadFromIntent(int requestCode, Intent data) {
        try {
            File deliverableFile = fragment.getFileToSend(requestCode, data);
            String fileName = fragment.getNameToSend(requestCode, data);
            uploadFromFile(requestCode, deliverableFile, fileName, "");
        } catch (IOException e) {
            handleAttachingError(getListenerForIntent(requestCode, data), e);
        }
    }

    /**
     * Uploads a file as a new attachment. It returns at once, with no placeholder, analytics or
     * request, when the fragment's size check rejects the file.
     */
    @Override
    public void uploadFromFile(int requestCode, File deliverableFile, String fileName, String description) {
        //giving this a check on file size
        if (fragment.checkForFileTooLarge(deliverableFile)) {
            return;
        }

        // The current time in milliseconds is the id of both the placeholder asset and the
        // createAttachment request.
        final Long assetId = System.currentTimeMillis();

        // Single-image picks are also copied into the shared Pictures directory as
        // deliverable_<millis>.jpg and passed to the media scanner. A copy failure is only logged,
        // and the upload continues with the original file.
        if (requestCode == 6) {
            File profileFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + String.format("deliverable_%s.jpg", Long.toString(System.currentTimeMillis())));
            try {
                profileFile.createNewFile();
                FileUtils.copyFile(deliverableFile, profileFile);
                MediaScannerConnection.scanFile(fragment.getContext(),
                        new String[]{profileFile.toString()}, null,
                        (path, uri) -> {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        });
            } catch (IOException e) {
                Timber.e(e, "Exception creating new profile file %s", profileFile.getAbsolutePath());
            }
        }

        // The placeholder is built on the UI thread and skipped entirely when the fragment has no
        // activity.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(() -> {
                // uploading(true) and the timestamp id mark a temporary row. A later
                // onAssignmentFetched clears the container, and this placeholder goes with it.
                Asset asset = Asset.builder().name(fileName).uploading(true).id(assetId).build();
                uploadingView = new DeliverableView(fragment.getContext());
                fragment.binding.fragmentAssignmentAttachmentsContainer.addView(uploadingView);
                // Runs after addView, so the empty label hides once the placeholder is present.
                refreshAttachmentEmptyView();

                AttachmentDeliverableViewDelegate delegate = new AttachmentDeliverableViewDelegate();
                delegate.asset = asset;
                uploadingView.setDeliverable(asset, delegate, false, false);
            });
        }

        fragment.getAnalyticsHandler().sendAttachStartedAnalytics(fragment.assignmentId);
        fragment.getService().createAttachment(fragment.assignmentId, assetId, fileName, description, deliverableFile)
                .doOnNext(addedDeliverable -> {
                    // doOnNext runs on the worker thread chosen by subscribeOn, before observeOn
                    // moves delivery to the main thread, so the asset copy stays off the UI
                    // thread. A null result skips the copy, and the subscriber below turns it into
                    // an error.
                    if (addedDeliverable == null) {
                        Timber.e("Error in creating or uploading new Deliverable file");
                        return;
                    }
                    //if upload was successful save the file to assets
                    AssetService as = new AssetService(EvdeDorApplication.getInstance().getApplicationContext());
                    // A failed local copy is only logged; the upload still counts as a success.
                    try {
                        as.saveFileToAssets(deliverableFile, addedDeliverable);
                    } catch (IOException e) {
                        Timber.e(e, "Failed to copy deliverable to asset folder");
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addedDeliverable -> {
                    // A null deliverable from the service counts as a failed upload with no
                    // throwable, so the generic error message is shown.
                    if (addedDeliverable == null) {
                        handleAttachingError(getListenerForFile(requestCode, deliverableFile, fileName), null);
                    } else {
                        fragment.getAnalyticsHandler().sendAttachSuccessAnalytics(fragment.assignment, addedDeliverable.getUuid());
                        // The success Snackbar and the refresh need a delegate. The analytics
                        // event above is sent either way.
                        if (fragment.getDelegate() != null) {
                            fragment.getDelegate().showSnackBar(R.string.deliverable_fragment_success_upload);
                            fragment.getDelegate().fetchAssignment();
                        }
                    }
                }, throwable -> {
                    // A stream error also ends in handleAttachingError, with the same file-based
                    // retry.
                    handleAttachingError(getListenerForFile(requestCode, deliverableFile, fileName), throwable);
                });
    }

    /**
     * Rebuilds the section from a fetched assignment. Attach controls and the list follow
     * AssignmentUtils.showDeliverableAttach. Instructions depend on a deliverables configuration
     * that has requirements. Requirement and deadline views are always hidden.
     */
    @Override
    public void onAssignmentFetched(Assignment assignment) {
        boolean allowsAttach = AssignmentUtils.showDeliverableAttach(assignment);

        if (allowsAttach) {
            fragment.binding.viewDeliverableRequirementsAttachmentsAttach.setVisibility(View.VISIBLE);
            fragment.binding.viewDeliverableRequirementsAttachmentsAttach.setOnClickListener(view -> onAttachClicked());
            fragment.binding.fragmentAssignmentDeliverablesAttachmentsTitle.setVisibility(View.VISIBLE);
            fragment.binding.fragmentAssignmentAttachmentsContainer.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps these views' space in the layout. Because the container is no longer
            // VISIBLE, refreshAttachmentEmptyView then hides the empty label too.
            fragment.binding.viewDeliverableRequirementsAttachmentsAttach.setVisibility(View.INVISIBLE);
            fragment.binding.fragmentAssignmentDeliverablesAttachmentsTitle.setVisibility(View.INVISIBLE);
            fragment.binding.fragmentAssignmentAttachmentsContainer.setVisibility(View.INVISIBLE);
        }

        if (assignment.getDeliverablesConfiguration() == null || assignment.getDeliverablesConfiguration().getDeliverableRequirements() == null) {
            fragment.binding.fragmentAssignmentDeliverablesInstructionsEmpty.setVisibility(View.VISIBLE);
            fragment.binding.fragmentAssignmentDeliverablesInstructions.setVisibility(View.GONE);
        } else {
            fragment.binding.fragmentAssignmentDeliverablesInstructionsEmpty.setVisibility(View.GONE);
            fragment.binding.fragmentAssignmentDeliverablesInstructions.setVisibility(View.VISIBLE);
            DeliverablesConfigurationUtils.updateInstructions(fragment, assignment);
        }

        fragment.binding.fragmentAssignmentDeliverablesTitle.setVisibility(View.GONE);
        fragment.binding.fragmentAssignmentDeliverablesRequirementContainer.setVisibility(View.GONE);
        fragment.binding.fragmentAssignmentDeliverablesDeadline.setVisibility(View.GONE);
        fragment.binding.fragmentAssignmentDeliverablesDeadlineRemind.setVisibility(View.GONE);
        fragment.binding.fragmentAssignmentDeliverablesDeadlineIcon.setVisibility(View.GONE);

        // With a null list the existing rows stay. Otherwise the container is cleared, upload
        // placeholder included, and one row is added per attachment in list order. handleDelete
        // relies on that order to map a list index to a child view.
        if (assignment.getAttachments() != null) {
            fragment.binding.fragmentAssignmentAttachmentsContainer.removeAllViews();
            for (Asset deliverableAsset : assignment.getAttachments()) {
                DeliverableView deliverableView = new DeliverableView(fragment.getContext());
                AttachmentDeliverableViewDelegate delegate = new AttachmentDeliverableViewDelegate();
                // Rows get this controller as their listener for download, update and delete
                // clicks. allowsAttach goes to setDeliverable with the asset.
                deliverableView.setDeliverableViewListener(this);
                delegate.asset = deliverableAsset;
                deliverableView.setDeliverable(deliverableAsset, delegate, false, allowsAttach);
                fragment.binding.fragmentAssignmentAttachmentsContainer.addView(deliverableView);
            }
        }

        // Runs last, so it sees the final container visibility and child count.
        refreshAttachmentEmptyView();
    }

    /**
     * Passes the multiple-image code 7 and the single-image code 6, which come back through
     * onActivityResult.
     */
    private void onAttachClicked() {
        fragment.showAttachBottomSheet(7, 6, false);
    }

    @Override
    public void onDownloadClicked(IAsset deliverable) {
        fragment.assetService.downloadOrOpenAsset(deliverable, fragment.getService());
    }

    /**
     * Does nothing for attachments; AttachmentDeliverableViewDelegate hides the replace menu item.
     */
    @Override
    public void onUpdateClicked(IAsset deliverable) {
    }

    @Override
    public void onDeleteClicked(IAsset deliverable) {
        // The confirmation dialog opens only while the fragment is added and has a context;
        // otherwise the click is dropped.
        if (fragment.isAdded() && fragment.getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext())
                    .setPositiveButton(R.string.global_delete, (dialog, which) -> handleDelete(deliverable))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                    .setMessage(R.string.deliverables_fragment_delete_message);
            builder.show();
        }
    }

    /**
     * Deletes an attachment on the server, then removes it from the local list and the container.
     * The cast expects Asset rows, which is what onAssignmentFetched and uploadFromFile create.
     */
    public void handleDelete(IAsset deliverable) {
        fragment.getService().deleteAttachment(fragment.assignmentId, (Asset) deliverable)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deletedWorkFile -> {
                    // There are two failure paths. An error carried inside the result is logged
                    // and toasted, while a stream error below also sends failure analytics.
                    if (!deletedWorkFile.isError()) {
                        Toast.makeText(EvdeDorApplication.getInstance().getApplicationContext(),
                                R.string.deliverable_fragment_delete_deliverable, Toast.LENGTH_SHORT).show();

                        // The index is taken before removal, so it still points at the matching
                        // row. For example, deleting the second of three attachments gives
                        // position 1, and child 1 of the container is removed.
                        int position = fragment.assignment.getAttachments().indexOf(deliverable);
                        fragment.assignment.getAttachments().remove(deliverable);
                        fragment.binding.fragmentAssignmentAttachmentsContainer.removeViewAt(position);
                        refreshAttachmentEmptyView();
                        if (fragment.getDelegate() != null) {
                            fragment.getDelegate().fetchAssignment();
                        }
                    } else {
                        Timber.e(deletedWorkFile.error(), "Error in deleting deliverable");
                        Toast.makeText(EvdeDorApplication.getInstance().getApplicationContext(),
                                R.string.deliverable_fragment_error_delete, Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    fragment.getAnalyticsHandler().sendRxFailureAnalytics(
                            EvdeDorApplication.getInstance().getString(R.string.assignment_details_deliverables_fragment_analytics_delete_deliverable),
                            EvdeDorApplication.getInstance().getString(R.string.deliverable_fragment_error_delete), throwable);

                    Timber.e(throwable, "Error in deleting deliverable");
                    Toast.makeText(EvdeDorApplication.getInstance().getApplicationContext(),
                            R.string.deliverable_fragment_error_delete, Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Saves nothing, and restoreState restores nothing, so uploadingView starts as null after
     * recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // nothing to do here; intentionally empty
    }

    /**
     * Shows the empty label only when the container is both VISIBLE and has no children. For
     * example, an INVISIBLE empty container leaves the label GONE.
     */
    private void refreshAttachmentEmptyView() {
        if (fragment.binding.fragmentAssignmentAttachmentsContainer.getChildCount() == 0 &&
                fragment.binding.fragmentAssignmentAttachmentsContainer.getVisibility() == View.VISIBLE) {
            fragment.binding.fragmentAssignmentDeliverablesAttachmentsEmpty.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.fragmentAssignmentDeliverablesAttachmentsEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards permission results to the permissions dispatcher.
     *
     * @param requestCode  The request code of the permission request.
     * @param permissions  The requested permissions.
     * @param grantResults The grant results for the corresponding permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permissions array is not passed on; the dispatcher gets the fragment, the request
        // code and the grant results.
        AssignmentDetailsDeliverablesFragmentPermissionsDispatcher.onRequestPermissionsResult(fragment, requestCode, grantResults);
    }

    /**
     * Reports a failed upload. Analytics are sent on the calling thread, then the UI work is
     * posted with runOnUiThread, which is skipped when the fragment has no activity. The throwable
     * is null when the service returned a null result.
     */
    private void handleAttachingError(View.OnClickListener onTryAgainClickListener, Throwable throwable) {
        fragment.sendUploadFailureAnalytics(throwable);
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(() -> {
                if (uploadingView != null) {
                    fragment.binding.fragmentAssignmentAttachmentsContainer.removeView(uploadingView);
                    refreshAttachmentEmptyView();
                    uploadingView = null;
                }
                if (fragment.getView() != null) {
                    String snackMessage;
                    // Only a UserFriendlyException shows its own message. Null and any other
                    // throwable get the generic upload error.
                    if (throwable instanceof UserFriendlyException) {
                        snackMessage = throwable.getMessage();
                    } else {
                        snackMessage = EvdeDorApplication.getInstance().getString(R.string.deliverable_fragment_error_upload);
                    }
                    // LENGTH_INDEFINITE keeps the retry action on screen until it is used or
                    // dismissed. The Snackbar is stored on the fragment, and both retry listeners
                    // clear that field when tapped.
                    fragment.deliverableFailureSnackbar = Snackbar
                            .make(fragment.getView(), snackMessage, Snackbar.LENGTH_INDEFINITE)
                            .setAction(R.string.global_try_again, onTryAgainClickListener);
                    fragment.deliverableFailureSnackbar.show();
                }
            });
        }
    }

    /**
     * Builds a retry action that repeats uploadFromFile with the captured file and name and an
     * empty description.
     */
    public View.OnClickListener getListenerForFile(final int requestCode, final File deliverableFile, final String fileName) {
        return view -> {
            uploadFromFile(requestCode, deliverableFile, fileName, "");
            fragment.deliverableFailureSnackbar = null;
        };
    }

    /**
     * Retry action for failures that happen before a file was resolved; it runs uploadFromIntent
     * again on the same Intent.
     */
    public View.OnClickListener getListenerForIntent(final int requestCode, final Intent data) {
        return view -> {
            uploadFromIntent(requestCode, data);
            fragment.deliverableFailureSnackbar = null;
        };
    }

    /**
     * Shows an attachment's description and hides the replace action.
     */
    static class AttachmentDeliverableViewDelegate implements DeliverableView.IDeliverableViewDelegate {
        /**
         * Must be set before the view calls either method, since updateActionTextView reads it
         * unchecked. Each creation site in this class assigns it before setDeliverable.
         */
        Asset asset;

        @Override
        public void updateActionTextView(TextView actionTextView) {
            actionTextView.setText(asset.getDescription());
        }

        @Override
        public void updateMenuItem(MenuItem item) {
            if (item.getItemId() == R.id.deliverable_menu_replace) {
                item.setVisible(false);
            }
        }
    }
}
