/*
 * Modal screen for abandoning an assignment with a written reason. onCreate reads the id extra and
 * loads the cached assignment for the header. Submitting checks for a non-blank reason and posts
 * an abandon request. On success it deletes the local copy and finishes with RESULT_OK. Each
 * network call runs on a new thread and reports back on the main thread, with the shared loading
 * view shown while the fetch and the abandon request are in flight.
 */
package com.evdedor.android.assignmentdetails;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.model.AbandonAssignmentRequest;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.databinding.ActivityCancelAssignmentBinding;

import java.util.List;

import retrofit2.adapter.rxjava.Result;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CancelAssignmentActivity extends BaseModalActivity {

    /**
     * Filled by the inject call in onCreate, before any request uses it.
     */
    EvdeDorService service;
    ActivityCancelAssignmentBinding binding;
    Assignment assignment;
    long assignmentId;

    @Override
    protected int getMenuResId() {
        return R.menu.global_modal_submit_menu;
    }

    @Override
    protected int getSnackBarParentId() {
        return binding.cancelAssignmentContainer.getId();
    }

    @Override
    protected View getRootView() {
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflated before super.onCreate, so getRootView and getSnackBarParentId already have a
        // binding if the base class calls them during its own onCreate.
        binding = ActivityCancelAssignmentBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);

        EvdeDorApplication.getInstance().getAppComponent().inject(this);

        // -1 is used when the extra is missing, and that value is still sent to the service and
        // shown in the header.
        assignmentId = getIntent().getLongExtra("id", -1);
        binding.globalLoading.showLoadingView();
        service.getCachedAssignmentById(getIntent().getLongExtra("id", -1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(this::assignmentFetch, this::assignmentFetchFailed);
    }

    void assignmentFetch(Assignment a) {
        binding.globalLoading.hideLoadingView();
        this.assignment = a;
        initUI();
    }

    /**
     * Only logs. assignment stays null and initUI is skipped, so the header stays unset.
     */
    void assignmentFetchFailed(Throwable t) {
        binding.globalLoading.hideLoadingView();
        Timber.e(t.getMessage());
    }

    void initUI() {
        binding.cancelAssignmentTitle.setText(assignment.getTitle());
        // The header shows the id from the intent, not one read from the fetched assignment.
        binding.cancelAssignmentId.setText(
                String.format(
                        EvdeDorApplication.getInstance().getString(R.string.global_assignment_id),
                        String.valueOf(assignmentId)
                )
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.global_submit_item) {
            // Any earlier error is cleared first, so it disappears once a valid reason is
            // submitted.
            binding.cancelAssignmentReasonContainer.setError(null);
            if (validate()) {
                binding.globalLoading.showLoadingView();
                // The reason is trimmed, as in validate, so "  late  " is sent as "late".
                AbandonAssignmentRequest abandonAssignmentRequest = AbandonAssignmentRequest.create(binding.cancelAssignmentReason.getText().toString().trim());
                service.abandon(assignmentId, abandonAssignmentRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::abandonSuccess, this::abandonFailure);
                return true;
            } else {
                binding.cancelAssignmentReasonContainer.setError(getString(R.string.cancel_assignment_error));
                // Returning false leaves the screen open with the field error showing.
                return false;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only a Result with a successful response counts as success; the body is not inspected. The local delete uses
     * the fetched assignment, so assignmentFetch must have run first.
     */
    void abandonSuccess(Result<APIResponse<List<Object>>> apiResponse) {
        // apiResponse.error() is null for an HTTP error response; abandonFailure ignores its
        // argument, so null is fine.
        if (apiResponse.isError() || !apiResponse.response().isSuccessful()) {
            abandonFailure(apiResponse.error());
            return;
        }
        // If the local delete fails, the error is only logged and the activity stays open without
        // setting a result.
        binding.globalLoading.hideLoadingView();
        // Delete assignment
        service.delete(assignment)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(this::assignmentDeleted, t -> Timber.e(t.getMessage()));
    }

    void abandonFailure(Throwable t) {
        binding.globalLoading.hideLoadingView();
        Toast.makeText(this, getString(R.string.cancel_assignment_failure_message), Toast.LENGTH_SHORT).show();
    }

    /**
     * RESULT_OK tells the caller that the assignment was abandoned and removed locally.
     */
    void assignmentDeleted(Object o) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    boolean validate() {
        // Whitespace-only input counts as empty; for example, "   " fails.
        return !TextUtils.isEmpty(binding.cancelAssignmentReason.getText().toString().trim());
    }
}
