/*
 * Drives the per-unit completion screen, where the worker enters how many units were done and the
 * budget preview follows each keystroke. onCreate reads the per-unit price and the unit limits
 * from the intent, builds the budgeted label and attaches a text watcher to the unit field. Every
 * change in that field goes through numOfUnitTextChanged, which recomputes subtotal and total in
 * the shared base-class state, rebuilds the assignment copy and its budget table, and toggles the
 * over-limit warning. setupCompleteModel later adds the last parsed unit count to the completion
 * model.
 */
package com.evdedor.android.assignmentdetails.modal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.evdedor.android.R;
import com.evdedor.android.databinding.ActivityCompletePerUnitBinding;
import com.evdedor.android.databinding.CompleteActivityFastfundsDisclaimerBinding;
import com.evdedor.android.databinding.IncludeAssignmentBudgetTableBinding;
import com.evdedor.android.databinding.IncludeCompleteBudgetTableHeaderBinding;
import com.evdedor.android.databinding.IncludeCompleteOffPlatformPaymentBinding;
import com.evdedor.android.utils.Budget;
import com.evdedor.android.utils.BudgetUtils;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.ScreenType;
import com.evdedor.android.utils.UpdateType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class PerUnitCompleteActivity extends BaseCompleteInvoiceActivity {

    /**
     * Views of this screen; the overridden getters below hand its included sections to the base
     * class.
     */
    ActivityCompletePerUnitBinding binding;

    BigDecimal perUnitPrice;
    BigDecimal originalMaxUnit;
    BigDecimal maxUnit;
    /**
     * Last value parsed from the unit field, zero when the text is empty or not a number.
     */
    private BigDecimal numUnit;
    /**
     * True when the entered count is above maxUnit; it blocks updateTotal and keeps the warning
     * shown.
     */
    private Boolean isExceedUnitLimit = false;

    @Override
    protected int getMenuResId() {
        return R.menu.activity_complete_step1_menu;
    }

    @Override
    protected View getRootView() {
        return binding.getRoot();
    }

    @Override
    protected IncludeCompleteBudgetTableHeaderBinding getBudgetTableHeaderBinding() {
        return binding.includeCompleteBudgetTableHeader;
    }

    @Override
    protected CompleteActivityFastfundsDisclaimerBinding getFastfundsDisclaimerBinding() {
        return binding.includeCompleteActivityFastfundsDisclaimer;
    }

    @Override
    protected IncludeAssignmentBudgetTableBinding getBudgetTableBinding() {
        return binding.includeCompleteBudgetTable;
    }

    @Override
    protected IncludeCompleteOffPlatformPaymentBinding getOffPlatformPaymentBinding() {
        return binding.includeCompleteOffPlatformPayment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated before super.onCreate so the getters above, which read it,
        // already have views if the base setup calls them.
        binding = ActivityCompletePerUnitBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);

        if(getIntent() != null) {
            perUnitPrice = (BigDecimal)getIntent().getSerializableExtra("perUnit");
            originalMaxUnit = (BigDecimal)getIntent().getSerializableExtra("originalMaxUnit");
            maxUnit = (BigDecimal)getIntent().getSerializableExtra("maxUnit");
        }

        // maxUnit and originalMaxUnit must both be in the intent, since compareTo on a missing
        // value throws. The flag is true only when the limit was raised, for example maxUnit 12
        // against originalMaxUnit 10.
        binding.completePerUnitBudgetedLabel.setText(FormatUtils.formatCompletePerUnitBudgetedLabel(perUnitPrice, maxUnit, maxUnit.compareTo(originalMaxUnit) > 0));

        // Selecting the prefilled text means the first keystroke replaces it rather than appending
        // to it.
        binding.completeNumberOfUnit.selectAll();
        binding.completeNumberOfUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                numOfUnitTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    void onEditClicked(TextView editView) {
        super.onEditClicked(editView);
        // The unit field stays editable unless the edit button currently reads the "done" text.
        binding.completeNumberOfUnit.setEnabled(!editView.getText().equals(this.getString(R.string.complete_done)));
    }

    /**
     * Parses the field, caps the count at maxUnit for the price preview, and refreshes subtotal,
     * warning, budget table, total and menu state in that order.
     */
    void numOfUnitTextChanged(CharSequence s) {
        numUnit = BigDecimal.ZERO;
        try {
            numUnit = new BigDecimal(s.toString());
        } catch (NumberFormatException e) {
            // Swallow
        }
        // The budget preview never goes past the limit: with maxUnit 10 and a typed 12 it is
        // priced at 10 units.
        BigDecimal newPredictedTotal = numUnit.min(maxUnit);

        // Counts of zero or less disable the edit button and clear subtotal and total instead of
        // pricing them.
        if(numUnit.compareTo(BigDecimal.ZERO) > 0) {
            getBudgetTableHeaderBinding().completeSubTitleEditButton.setEnabled(true);
            // Example: price 5 and 4 units give a subtotal of 20.
            subtotal = perUnitPrice.multiply(newPredictedTotal);
            isExceedUnitLimit = numUnit.compareTo(maxUnit) > 0 ? true : false;
            setWarningVisibility();
        } else {
            resetValues();
            binding.completePerUnitWarning.setVisibility(View.GONE);
        }

        // The copy is rebuilt even while the warning is shown, so the table shows the capped
        // amount; at price 5, limit 10 and input 12 that is 50.
        assignment = BudgetUtils.getAssignmentCopyNewBudget(assignment, new Pair<BigDecimal, BigDecimal>(newPredictedTotal.multiply(perUnitPrice), BigDecimal.ZERO), null, UpdateType.BY_USER_INPUT, marketplaceFee, fastFundsFee);
        List<Budget> newBudgets = BudgetUtils.getBudgetTable(assignment, ScreenType.ASSIGNMENT_COMPLETE, true, true, false);
        if(!newBudgets.isEmpty()) {
            setUpBudgetTable((ArrayList<Budget>) newBudgets);
        }

        // The total is only recomputed for a positive count within the limit; otherwise it stays
        // null after resetValues.
        if(numUnit.compareTo(BigDecimal.ZERO) > 0 && !this.isExceedUnitLimit) {
            updateTotal();
        }

        // The current subtotal, null after a reset, becomes the new baseline, and any price
        // override is cleared so it cannot outlive a change in units.
        originalSubtotal = subtotal;
        setMenuItemState();
        complete.overridePrice(null);
    }

    private void setWarningVisibility() {
        // When over the limit, the warning shows and the subtotal and total are cleared, so the
        // menu state computed afterwards sees no amount.
        if(isExceedUnitLimit == true) {
            binding.completePerUnitWarning.setVisibility(View.VISIBLE);
            resetValues();
        } else {
            binding.completePerUnitWarning.setVisibility(View.GONE);
        }
    }

    /**
     * Clears both amounts and turns off the subtotal edit button; both paths that reject the input
     * use it.
     */
    private void resetValues() {
        subtotal = null;
        total = null;
        getBudgetTableHeaderBinding().completeSubTitleEditButton.setEnabled(false);
    }

    @Override
    protected void setupCompleteModel() {
        super.setupCompleteModel();
        // The unit count is added after the base model is set up so it goes out with the rest of
        // the completion data.
        complete.units(numUnit);
    }
}
