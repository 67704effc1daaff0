/*
 * Coordinates attaching, replacing, deleting, downloading and signing deliverables for one
 * assignment, and keeps the requirement views in the fragment's container in step with fetched
 * data. A tap on a requirement view records the target in either the attach fields or the update
 * fields, clearing the other set, and then opens the picker sheet with attach codes 1 and 3 or
 * update codes 2 and 4. The picker's activity result comes back through onActivityResult, which
 * routes by request code to the fragment or to the signature upload. Uploads through
 * uploadFromFile then run against whichever target is recorded. Failures go through
 * handleUploadError, whose snackbar retry listener replays the same upload.
 */
package com.evdedor.android.assignmentdetails;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.views.DeliverableRequirementView;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.Deliverable;
import com.evdedor.android.assignments.model.DeliverableRequirement;
import com.evdedor.android.assignments.model.DeliverableRequirementType;
import com.evdedor.android.assignments.model.DeliverablesConfiguration;
import com.evdedor.android.core.service.AssetService;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.core.service.exception.UserFriendlyException;
import com.evdedor.android.profile.UserProvider;
import com.evdedor.android.utils.FileUtils;
import com.evdedor.android.utils.NetworkUtils;
import com.evdedor.android.utils.model.AssignmentUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Responsible for all business logic in AssignmentDetailsDeliverablesFragment
 */
public class DeliverablesFragmentController implements DeliverableRequirementView.DeliverableRequirementViewListener, IDeliverablesFragmentController {

    /**
     * Target requirement and view for a new attachment; set only by onAttachDeliverable, and
     * non-null here means attach mode.
     */
    DeliverableRequirement attachDeliverableRequirement;
    DeliverableRequirementView attachView;
    /**
     * Existing deliverable being replaced, with its requirement and view; set only by
     * onUpdateDeliverable, and cleared whenever attach mode starts.
     */
    Deliverable updateDeliverable;
    DeliverableRequirement updateDeliverableRequirement;
    DeliverableRequirementView updateView;
    /**
     * Placeholder entry shown in attachView while an attach upload runs; handleUploadError and
     * attachDeliverable use it to remove or replace that entry.
     */
    Deliverable uploadingDeliverable;

    /**
     * Owning fragment; supplies the service, assignment data, binding, analytics and delegate used
     * throughout.
     */
    AssignmentDetailsDeliverablesFragment fragment;

    /**
     * Set the containing Fragment
     * @param fragment
     */
    public DeliverablesFragmentController(AssignmentDetailsDeliverablesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Rebuilds only the pending requirement and deliverable models from the JSON strings that
     * onSaveInstanceState wrote under the same keys. The views and the placeholder are not
     * restored, so after recreation attachView and updateView are null and uploads skip view
     * updates. savedInstanceState is dereferenced and must not be null.
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        Gson gson = NetworkUtils.buildGson();
        if(savedInstanceState.getString("ATTACH_DELIVERABLE_REQUIREMENT_KEY") != null) {
            attachDeliverableRequirement = gson.fromJson(savedInstanceState.getString("ATTACH_DELIVERABLE_REQUIREMENT_KEY"), DeliverableRequirement.class);
        }
        if(savedInstanceState.getString("UPDATE_DELIVERABLE_REQUIREMENT_KEY") != null) {
            updateDeliverableRequirement = gson.fromJson(savedInstanceState.getString("UPDATE_DELIVERABLE_REQUIREMENT_KEY"), DeliverableRequirement.class);
        }
        if(savedInstanceState.getString("UPDATE_DELIVERABLE_KEY") != null) {
            updateDeliverable = gson.fromJson(savedInstanceState.getString("UPDATE_DELIVERABLE_KEY"), Deliverable.class);
        }
    }

