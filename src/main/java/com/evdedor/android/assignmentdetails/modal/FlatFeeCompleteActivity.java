/*
 * Shows the flat-fee completion step. It works out the subtotal from a budget table passed in the
 * intent before the complete-invoice base class creates its views. After super.onCreate it
 * compares the "budget" extra with the "originalBudget" extra to choose the budgeted label, shows
 * the budget, refreshes the total and enables the edit button.
 */
package com.evdedor.android.assignmentdetails.modal;

import android.os.Bundle;
import android.view.View;

import com.evdedor.android.R;
import com.evdedor.android.databinding.ActivityCompleteFlatFeeBinding;
import com.evdedor.android.databinding.CompleteActivityFastfundsDisclaimerBinding;
import com.evdedor.android.databinding.IncludeAssignmentBudgetTableBinding;
import com.evdedor.android.databinding.IncludeCompleteBudgetTableHeaderBinding;
import com.evdedor.android.databinding.IncludeCompleteOffPlatformPaymentBinding;
import com.evdedor.android.utils.Budget;
import com.evdedor.android.utils.FormatUtils;

import java.math.BigDecimal;

public class FlatFeeCompleteActivity extends BaseCompleteInvoiceActivity {
    ActivityCompleteFlatFeeBinding binding;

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
        // The binding and the subtotal fields are set before super.onCreate so that the overridden
        // binding getters and the inherited subtotal state are ready if the base class uses them
        // during creation.
        binding = ActivityCompleteFlatFeeBinding.inflate(getLayoutInflater());
        if (getIntent() != null) {
            // The loop's result depends on entry order. A FLAT_PRICE entry resets both values, and
            // a NEGOTIATION_FLAT_PRICE entry has an effect only once originalSubtotal is set.
            budgetList = getIntent().getParcelableArrayListExtra("BUDGET_TABLE_KEY");
            for (Budget budget : budgetList) {
                switch (budget.getPriceTag()) {
                    case FLAT_PRICE:
                        originalSubtotal = budget.getAmount();
                        subtotal = budget.getAmount(); // subtotal defaults to originalSubtotal
                        break;
                    case NEGOTIATION_FLAT_PRICE:
                        if (budget.getAmount() != null && originalSubtotal != null) {
                            // A negotiated amount can only raise the subtotal. For example, with a
                            // flat price of 100, a negotiation of 120 gives subtotal 120, while a
                            // negotiation of 80 leaves it at 100.
                            subtotal = budget.getAmount().max(originalSubtotal);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        super.onCreate(savedInstanceState);

        BigDecimal originalBudget = (BigDecimal) getIntent().getSerializableExtra("originalBudget");
        BigDecimal budget = (BigDecimal) getIntent().getSerializableExtra("budget");
        // The "increase requested" label is chosen only when the budget is strictly greater than
        // the original. For example, 150 against 100 picks it, and 100 against 100 keeps the plain
        // label.
        boolean increaseRequested = budget.compareTo(originalBudget) > 0;

        binding.completeFlatFeeBudgetedLabel.setText(increaseRequested
                ? R.string.complete_budgeted_label_increase_requested
                : R.string.complete_budgeted_label);

        binding.completeFlatFeeBudgetedAmount.setText(FormatUtils.localizedCurrencyString(budget));
        updateTotal();
        getBudgetTableHeaderBinding().completeSubTitleEditButton.setEnabled(true); // always allow edit button
    }
}
