/*
 * Validates the tax rate the worker types and shows the tax it gives on the amount. onCreate reads
 * the amount and any earlier rate from the intent. From then on the text watcher drives
 * taxPercentChanged, which stores a valid rate or null in taxPercent, and updateTaxViews, which
 * redraws the warning and tax amount and invalidates the menu so that onPrepareOptionsMenu enables
 * Next only for a valid rate.
 */
package com.evdedor.android.assignmentdetails.modal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.evdedor.android.R;
import com.evdedor.android.assignments.model.Complete;
import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.databinding.ActivityTaxObligationBinding;
import com.evdedor.android.utils.FormatUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Second step of completing paid work: the worker states the tax rate included in the invoiced
 * amount. The amount is the "total" extra, or the Complete model's override price when there is
 * one. Next hands the completion, with the tax percent, to WorkSummaryActivity, and this screen
 * passes its RESULT_OK back to the complete screen.
 */
public class TaxObligationActivity extends BaseModalActivity {

    private static final int WORK_SUMMARY_REQUEST_CODE = 1;
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    ActivityTaxObligationBinding binding;
    private Complete complete;
    private BigDecimal total;
    /**
     * Null marks an invalid entry. Starting at zero lets Next be enabled at once when the
     * completion carries no rate.
     */
    private BigDecimal taxPercent = BigDecimal.ZERO;

    @Override
    protected int getMenuResId() {
        return R.menu.activity_complete_step1_menu;
    }

    @Override
    protected int getSnackBarParentId() {
        return binding.getRoot().getId();
    }

    @Override
    protected View getRootView() {
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getRootView and getSnackBarParentId dereference binding, so it is inflated before
        // super.onCreate.
        binding = ActivityTaxObligationBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);

        complete = getIntent().getParcelableExtra("complete");
        total = (BigDecimal) getIntent().getSerializableExtra("total");
        if (total == null && complete != null) {
            total = complete.getOverridePrice();
        }
        if (complete != null && complete.getTaxPercent() != null) {
            taxPercent = complete.getTaxPercent();
        }

        binding.taxRateAssignmentValue.setText(FormatUtils.localizedCurrencyString(total));
        // Shown without padding or exponent: 8.50 becomes "8.5", and 20.00 becomes "20", where
        // stripTrailingZeros alone would print 2E+1.
        binding.taxRateValueEdit.setText(taxPercent.stripTrailingZeros().toPlainString());
        binding.taxEditSection.setVisibility(View.GONE);
        binding.taxEditButton.setText(R.string.complete_edit);
        binding.taxEditButton.setOnClickListener(v -> toggleEditSection());
        // Registered after the initial setText, so that text is not parsed; updateTaxViews is
        // called directly instead.
        binding.taxRateValueEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                taxPercentChanged(editable.toString());
            }
        });
        updateTaxViews();
    }

    void toggleEditSection() {
        // Visible means the section is open: a tap closes it and relabels the button Edit;
        // otherwise it opens and the label becomes Done.
        boolean editing = binding.taxEditSection.getVisibility() == View.VISIBLE;
        binding.taxEditSection.setVisibility(editing ? View.GONE : View.VISIBLE);
        binding.taxEditButton.setText(editing ? R.string.complete_edit : R.string.complete_done);
    }

    /**
     * Anything that is not a number from 0 to 100 counts as no rate, which disables Next.
     */
    void taxPercentChanged(String text) {
        BigDecimal value = null;
        if (!TextUtils.isEmpty(text)) {
            try {
                value = new BigDecimal(text);
            } catch (NumberFormatException e) {
                value = null;
            }
        }
        // compareTo ignores scale, so "100.00" passes; "-1", "100.5" and unparsable text all give
        // null.
        taxPercent = value != null && value.signum() >= 0 && value.compareTo(HUNDRED) <= 0 ? value : null;
        updateTaxViews();
    }

    void updateTaxViews() {
        binding.taxWarningIcon.setVisibility(taxPercent == null ? View.VISIBLE : View.GONE);
        // Example: 250.00 at 8.5 percent is 2125.000 / 100, rounded half up to 21.25. A missing
        // total or rate gives null.
        BigDecimal taxAmount = total != null && taxPercent != null
                ? total.multiply(taxPercent).divide(HUNDRED, 2, RoundingMode.HALF_UP)
                : null;
        binding.taxRateTotalValue.setText(FormatUtils.localizedCurrencyString(taxAmount));
        // Makes the system call onPrepareOptionsMenu again, so Next follows the new rate.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        MenuItem next = menu.findItem(R.id.complete_next);
        if (next != null) {
            next.setEnabled(taxPercent != null);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.complete_next) {
            if (taxPercent != null) {
                Intent workSummaryIntent = new Intent(this, WorkSummaryActivity.class);
                // -1 when the launching intent carried no id.
                workSummaryIntent.putExtra("id", getIntent().getLongExtra("id", -1));
                workSummaryIntent.putExtra("complete", complete != null
                        ? complete.withTaxPercent(taxPercent)
                        : Complete.builder().taxPercent(taxPercent).build());
                startActivityForResult(workSummaryIntent, WORK_SUMMARY_REQUEST_CODE);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed submission closes this step; backing out of the summary leaves the
        // worker here to change the rate.
        if (requestCode == WORK_SUMMARY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