    /**
     * Writes a key only for a non-null field, so a missing key reads back as null in restoreState
     * and leaves that field unset.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Gson gson = NetworkUtils.buildGson();
        if(attachDeliverableRequirement != null) {
            outState.putString("ATTACH_DELIVERABLE_REQUIREMENT_KEY", gson.toJson(attachDeliverableRequirement));
        }
        if(updateDeliverableRequirement != null) {
            outState.putString("UPDATE_DELIVERABLE_REQUIREMENT_KEY", gson.toJson(updateDeliverableRequirement));
        }
        if(updateDeliverable != null) {
            outState.putString("UPDATE_DELIVERABLE_KEY", gson.toJson(updateDeliverable));
        }
    }

    /**
     * Anything other than RESULT_OK with a known code falls to the else branch and clears the
     * pending state. That includes a successful result with an unknown code such as 6.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK && isRequestCodeValid(requestCode)) {
            // Handlers and the retry listener read extras from data, so a null result is replaced
            // by an empty Intent rather than passed on.
            if (data == null) {
                data = new Intent();
            }

            try {

                // Routing by code: 9 and 8 go to fragment handlers and 5 to the signature upload.
                // Code 2 gets a single image, and the remaining valid codes 1, 3 and 4 take the
                // multiple image path; for example code 4 fails the 9, 8, 5 and 2 tests and
                // reaches multipleImagesUpload.
                if (requestCode == 9) {

                    fragment.handleFileDescriptionUploadResult(data);

                } else if (requestCode == 8) {

                    fragment.handleFasterUploadsActivityResult(data);

                } else if (requestCode == 5) {

                    Uri uri = data.getData();
                    String summary = data.getStringExtra("SUMMARY");
                    String name = data.getStringExtra("NAME");
                    // Uses the attach requirement when one is set, otherwise the update
                    // requirement. updateDeliverable is null in attach mode because
                    // onAttachDeliverable clears it.
                    uploadSignature(
                            uri,
                            name,
                            summary,
                            attachDeliverableRequirement == null ? updateDeliverableRequirement : attachDeliverableRequirement,
                            updateDeliverable
                    );

                } else if (requestCode != 2) {

                    fragment.multipleImagesUpload(requestCode, data);

                } else {

                    fragment.singleImageUpload(requestCode, data);

                }
            } catch (IOException e) {
                // A file read failure gets a retry snackbar that replays this same request code
                // and Intent.
                handleUploadError(requestCode, data, e);
            }
        } else {

            // upload has been cancelled, reset the pending deliverable state
            attachDeliverableRequirement = null;
            attachView = null;
            updateDeliverable = null;
            updateDeliverableRequirement = null;
            updateView = null;
        }
    }

    /**
     * Whitelist of request codes this controller handles; the picker is opened only with 1 to 4,
     * and 5, 8 and 9 come from other screens' results.
     */
    private boolean isRequestCodeValid(int requestCode) {
        return requestCode == 1
                || requestCode == 2
                || requestCode == 3
                || requestCode == 4
                || requestCode == 5
                || requestCode == 8
                || requestCode == 9;
    }

    /**
     * Retry path for intent-based uploads: it resolves the file and name again from the Intent
     * through the fragment and always sends an empty description.
     */
    private void uploadFromIntent(int requestCode, Intent data) {

        try {
            uploadFromFile(
                    requestCode,
                    fragment.getFileToSend(requestCode, data),
                    fragment.getNameToSend(requestCode, data),
                    "");

        } catch (IOException e) {
            // A second failure builds a fresh retry listener with the same code and Intent, so
            // retries can repeat.
            handleUploadError(getListenerForIntent(requestCode, data), e);
        }

    }

