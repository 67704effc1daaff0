/*
 * Collects a signer's name and a work summary for one assignment before a signature is captured.
 * On create, it loads the assignment by its id extra on a background thread and fills in
 * time-tracking totals on the main thread. The sign menu action validates both fields and then
 * starts SignatureActivity. When that activity returns OK, the name and summary are added to its
 * result intent, which is passed back to this activity's caller.
 */
package com.evdedor.android.mobilesignature;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.Utils;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.databinding.ActivitySignatureDetailsBinding;
import com.evdedor.android.utils.FormatUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SignatureDetailsActivity extends BaseModalActivity {

    @Inject EvdeDorService service;
    ActivitySignatureDetailsBinding binding;

    private long assignmentId;
    /**
     * Stays null until the background load delivers a non-null assignment, so code reading it must
     * allow for null.
     */
    private Assignment assignment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflated before super.onCreate, so binding is already set if the base class calls
        // getRootView during its own onCreate.
        binding = ActivitySignatureDetailsBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
        // Falls back to -1 when the intent has no "id" extra.
        assignmentId = getIntent().getLongExtra("id", -1L);

        // populateTotalTime touches views, so the result is observed on the main thread. Errors
        // are only logged, and the time section keeps its previous state.
        service.getAssignmentById(assignmentId, false)
               .subscribeOn(Schedulers.newThread())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(assignment -> {
                   if (assignment != null) {
                       this.assignment = assignment;
                       populateTotalTime(assignment);
                   }
               }, throwable -> Timber.e(throwable, throwable.getMessage()));

        // The button rotation follows the layout's own open and close events: 0 to 180 degrees on
        // opening and back on closing, whatever caused the change.
        binding.signatureDetailsExpandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                createRotateAnimator(binding.signatureDetailsExpandButton, 0f, 180f).start();
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(binding.signatureDetailsExpandButton, 180f, 0f).start();
            }
        });

        binding.signatureDetailsExpandButton.setOnClickListener(v -> binding.signatureDetailsExpandableLayout.toggle());
    }

    private void populateTotalTime(Assignment assignment) {
        // The sign-in/out section is shown only when tracking entries exist; otherwise its
        // visibility is left unchanged.
        if (assignment.getTimeTracking() != null && assignment.getTimeTracking().getTrackingEntries() != null) {
            binding.signatureDetailsSigninOutSection.setVisibility(View.VISIBLE);
            String total = FormatUtils.assignmentCardTimeOnJobFormat(assignment.getTimeTracking().getTrackingEntries());
            // An empty formatted total hides the total-work line instead of showing a blank label.
            if (!TextUtils.isEmpty(total)) {
                binding.signatureDetailsTotalWork.setText(total);
                binding.signatureDetailsTotalWork.setVisibility(View.VISIBLE);
            } else {
                binding.signatureDetailsTotalWork.setVisibility(View.GONE);
            }
            binding.signatureDetailsSigninOutDetails.setText(FormatUtils.formatCheckInOutPairAsListing(assignment.getTimeTracking().getTrackingEntries()));
        }
    }

    @Override protected View getRootView() {
        return binding.getRoot();
    }

    @Override protected int getSnackBarParentId() {
        return 0;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up button sets RESULT_CANCELED before going back.
        if (id == android.R.id.home) {
            setResult(RESULT_CANCELED);
            onBackPressed();
            return true;
        }

        if (id == R.id.activity_signature_details_sign) {
            if (validate()) {
                Intent intent = new Intent(this, SignatureActivity.class);
                // Custom terms are passed only once the assignment has loaded, has a company, and
                // that company's text is non-empty.
                if (assignment != null && assignment.getCompany() != null && !TextUtils.isEmpty(assignment.getCompany().getCustomSignature())) {
                    intent.putExtra("CUSTOM_SIGNATURE_TERMS_KEY", assignment.getCompany().getCustomSignature());
                }
                startActivityForResult(intent, 1);
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 is forwarded. The returned intent gets the current
        // untrimmed name and summary before being returned to the caller.
        if (resultCode == RESULT_OK && requestCode == 1) {
            data.putExtra("NAME", binding.activitySignatureDetailsSignerName.getText().toString());
            data.putExtra("SUMMARY", binding.activitySignatureDetailsSummary.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        }
    }

    protected int getMenuResId() {
        return R.menu.activity_signature_details;
    }

    private ObjectAnimator createRotateAnimator(View target, float from, float to) {
        // Animates the view's rotation property between the two angles over 300 ms.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }

    /**
     * Both fields are trimmed, so whitespace-only input counts as empty. Each field's error is set
     * or cleared on its own, so both can show at once. The method returns true only when both
     * fields are non-empty.
     */
    public final boolean validate() {
        boolean valid = true;
        String name = binding.activitySignatureDetailsSignerName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            binding.activitySignatureDetailsSignerNameTil.setError(getString(R.string.activity_signature_name_error));
            binding.activitySignatureDetailsSignerNameTil.setErrorEnabled(true);
            valid = false;
        } else {
            binding.activitySignatureDetailsSignerNameTil.setErrorEnabled(false);
        }

        String summary = binding.activitySignatureDetailsSummary.getText().toString().trim();
        if (TextUtils.isEmpty(summary)) {
            binding.activitySignatureDetailsSignerSummaryTil.setError(getString(R.string.activity_signature_summary_of_work));
            binding.activitySignatureDetailsSignerSummaryTil.setErrorEnabled(true);
            valid = false;
        } else {
            binding.activitySignatureDetailsSignerSummaryTil.setErrorEnabled(false);
        }

        return valid;
    }
}
