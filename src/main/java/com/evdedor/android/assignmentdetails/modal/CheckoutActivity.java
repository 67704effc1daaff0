/*
 * Collects a checkout note and records an assignment checkout together with the device location
 * when one is needed. onCreate inflates the binding, injects the service and the location handler,
 * and loads the cached assignment named by the "id" extra; once it arrives, configureViews shows
 * the contact prompt, the instructions and the note hint. The checkmark calls
 * dataHandler.fetchData, and the DataHandler was built with submitCheckoutRequest as its callback.
 * That method checks the note, picks a location and calls checkout. Success returns RESULT_OK and
 * finishes, a failure sends analytics and shows a toast, and a failed assignment load closes the
 * screen at once.
 */
package com.evdedor.android.assignmentdetails.modal;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.TimeTracking;
import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.core.handlers.refresh.DataHandler;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.databinding.ActivityCheckoutLayoutBinding;
import com.evdedor.android.location.LocationHandler;
import com.evdedor.android.utils.model.AssignmentUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckoutActivity extends BaseModalActivity {

    /**
     * Stays null until the cached assignment arrives, which is why the checkmark handler checks it
     * before starting a submission.
     */
    private Assignment assignment;
    /**
     * Read by configureViews and submitCheckoutRequest to decide whether a note is required and
     * which prompts to show.
     */
    private TimeTracking timeTracking;
    /**
     * Built in onCreate with submitCheckoutRequest as its action and the global loading view. The
     * checkout callbacks report their outcome through it.
     */
    private DataHandler dataHandler;

    ActivityCheckoutLayoutBinding binding;
    @Inject EvdeDorService service;
    @Inject LocationHandler locationHandler;

    @Override protected int getMenuResId() {
        return R.menu.global_checkmark_menu;
    }

    @Override protected int getSnackBarParentId() {
        return binding.activityCheckoutContainer.getId();
    }

    @Override protected View getRootView() {
        return binding.getRoot();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Inflated before super.onCreate so that getRootView and getSnackBarParentId have a
        // binding to read if the base class calls them during creation.
        binding = ActivityCheckoutLayoutBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);

        // Injection has to happen before the service is used a few lines below.
        EvdeDorApplication.getInstance().getAppComponent().inject(this);

        dataHandler = new DataHandler(binding.globalLoading, () -> submitCheckoutRequest());

        // A missing extra yields -1, which is passed to the cache lookup unchanged.
        long assignmentId = getIntent().getLongExtra("id", -1);
        service.getCachedAssignmentById(assignmentId)
        		.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::fetchedAssignment, this::assignmentFetchFailed);
    }

    /**
     * The assignment and its time tracking are stored before configureViews runs, because that
     * method reads timeTracking.
     */
    void fetchedAssignment(Assignment fetchedAssignment) {
        assignment = fetchedAssignment;
        timeTracking = fetchedAssignment.getTimeTracking();
        configureViews();
    }

    /**
     * The screen cannot check out without an assignment, so it logs the message and closes.
     */
    void assignmentFetchFailed(Throwable t) {
        timber.log.Timber.e("CheckoutActivity (assignmentFetchedFailed) " + t.getMessage());
        finish();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    protected void configureViews() {
        if (AssignmentUtils.hasCheckinContactInformation(timeTracking)) {
            binding.activityCheckoutPhonePromptDescription.setVisibility(View.VISIBLE);
            binding.activityCheckoutPhoneIcon.setVisibility(View.VISIBLE);
            binding.activityCheckoutPhonePromptDescription
                    .setText(
                            String.format(
                                    EvdeDorApplication.getInstance()
                                            .getString(R.string.assignment_details_activity_make_call_message),
                                    timeTracking.getCheckInContactName(),
                                    timeTracking.getCheckInContactPhone()));
        } else {
            binding.activityCheckoutPhonePromptDescription.setVisibility(View.GONE);
            binding.activityCheckoutPhoneIcon.setVisibility(View.GONE);
        }

        // The optional suffix is the default; a required note swaps in the required suffix.
        String inputPrefix = EvdeDorApplication.getInstance()
                .getString(R.string.checkout_activity_notes_optional_suffix);
        if (AssignmentUtils.isCheckoutNoteRequired(timeTracking)) {
            inputPrefix = EvdeDorApplication.getInstance()
                    .getString(R.string.checkout_activity_notes_required_suffix);
        }

        if (AssignmentUtils.hasCheckoutNoteInstructions(timeTracking)) {
            binding.activityCheckoutInstructions.setText(timeTracking.getCheckOutNoteInstructions());
            binding.activityCheckoutInstructions.setVisibility(View.VISIBLE);
            binding.activityCheckoutInstructionsIcon.setVisibility(View.VISIBLE);
        } else {
            binding.activityCheckoutInstructions.setVisibility(View.GONE);
            binding.activityCheckoutInstructionsIcon.setVisibility(View.GONE);
        }

        // The suffix is appended to whatever hint the view currently holds, and focus moves to the
        // note field.
        binding.activityCheckoutNote.setHint(binding.activityCheckoutNote.getHint() + inputPrefix);
        binding.activityCheckoutNote.requestFocus();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.global_checkmark_item) {
            // Taps are ignored until the assignment has loaded, since submitCheckoutRequest
            // dereferences it. The item is still reported as handled.
            if (assignment != null) {
                dataHandler.fetchData();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void submitCheckoutRequest() {
        // Only a required note that is empty blocks submission. An optional empty note goes
        // through as an empty string.
        if (AssignmentUtils.isCheckoutNoteRequired(timeTracking) && TextUtils.isEmpty(binding.activityCheckoutNote.getText())) {
            dataHandler.onHandleFailure(() ->
                    Toast.makeText(this, R.string.activity_checkout_incomplete_message, Toast.LENGTH_SHORT).show());
            return;
        }

        // Boolean.TRUE.equals treats a null offsite flag as not offsite, so only an explicit true
        // skips the location.
        if (Boolean.TRUE.equals(assignment.getLocationOffsite())) {
            checkout((Location)null); // offsite requires no location
        }
        else if (locationHandler.getLastKnownLocation() == null) {
            // With no cached location, a fresh one is requested. Errors are routed to the
            // Throwable overload, which still checks out with a null location instead of stopping.
            locationHandler.createLocationObservable()
                    .subscribe(this::checkout, this::checkout);
        }
        else {
            checkout(locationHandler.getLastKnownLocation());
        }
    }

    /**
     * Sends the note text and the location, which may be null, on a new thread and handles the
     * outcome on the main thread through the DataHandler.
     */
    void checkout(Location location) {
        service.checkout(assignment.getId(), binding.activityCheckoutNote.getText().toString(), location)
        		.subscribeOn(Schedulers.newThread())
        		.observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Same rule as for other Result calls: check for a transport error first, then
                    // treat a non-successful HTTP status as a failure.
                    if (result.isError() || !result.response().isSuccessful()) {
                        dataHandler.onHandleFailure(() -> {
                            getAnalyticsHandler()
                                    .sendAssignmentActionFailureAnalytics(
                                            EvdeDorApplication.getInstance().getString(R.string.assignment_details_activity_analytics_assignmentaction),
                                            EvdeDorApplication.getInstance()
                                                    .getString(R.string.assignment_details_activity_check_out_failure_message),
                                            result,
                                            getString(R.string.assignment_details_activity_analytics_assignmentaction_type_checkout));
                            Toast.makeText(CheckoutActivity.this,
                                    R.string.assignment_details_activity_check_out_failure_message,
                                    Toast.LENGTH_SHORT)
                                    .show();
                        });
                    } else {
                        dataHandler.onHandleSuccess(() -> {
                            setResult(RESULT_OK);
                            finish();
                        });
                    }
                }, throwable -> dataHandler.onHandleFailure(() -> {
                    getAnalyticsHandler()
                            .sendAssignmentActionRxFailureAnalytics(
                                    EvdeDorApplication.getInstance().getString(R.string.assignment_details_activity_analytics_assignmentaction),
                                    EvdeDorApplication.getInstance()
                                            .getString(R.string.assignment_details_activity_check_out_failure_message),
                                    throwable,
                                    getString(R.string.assignment_details_activity_analytics_assignmentaction_type_checkout));
                    Toast.makeText(CheckoutActivity.this,
                            R.string.assignment_details_activity_check_out_failure_message,
                            Toast.LENGTH_SHORT)
                            .show();
                }));
    }

    /**
     * Serves as the error consumer for the location observable. It discards the error and proceeds
     * without a location.
     */
    void checkout(Throwable t) {
        checkout((Location)null);
    }
}