    /**
     * When user picks file for upload, store temporary object in deliverables container view
     * and upload file via network
     */
    @Override
    public void uploadFromFile(int requestCode, File fileToSend, String nameToSend, String descriptionToSend) {
        // The millisecond timestamp serves as the placeholder id, as the id sent to
        // createDeliverable, and in the gallery file name; for id 12345 the copy is named
        // deliverable_12345.jpg.
        final Long id = System.currentTimeMillis();

         // Codes 3 and 4 also copy the picked file into the public Pictures directory and ask the
         // media scanner to index it. A failure there is only logged, and the upload still
         // proceeds.
         if (requestCode == 3 || requestCode == 4) {

            File profilePhotoFile = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES) + File.separator + String.format("deliverable_%s.jpg", Long.toString(id)));
            try {
                profilePhotoFile.createNewFile();
                FileUtils.copyFile(fileToSend, profilePhotoFile);

                MediaScannerConnection.scanFile(
                        fragment.getContext(),
                        new String[]{profilePhotoFile.toString()},
                        null,
                        (path, uri) -> {

                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        });
            } catch (IOException e) {
                Timber.e(e, "Exception creating new profile file %s", profilePhotoFile.getAbsolutePath());
            }
        }

        // A placeholder is shown only in attach mode; attachView is null during an update.
        if (fragment.getActivity() != null && attachView != null) {
            fragment.getActivity().runOnUiThread(() -> {

                // Checked again inside the runnable because attachView can be cleared, for example
                // by onUpdateDeliverable, before the UI thread runs it.
                if (attachView != null) {
                    uploadingDeliverable = Deliverable.builder()
                            .name(nameToSend)
                            .uploading(true)
                            .id(id)
                            .description(descriptionToSend)
                            .build();
                    attachView.addDeliverable(uploadingDeliverable);
                }


            });
        }

        // The attach-started analytics event is sent for updates as well as attachments.
        fragment.getAnalyticsHandler().sendAttachStartedAnalytics(fragment.assignmentId);

        // Codes 2 and 4 replace the recorded deliverable, and every other code creates a new one
        // under the attach requirement.
        if (requestCode == 2 || requestCode == 4) {
            updateDeliverable(requestCode, fileToSend, nameToSend);
        } else {
            attachDeliverable(requestCode, fileToSend, nameToSend, id, descriptionToSend);
        }
    }

    /**
     * Forwards to the permissions dispatcher with the fragment; the permissions array itself is
     * not passed on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        AssignmentDetailsDeliverablesFragmentPermissionsDispatcher.onRequestPermissionsResult(fragment, requestCode, grantResults);
    }

    /**
     * After a file is picked from client, save to internal data and upload to assignment
     */
    private void updateDeliverable(final int requestCode, File fileToSend, final String nameToSend) {
        // Without an update target, for example after a cancel cleared it, nothing is sent and no
        // error is shown.
        if (updateDeliverableRequirement != null) {

            // doOnNext runs on the new background thread from subscribeOn, so copying the file
            // into local assets happens off the main thread before the subscriber sees the result.
            // A null result is only logged there and is handled as a failure below.
            fragment.getService().updateDeliverable(fragment.assignmentId, updateDeliverableRequirement, updateDeliverable, nameToSend, "", fileToSend)
                    .doOnNext(deliverable -> {
                        if (deliverable == null) {
                            Timber.e("Error in creating or uploading new Deliverable file");
                        } else {
                            AssetService assetService = new AssetService(EvdeDorApplication.getInstance().getApplicationContext());
                            try {
                                assetService.saveFileToAssets(fileToSend, deliverable);
                            } catch (IOException e) {
                                Timber.e(e, "Failed to copy deliverable to asset folder");
                            }
                        }
                    })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(deliverable -> {
                        if (deliverable == null) {
                            // A null result passes no throwable, so handleUploadError shows no
                            // snackbar in this case.
                            handleUploadError(getListenerForFile(requestCode, fileToSend, nameToSend), null);
                            return;
                        }

                        // The old entry is removed before the server result is added. When
                        // updateView is null the refetch below still refreshes the screen.
                        if (updateView != null) {
                            updateView.deleteDeliverable(updateDeliverable);
                            updateView.addDeliverable(deliverable);
                        }

                        if (fragment.getDelegate() != null) {
                            fragment.getDelegate().showSnackBar(R.string.deliverable_fragment_success_upload);
                            fragment.getDelegate().fetchAssignment();
                        }

                    }, throwable -> handleUploadError(getListenerForFile(requestCode, fileToSend, nameToSend), throwable));
        }
    }

    private void attachDeliverable(final int requestCode, File fileToSend, final String nameToSend, final Long id, String descriptionToSend) {
        // Mirrors updateDeliverable, but creates the deliverable under the attach requirement and
        // passes the same id that the placeholder uses.
        if (attachDeliverableRequirement != null) {
            fragment.getService().createDeliverable(fragment.assignmentId, attachDeliverableRequirement, id, nameToSend, descriptionToSend, fileToSend)
                    .doOnNext(deliverable -> {
                        if (deliverable == null) {
                            Timber.e("Error in creating or uploading new Deliverable file");
                        } else {
                            AssetService assetService = new AssetService(EvdeDorApplication.getInstance().getApplicationContext());
                            try {
                                assetService.saveFileToAssets(fileToSend, deliverable);
                            } catch (IOException e) {
                                Timber.e(e, "Failed to copy deliverable to asset folder");
                            }
                        }
                    })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(deliverable -> {
                        if (deliverable == null) {
                            handleUploadError(getListenerForFile(requestCode, fileToSend, nameToSend), null);
                            return;
                        }

                        fragment.getAnalyticsHandler().sendAttachSuccessAnalytics(fragment.assignment, deliverable.getUuid());

                        // Upload date and uploader are stamped locally from the current time and
                        // current user before the entry replaces the placeholder.
                        deliverable = deliverable.withUploadDate(System.currentTimeMillis()).withUploadedBy(UserProvider.getInstance().getUser().getName());

                        if (attachView != null) {
                            // Swaps the placeholder added in uploadFromFile for the server's
                            // deliverable.
                            attachView.replaceDeliverable(uploadingDeliverable, deliverable);
                        }
                        // Cleared so that a later handleUploadError does not delete a real entry,
                        // since it removes the last entry whenever a placeholder is pending.
                        uploadingDeliverable = null;

                        if (fragment.getDelegate() != null) {
                            fragment.getDelegate().showSnackBar(R.string.deliverable_fragment_success_upload);
                            fragment.getDelegate().fetchAssignment();
                        }

                    }, throwable -> handleUploadError(getListenerForFile(requestCode, fileToSend, nameToSend), throwable));
        }
    }

    private void uploadSignature(Uri signatureURI, String name, String description, DeliverableRequirement requirement, Deliverable deliverable) {
        // A non-positive assignment id means there is nothing to attach the signature to, so only
        // an error toast is shown.
        if (fragment.assignmentId > 0) {
            EvdeDorService service = fragment.getService();
            // The web view sign-in result is needed as input to uploadSignature. Its callbacks run
            // on the computation scheduler, which is why errors here go through
            // showSignatureUploadError rather than a direct toast.
            service.signinWebview()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(webViewLogin -> {

                        try {
                            // Reads the whole signature image from the content URI into memory and
                            // Base64-encodes it for the request body.
                            InputStream in = EvdeDorApplication.getInstance().getContentResolver().openInputStream(signatureURI);
                            ByteArrayOutputStream os = new ByteArrayOutputStream();
                            FileUtils.copyAndClose(in, os);
                            byte[] buffer = os.toByteArray();
                            byte[] encoded = Base64.encode(buffer, Base64.DEFAULT);

                            // Both values stay null for an attachment. For an update the index is
                            // the deliverable's position in the requirement's list, and indexOf
                            // returns -1 when no element equals it.
                            Long deliverableRequirementId = null;
                            Integer index = null;
                            if (requirement != null) {
                                deliverableRequirementId = requirement.getId();
                                if (deliverable != null) {
                                    index = requirement.getDeliverables().indexOf(deliverable);
                                }
                            }

                            // The encoded bytes are sent as a data URI with a PNG media type.
                            service.uploadSignature(
                                    fragment.assignmentId,
                                    webViewLogin,
                                    deliverableRequirementId,
                                    index,
                                    description,
                                    name,
                                    "data:image/png;base64," + new String(encoded)) // base64 encoded
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(rawJson -> {
                                        // Observed on the main thread, so the snackbar and refetch
                                        // run directly.
                                        if (fragment.getDelegate() != null) {
                                            fragment.getDelegate().showSnackBar(R.string.deliverable_fragment_success_upload_signature);
                                            fragment.getDelegate().fetchAssignment();
                                        }
                                    }, throwable -> {
                                        Timber.e(throwable);
                                        Toast.makeText(EvdeDorApplication.getInstance(), R.string.deliverable_fragment_error_upload_signature, Toast.LENGTH_SHORT).show();
                                    });


                        } catch (IOException e) {
                            // Failure to read the image is logged and reported with the same
                            // signature error toast.
                            e.printStackTrace();
                            showSignatureUploadError();
                        }
                    }, throwable -> {
                        Timber.e(throwable);
                        showSignatureUploadError();
                    });
        } else {
            Toast.makeText(EvdeDorApplication.getInstance(), R.string.deliverable_fragment_error_upload_signature, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts to the main looper so it can be called from the computation thread callbacks in
     * uploadSignature.
     */
    private void showSignatureUploadError() {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(EvdeDorApplication.getInstance(), R.string.deliverable_fragment_error_upload_signature, Toast.LENGTH_SHORT).show());
    }

    /**
     * Retry listener that repeats the upload with the same file and name but an empty description.
     * It also drops the fragment's snackbar reference, since the snackbar has just been acted on.
     */
    public View.OnClickListener getListenerForFile(int requestCode, File fileToSend, String nameToSend) {
        return v -> {
            uploadFromFile(requestCode, fileToSend, nameToSend, "");
            fragment.deliverableFailureSnackbar = null;
        };
    }

    /**
     * Same as getListenerForFile, but it resolves the file again from the Intent through
     * uploadFromIntent.
     */
    public View.OnClickListener getListenerForIntent(int requestCode, Intent data) {
        return v -> {
            uploadFromIntent(requestCode, data);
            fragment.deliverableFailureSnackbar = null;
        };
    }

    /**
     * Convenience overload that builds an intent-based retry listener.
     */
    private void handleUploadError(int requestCode, Intent data, Throwable e) {
        handleUploadError(getListenerForIntent(requestCode, data), e);
    }

    /**
     * Removes the pending deliverable and shows a retry snackbar for the given throwable
     * @param retryListener
     */
    private void handleUploadError(View.OnClickListener retryListener, Throwable e) {
        // Failure analytics are sent even when no throwable is given.
        fragment.sendUploadFailureAnalytics(e);

        Activity activity = fragment.getActivity();
        if (activity != null) {
            // Posted to the UI thread because callers include background callbacks.
            activity.runOnUiThread(() -> {

                // Removes the last entry of attachView, relying on the placeholder being the most
                // recently added entry.
                if (uploadingDeliverable != null) {
                    if (attachView != null) {
                        attachView.deleteLastDeliverable();
                    }
                    uploadingDeliverable = null;
                }

                if (fragment.getView() != null) {
                    // With a null throwable only the placeholder is removed and no snackbar
                    // appears.
                    if (e != null) {

                        String errorString;
                        // A UserFriendlyException's message is shown as is; any other error shows
                        // the generic upload error text.
                        if (e instanceof UserFriendlyException) {
                            errorString = e.getMessage();
                        } else {
                            errorString = EvdeDorApplication.getInstance().getString(R.string.deliverable_fragment_error_upload);
                        }
                        // The indefinite snackbar stays until it is acted on or dismissed. It is
                        // stored on the fragment so hideDeliverableFailureSnackbar can dismiss it
                        // when a new attach or update starts.
                        fragment.deliverableFailureSnackbar = Snackbar.make(fragment.getView(), errorString, Snackbar.LENGTH_INDEFINITE)
                                .setAction(R.string.global_try_again, retryListener);
                        fragment.deliverableFailureSnackbar.show();
                    }
                }
            });
        }
    }

    /**
     * Enters attach mode: records the target and clears every update field, so uploadFromFile and
     * onActivityResult see only one target.
     */
    @Override
    public void onAttachDeliverable(DeliverableRequirement deliverableRequirement, DeliverableRequirementView view) {
        fragment.hideDeliverableFailureSnackbar();


        attachDeliverableRequirement = deliverableRequirement;
        attachView = view;

        updateDeliverableRequirement = null;
        updateView = null;
        updateDeliverable = null;

        // Print sign-off needs a SIGN_OFF requirement and the assignment flag to be Boolean true;
        // a null flag counts as false.
        boolean isPrintSignOffEnabled = deliverableRequirement.getDeliverableRequirementType() == DeliverableRequirementType.SIGN_OFF
                && fragment.assignment.getEnablePrintSignature() != null
                && fragment.assignment.getEnablePrintSignature();

        // Opens the picker with codes 1 and 3, which uploadFromFile treats as attach codes.
        fragment.showAttachBottomSheet(1, 3, isPrintSignOffEnabled);
    }

    /**
     * Deletes only after the user confirms in a dialog, and only while the fragment is added and
     * has a context.
     */
    @Override
    public void onDeleteDeliverable(final DeliverableRequirementView view, final DeliverableRequirement deliverableRequirement, final Deliverable deliverable) {

        if (fragment.isAdded() && fragment.getContext() != null) {
            new MaterialDialog.Builder(fragment.getContext())
                    .positiveText(R.string.global_delete)
                    .onPositive((dialog, which) -> {
                        fragment.getService().deleteDeliverable(fragment.assignmentId, deliverable)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(result -> {
                                            if (!result.isError()) {
                                                Toast.makeText(
                                                        EvdeDorApplication.getInstance().getApplicationContext(),
                                                        R.string.deliverable_fragment_delete_deliverable,
                                                        Toast.LENGTH_SHORT
                                                ).show();

                                                // On success the deliverable is removed from the
                                                // requirement's model list and from the view before
                                                // the assignment is fetched again.
                                                deliverableRequirement.getDeliverables().remove(deliverable);
                                                view.deleteDeliverable(deliverable);

                                                if (fragment.getDelegate() != null) {
                                                    fragment.getDelegate().fetchAssignment();
                                                }
                                            } else {
                                                // A result that reports an error, and an error in
                                                // the stream itself, both end in the same delete
                                                // error toast; only the stream error is also sent to
                                                // analytics.
                                                Timber.e(result.error(), "Error in deleting deliverable");
                                                Toast.makeText(
                                                        EvdeDorApplication.getInstance().getApplicationContext(),
                                                        R.string.deliverable_fragment_error_delete,
                                                        Toast.LENGTH_SHORT
                                                ).show();
                                            }

                                        }
                                        , throwable -> {
                                            fragment.getAnalyticsHandler().sendRxFailureAnalytics(
                                                    EvdeDorApplication.getInstance().getString(R.string.assignment_details_deliverables_fragment_analytics_delete_deliverable),
                                                    EvdeDorApplication.getInstance().getString(R.string.deliverable_fragment_error_delete),
                                                    throwable
                                            );
                                            Timber.e(throwable, "Error in deleting deliverable");
                                            Toast.makeText(
                                                    EvdeDorApplication.getInstance().getApplicationContext(),
                                                    R.string.deliverable_fragment_error_delete,
                                                    Toast.LENGTH_SHORT
                                            ).show();
                                        });
                    })
                    .negativeText(android.R.string.cancel)
                    .onNegative((dialog, which) -> dialog.cancel())
                    .content(R.string.deliverables_fragment_delete_message)
                    .show();
        }
    }

    /**
     * Downloading or opening is left entirely to the fragment's asset service.
     */
    @Override
    public void onDownloadDeliverable(final Deliverable deliverable) {
        fragment.assetService.downloadOrOpenAsset(deliverable, fragment.getService());
    }

    /**
     * Enters update mode: records the requirement, view and deliverable to replace and clears the
     * attach fields.
     */
    @Override
    public void onUpdateDeliverable(DeliverableRequirement deliverableRequirement, DeliverableRequirementView view, Deliverable deliverable) {
        fragment.hideDeliverableFailureSnackbar();

        updateDeliverableRequirement = deliverableRequirement;
        updateView = view;
        updateDeliverable = deliverable;

        attachView = null;
        attachDeliverableRequirement = null;

        boolean isPrintSignOffEnabled = deliverableRequirement.getDeliverableRequirementType() == DeliverableRequirementType.SIGN_OFF
                && fragment.assignment.getEnablePrintSignature() != null
                && fragment.assignment.getEnablePrintSignature();

        // Codes 2 and 4 route uploadFromFile to updateDeliverable.
        fragment.showAttachBottomSheet(2, 4, isPrintSignOffEnabled);
    }

    /**
     * Rebuilds the requirement views from a freshly fetched assignment;
     * getDeliverablesConfiguration must not return null here.
     */
    @Override
    public void onAssignmentFetched(Assignment assignment) {
        DeliverablesConfiguration configuration = assignment.getDeliverablesConfiguration();

        DeliverablesConfigurationUtils.updateInstructions(fragment, assignment);

        // Update all deliverable requirement Views
        updateDeliverablesContainer(configuration.getDeliverableRequirements());

        // Update Time Left until Deadline
        DeliverablesConfigurationUtils.updateDeadline(fragment, assignment);

        // Attach visibility is reapplied to every view, because reused views otherwise keep the
        // value from when they were built.
        final int count = fragment.binding.fragmentAssignmentDeliverablesRequirementContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            DeliverableRequirementView requirementView = (DeliverableRequirementView) fragment.binding.fragmentAssignmentDeliverablesRequirementContainer.getChildAt(i);

            requirementView.setShowAttached(AssignmentUtils.showDeliverableAttach(assignment));
        }
    }

    /**
     * Refresh list of deliverables
     * @param deliverableRequirements
     */
    private void updateDeliverablesContainer(List<DeliverableRequirement> deliverableRequirements) {
        // Reuses child views by position. With 5 views and 3 requirements, views 0 to 2 are
        // rebound and removeViews(3, 2) drops the rest. With 2 views and 4 requirements, 2 views
        // are rebound and 2 new ones are added. Equal counts take the second branch.
        final int childCount = fragment.binding.fragmentAssignmentDeliverablesRequirementContainer.getChildCount();
        // A null list counts as zero requirements, which removes every existing view.
        final int count = deliverableRequirements != null ? deliverableRequirements.size() : 0;

        if (childCount > count) {
            for (int i = 0; i < childCount; i++) {
                if (i < count) {
                    final DeliverableRequirementView requirementView = (DeliverableRequirementView) fragment.binding.fragmentAssignmentDeliverablesRequirementContainer.getChildAt(i);

                    DeliverableRequirement requirement = deliverableRequirements.get(i);
                    // A null deliverables list is replaced with an empty one and written back, so
                    // the caller's list is changed and must be mutable.
                    if (requirement.getDeliverables() == null){
                        deliverableRequirements.set(i, requirement.withDeliverables(new ArrayList<>()));
                    }

                    requirementView.setDeliverableRequirement(deliverableRequirements.get(i));
                } else {
                    // removeViews drops everything from i onward, so the loop must stop here
                    // rather than keep indexing removed children.
                    fragment.binding.fragmentAssignmentDeliverablesRequirementContainer.removeViews(i, childCount - i);
                    // all remaining views are removed at once
                    break;
                }
            }
        } else {
            for (int i = 0; i < count; i++) {
                if (i < childCount) {
                    final DeliverableRequirementView requirementView = (DeliverableRequirementView) fragment.binding.fragmentAssignmentDeliverablesRequirementContainer.getChildAt(i);

                    DeliverableRequirement requirement = deliverableRequirements.get(i);
                    if (requirement.getDeliverables() == null){
                        deliverableRequirements.set(i, requirement.withDeliverables(new ArrayList<>()));
                    }

                    requirementView.setDeliverableRequirement(deliverableRequirements.get(i));
                } else {
                    // New views take their attach visibility from the fragment's current
                    // assignment at construction.
                    DeliverableRequirementView requirementView = new DeliverableRequirementView(fragment.getContext(), AssignmentUtils.showDeliverableAttach(fragment.assignment));

                    DeliverableRequirement requirement = deliverableRequirements.get(i);
                    if (requirement.getDeliverables() == null){
                        deliverableRequirements.set(i, requirement.withDeliverables(new ArrayList<>()));
                    }

                    requirementView.setDeliverableRequirement(deliverableRequirements.get(i));
                    // The listener is set only on newly created views; reused views keep the one
                    // set when they were created.
                    requirementView.setDeliverableRequirementViewListener(this);
                    fragment.binding.fragmentAssignmentDeliverablesRequirementContainer.addView(requirementView);
                }
            }
        }

        // We don't need a divider for the last item
        if (fragment.binding.fragmentAssignmentDeliverablesRequirementContainer.getChildCount() > 0) {
            ((DeliverableRequirementView) fragment.binding.fragmentAssignmentDeliverablesRequirementContainer.getChildAt(fragment.binding.fragmentAssignmentDeliverablesRequirementContainer.getChildCount() - 1)).removeDivider();
        }
    }
}
