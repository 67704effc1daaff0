package com.evdedor.android.assignmentdetails.modal;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.R;
import com.evdedor.android.assignments.model.Complete;
import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.databinding.ActivityWorkSummaryBinding;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Last step of completing an assignment: the worker writes a summary of the work done, and the
 * completion is sent with it as the resolution. Internal work comes here straight from the details
 * screen with only the "id" extra; paid work comes from TaxObligationActivity with the "complete"
 * model built so far. Finishes with RESULT_OK once the server accepted the completion.
 */
public class WorkSummaryActivity extends BaseModalActivity {

    private static final int MAX_CHARACTERS = 500;

    @Inject
    EvdeDorService service;

    ActivityWorkSummaryBinding binding;
    private boolean submitting = false;
    private Subscription subscription;

    @Override
    protected int getMenuResId() {
        return R.menu.activity_complete_step_submit_menu;
    }

    @Override
    protected int getSnackBarParentId() {
        return binding.completeWorkSummaryContainer.getId();
    }

    @Override
    protected View getRootView() {
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityWorkSummaryBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        EvdeDorApplication.getInstance().getAppComponent().inject(this);

        binding.completeWorkSummaryEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text beyond the limit is cut off.
                if (editable.length() > MAX_CHARACTERS) {
                    editable.delete(MAX_CHARACTERS, editable.length());
                }
                updateNumCharTyped(editable.length());
            }
        });
        updateNumCharTyped(0);
    }

    void updateNumCharTyped(int numCharTyped) {
        binding.completeWorkSummaryCharactersTyped.setText(String.format(
                getString(R.string.global_characters_typed),
                String.valueOf(MAX_CHARACTERS - numCharTyped)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.complete_submit) {
            submit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A second tap while the request runs is ignored.
     */
    void submit() {
        if (submitting) {
            return;
        }
        submitting = true;

        long assignmentId = getIntent().getLongExtra("id", -1);
        String resolution = binding.completeWorkSummaryEdit.getText().toString();
        Complete complete = getIntent().getParcelableExtra("complete");
        complete = complete != null
                ? complete.withResolution(resolution)
                : Complete.builder().resolution(resolution).build();

        subscription = service.complete(assignmentId, complete)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    setResult(Activity.RESULT_OK);
                    finish();
                }, this::completeFailed);
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    void completeFailed(Throwable throwable) {
        Timber.e(throwable, "Completing the assignment failed");
        submitting = false;
        if (throwable instanceof EvdeDorService.ArrayUserFriendlyException) {
            // A refusal carries codes: the empty summary's one says what to fix, any other gets the generic error.
            showSnackBarCustomMessage(((EvdeDorService.ArrayUserFriendlyException) throwable).getDetailMessages()
                    .contains("assignment.complete.resolutionRequired")
                    ? R.string.activity_signature_summary_of_work : R.string.global_generic_error);
        } else if (!TextUtils.isEmpty(throwable.getMessage())) {
            showSnackBarCustomMessage(throwable.getMessage());
        } else {
            showSnackBarCustomMessage(R.string.global_generic_error);
        }
    }
}
