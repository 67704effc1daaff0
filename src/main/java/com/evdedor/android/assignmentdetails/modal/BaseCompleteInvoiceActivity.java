/*
 * Drives a completion modal where a worker reviews an assignment's budget table and may edit the
 * price, the additional-hours amount and the expenses before moving on. Intent extras supply the
 * budget cap, the assignment and a prepared table. setUpBudgetTable draws the rows and collects
 * newPrice, bonus, expenses and fees. After the edit button is pressed, each keystroke in a
 * focused field is checked against the cap, rebuilds an assignment copy and its table, and updates
 * total and the Complete builder. The next menu item is enabled only while total is non-null; it
 * passes the built Complete on to TaxObligationActivity.
 */
package com.evdedor.android.assignmentdetails.modal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedor.android.R;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.Complete;
import com.evdedor.android.assignments.model.Pricing;
import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.core.handlers.DialogHandler;
import com.evdedor.android.databinding.CompleteActivityFastfundsDisclaimerBinding;
import com.evdedor.android.databinding.IncludeAssignmentBudgetTableBinding;
import com.evdedor.android.databinding.IncludeCompleteBudgetTableHeaderBinding;
import com.evdedor.android.databinding.IncludeCompleteOffPlatformPaymentBinding;
import com.evdedor.android.databinding.IncludeMarketplaceFeeItemBinding;
import com.evdedor.android.utils.BigDecimalUtilsKt;
import com.evdedor.android.utils.Budget;
import com.evdedor.android.utils.BudgetUtils;
import com.evdedor.android.utils.DialogUtils;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.PricingUtils;
import com.evdedor.android.utils.ScreenType;
import com.evdedor.android.utils.TextUtilsKt;
import com.evdedor.android.utils.UpdateType;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import static com.evdedor.android.utils.BigDecimalUtilsKt.notNullValue;
import static com.evdedor.android.utils.BigDecimalUtilsKt.toBigDecimal;
import static com.evdedor.android.utils.KeyboardUtilsKt.hideKeyboard;
import static com.evdedor.android.utils.KeyboardUtilsKt.showKeyboard;
import static com.evdedor.android.utils.PricingUtils.setRoundHalfUpScale;

/**
 * Subclasses supply the four view bindings. All table rows, edit fields and header buttons used
 * below are reached through them, so those getters must return inflated bindings before onCreate
 * calls setupUI.
 */
public abstract class BaseCompleteInvoiceActivity extends BaseModalActivity {

    /**
     * the price total of the work as defined from the original assignment
     */
    BigDecimal originalSubtotal = null;


    /**
     * the expenses as defined from the original assignment
     */
    private BigDecimal originalExpenses = null;
    /**
     * Computed once in setupUI from the incoming assignment's pricing. It is then shown in the
     * TOTAL row label as the original budget and does not change while the user edits.
     */
    private BigDecimal originalTotalBudget = null;

    /**
     * the new price total of the work as entered by the user
     */
    private BigDecimal newPrice = BigDecimal.ZERO;


    /**
     * The assignment model
     */
    @Nullable Assignment assignment;

    /**
     * The budget this assignment must be below to submit
     */
    @Nullable BigDecimal budget = null;

    /**
     * The subtotal you are trying to submit
     */
    @Nullable BigDecimal subtotal = null;

    /**
     * The overtime subtotal you are trying to submit
     */
    @Nullable BigDecimal overTimeSubtotal = null;

    /**
     * Amount of the bonus
     */
    @Nullable BigDecimal bonus = null;

    /**
     * Current expenses being submitted. If edited, this will be the new expense.
     */
    @Nullable BigDecimal expenses = null;

    /**
     * Total amount to be submitted.
     */
    @Nullable BigDecimal total = null;

    /**
     * Amount of the FastFunds if FastFunds are enabled for the work
     */
    @Nullable BigDecimal fastFundsFee = null;

    /**
     * Set from the MARKETPLACE_FEE row each time the table is drawn. It is passed back into every
     * getAssignmentCopyNewBudget call so rebuilt tables keep the same fee.
     */
    @Nullable BigDecimal marketplaceFee = null;

    /**
     * This indicates whether the total $ which is being submitted is valid.
     * This is important to disable the done button in the modal.
     */
    private boolean isTotalValid = true;

    /**
     * The table read from the intent. Later rebuilds render their own local lists and do not
     * replace this field.
     */
    @Nullable ArrayList<Budget> budgetList;
    /**
     * Created in onCreate. The edit handlers record overridePrice on it, and setupCompleteModel
     * records additionalExpenses. It is built once when next is pressed, and also inside
     * manualExpenseTextChange to read the current override.
     */
    Complete.Builder complete;

    /**
     * Indicates whether the budget is being edited. While editing, the additional hours and
     * expense rate views are hidden.
     */
    boolean isEditingActive = false;
    boolean isDoneClick = false;
    /**
     * Replaced every time a marketplace row with a label is drawn. The old instance is removed as
     * a lifecycle observer first, so only one handler observes at a time.
     */
    private DialogHandler marketplaceDialogHandler;
    /**
     * Becomes true once an EXPENSES row has been drawn and is never reset. It decides whether the
     * expense edit group appears and whether onDoneClicked reads the expense field.
     */
    private Boolean showExpenseEditText = false;

    protected abstract IncludeAssignmentBudgetTableBinding getBudgetTableBinding();

    protected abstract IncludeCompleteBudgetTableHeaderBinding getBudgetTableHeaderBinding();

    protected abstract IncludeCompleteOffPlatformPaymentBinding getOffPlatformPaymentBinding();

    protected abstract CompleteActivityFastfundsDisclaimerBinding getFastfundsDisclaimerBinding();

    /**
     * Snack bars raised by the base modal are attached to the completion container view.
     */
    @Override
    protected int getSnackBarParentId() {
        return R.id.activity_complete_container;
    }

    /**
     * Created in setListeners and attached to their fields only while a field has focus (see
     * focusListener). Text set on an unfocused field therefore does not reach these handlers.
     */
    TextWatcher manualPriceTextWatcher;
    TextWatcher additionalHourlyTextWatcher;
    TextWatcher expensesTextWatcher;

    /**
     * Defaults to false when the extra is absent. It is used, together with companyName, only to
     * build the off-platform payment notice.
     */
    boolean offPlatform;

    String companyName;

    /**
     * setupUI reads the intent and draws the first table. setListeners runs after it, which is
     * still before any edit can begin, because the watchers are only attached once a field gains
     * focus after the edit button is pressed.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        complete = Complete.builder();
        offPlatform = getIntent().getBooleanExtra("offPlatform", false);
        companyName = getIntent().getStringExtra("companyName");
        setupUI();
        setListeners();
    }

    /**
     * Only onTextChanged does work in each watcher; the before and after callbacks are left empty.
     * Each watcher forwards the field's full current text to its handler.
     */
    private void setListeners() {
        getBudgetTableHeaderBinding().completeSubTitleEditButton.setOnClickListener(view -> onEditClicked((TextView) view));

        manualPriceTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                manualPriceTextChange(charSequence);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        expensesTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                manualExpenseTextChange(charSequence);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        additionalHourlyTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                onAdditionalHourTextChange(charSequence);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
    }

    /**
     * The first table render sets bonus, expenses and the fees from its rows. notNullValue is then
     * applied so that the later additions and comparisons do not meet null fields. The order of
     * these steps matters for originalExpenses, which must be captured only after the EXPENSES row
     * has set expenses.
     */
    private void setupUI() {
        getBudgetTableHeaderBinding().completeSubTitleGroup.setVisibility(View.VISIBLE);

        if (getIntent() != null) {
            budget = (BigDecimal) getIntent().getSerializableExtra("budget");
            assignment = getIntent().getParcelableExtra("ASSIGNMENT_KEY");
            budgetList = getIntent().getParcelableArrayListExtra("BUDGET_TABLE_KEY");
            originalTotalBudget = getOriginalTotalBudget(assignment);
            setUpBudgetTable(budgetList);
        }

        bonus = notNullValue(bonus);
        expenses = notNullValue(expenses);
        marketplaceFee = notNullValue(marketplaceFee);

        // Original expenses is set to the incoming expenses because if the worker
        // edits the expense amount the new number is reflected in `expenses`.
        originalExpenses = expenses;
        // total is still null at this point, so if the menu already exists the next item starts
        // disabled.
        setMenuItemState();
        initOffPlatformPaymentView();
    }

    /**
     * Called for the first render and again after every rebuild. Each price-type row replaces
     * newPrice, and a non-zero additional-hours amount is then added to it. For example, a flat
     * price of 100 and additional hours of 20 leave newPrice at 120, which updateTotal then
     * consumes.
     */
    void setUpBudgetTable(ArrayList<Budget> budgetList) {
        for (Budget budget : budgetList) {
            // show each item on its own line
            switch (budget.getPriceTag()) {
                case FLAT_PRICE:
                case PER_UNIT:
                case PER_HOUR:
                case BLENDED_PER_HOUR:
                    getBudgetTableBinding().assignmentBudgetPriceTypeLabel.setText(budget.getLabel());
                    getBudgetTableBinding().assignmentBudgetPriceTypeAmount.setText(budget.getCurrencyString());
                    newPrice = budget.getAmount();
                    break;
                case ADDITIONAL_PER_HOUR:
                    getBudgetTableBinding().assignmentBudgetAdditionalHoursLabel.setVisibility(View.VISIBLE);
                    getBudgetTableBinding().assignmentBudgetAdditionalHoursRate.setVisibility(View.VISIBLE);
                    getBudgetTableBinding().assignmentBudgetAdditionalHoursLabel.setText(budget.getLabel());
                    getBudgetTableBinding().assignmentBudgetAdditionalHoursRate.setText(budget.getCurrencyString());
                    // Null or zero additional amounts are skipped, so newPrice keeps only the base
                    // price in that case.
                    if (budget.getAmount() != null && budget.getAmount().compareTo(BigDecimal.ZERO) != 0) {
                        newPrice = newPrice.add(budget.getAmount());
                    }
                    // While editing, the additional-hours edit group stands in for the read-only
                    // rate. Redrawing must therefore not bring the rate text back.
                    if (isEditingActive) {
                        getBudgetTableBinding().assignmentBudgetAdditionalHoursRate.setVisibility(View.GONE);
                    }
                    break;
                case BONUS:
                    // Overwritten on every render, so the bonus used in later totals is always the
                    // one from the latest table.
                    bonus = budget.getAmount();
                    getBudgetTableBinding().assignmentBudgetBonusViewsGroup.setVisibility(View.VISIBLE);
                    getBudgetTableBinding().assignmentBudgetBonusRate.setText(budget.getCurrencyString());
                    break;
                case SUBTOTAL_BONUS:
                    getBudgetTableBinding().assignmentBudgetBonusSeparator.setVisibility(View.VISIBLE);
                    getBudgetTableBinding().assignmentBudgetSubtotalBonusAmount.setVisibility(View.VISIBLE);
                    getBudgetTableBinding().assignmentBudgetSubtotalBonusAmount.setText(budget.getCurrencyString());
                    break;
                case MARKETPLACE_FEE:
                    getBudgetTableBinding().marketplaceFeeRegularFrameLayout.setVisibility(View.VISIBLE);
                    showMarketplaceBudgetBreakdown(budget);
                    break;
                case SUBTOTAL_MARKETPLACE_FEE:
                    getBudgetTableBinding().includeMarketplaceFeeRegularItem.assignmentBudgetSubtotalMarketplaceSeparator.setVisibility(View.VISIBLE);
                    getBudgetTableBinding().includeMarketplaceFeeRegularItem.assignmentBudgetSubtotalMarketplaceAmount.setVisibility(View.VISIBLE);
                    getBudgetTableBinding().includeMarketplaceFeeRegularItem.assignmentBudgetSubtotalMarketplaceAmount.setText(budget.getCurrencyString());
                    break;
                case EXPENSES:
                    // Any expense row makes expenses editable. Its amount becomes the current
                    // expenses value, replacing anything the user typed once the table is redrawn.
                    showExpenseEditText = true;
                    expenses = budget.getAmount();
                    getBudgetTableBinding().assignmentBudgetExpenseViewsGroup.setVisibility(View.VISIBLE);
                    getBudgetTableBinding().assignmentBudgetExpenseRate.setText(budget.getCurrencyString());
                    if (isEditingActive) {
                        getBudgetTableBinding().assignmentBudgetExpenseRate.setVisibility(View.GONE);
                    }
                    break;
                case SUBTOTAL_EXPENSE:
                    getBudgetTableBinding().assignmentBudgetSubtotalExpenseSeparator.setVisibility(View.VISIBLE);
                    getBudgetTableBinding().assignmentBudgetSubtotalExpenseAmount.setVisibility(View.VISIBLE);
                    getBudgetTableBinding().assignmentBudgetSubtotalExpenseAmount.setText(budget.getCurrencyString());
                    break;
                case FAST_FUNDS:
                    getBudgetTableBinding().assignmentBudgetFastFundsViewsGroup.setVisibility(View.VISIBLE);
                    getFastfundsDisclaimerBinding().completeActivtiyFastfundsDisclaimer.setVisibility(View.VISIBLE);
                    getBudgetTableBinding().assignmentBudgetFastFundsLabel.setText(budget.getLabel());
                    getBudgetTableBinding().assignmentBudgetFastFundsRate.setText(budget.getCurrencyString());
                    // Kept so that rebuilt assignment copies carry the same FastFunds fee.
                    fastFundsFee = budget.getAmount();
                    break;
                case TOTAL:
                    // The label always shows the original total budget computed at startup, while
                    // the amount shows the current table's total row.
                    getBudgetTableBinding().assignmentBudgetTotalLabel.setTextAppearance(this, R.style.Text_Modal_SemiBold);
                    getBudgetTableBinding().assignmentBudgetTotalLabel.setTextColor(getResources().getColor(R.color.wmSquash));
                    getBudgetTableBinding().assignmentBudgetTotalViewsGroup.setVisibility(View.VISIBLE);
                    getBudgetTableBinding().assignmentBudgetTotalLabel.setText(String.format(getString(R.string.complete_original_budget), FormatUtils.localizedCurrencyString(setRoundHalfUpScale(originalTotalBudget))));
                    getBudgetTableBinding().assignmentBudgetTotalAmount.setText(budget.getCurrencyString());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The formatter decides from offPlatform and companyName what to show. An empty result hides
     * the notice entirely.
     */
    void initOffPlatformPaymentView() {
        CharSequence paymentText = FormatUtils.formatOffPlatformPaymentForCompleteToSpanned(offPlatform, companyName);

        if (!TextUtils.isEmpty(paymentText)) {
            getOffPlatformPaymentBinding().completeOffPlatformPayment.setText(paymentText);
            getOffPlatformPaymentBinding().completeOffPlatformPayment.setVisibility(View.VISIBLE);
        } else {
            getOffPlatformPaymentBinding().completeOffPlatformPayment.setVisibility(View.GONE);
        }
    }

    /**
     * Re-syncs the next item's enabled state whenever the menu is prepared. setMenuItemState on
     * its own cannot do this before the menu exists.
     */
    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        setMenuItemState();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // setupCompleteModel must run before build() so that additionalExpenses reflects the final
        // expense value. The id extra falls back to -1 when it is missing.
        if (item.getItemId() == R.id.complete_next) {
            setupCompleteModel();
            long id = getIntent().getLongExtra("id", -1);

            Intent taxObligationIntent = new Intent(this, TaxObligationActivity.class);
            taxObligationIntent.putExtra("id", id);
            Complete c = complete.build();
            taxObligationIntent.putExtra("complete", c);

            // With no override price, the computed total travels as its own extra. With an
            // override, the amount is carried inside Complete.
            if (c.getOverridePrice() == null) {
                taxObligationIntent.putExtra("total", total);
            }

            // Request code 1 is the one onActivityResult looks for to close this screen.
            startActivityForResult(taxObligationIntent, 1);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * menu comes from the base activity and is null before the options menu is created, in which
     * case nothing happens. total becomes non-null only through updateTotal, so next stays
     * disabled until a valid edit has been made.
     */
    void setMenuItemState() {
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.complete_next);
            item.setEnabled(total != null);
        }
    }

    /**
     * The mode is chosen by comparing the button's current label with the edit string. This works
     * because the label is switched between the edit and done strings here and in onDoneClicked.
     */
    void onEditClicked(@NotNull TextView editButton) {
        if (editButton.getText().equals(getString(R.string.complete_edit))) {
            isDoneClick = false;
            getBudgetTableBinding().assignmentBudgetPriceTypeAmount.setVisibility(View.GONE);
            getBudgetTableBinding().completePriceEditGroup.setVisibility(View.VISIBLE);
            getBudgetTableHeaderBinding().completeSubTitleEditButton.setText(getString(R.string.complete_done));

            if (showExpenseEditText) {
                getBudgetTableBinding().completeExpenseEditGroup.setVisibility(View.VISIBLE);
                getBudgetTableBinding().assignmentBudgetExpenseRate.setVisibility(View.GONE);
            }
            // The additional-hours edit group is offered only when the additional-hours row was
            // drawn for this assignment.
            if ((getBudgetTableBinding().assignmentBudgetAdditionalHoursLabel.getVisibility()) == View.VISIBLE) {
                getBudgetTableBinding().completeAdditionalPriceEditGroup.setVisibility(View.VISIBLE);
                getBudgetTableBinding().assignmentBudgetAdditionalHoursRate.setVisibility(View.GONE);
            }
            // The fields are filled before focus is requested. The price watcher is added only
            // when the field gains focus, so the prefill normally does not run a validation.
            updateEditFields();

            // Text Editing requires cursor focus...
            getBudgetTableBinding().completePriceEditText.requestFocus();
            // ...and all  text must be selected
            getBudgetTableBinding().completePriceEditText.selectAll();
            // Editing requires keyboard. We want immediate feedback. Not post.
            showKeyboard(getBudgetTableBinding().completePriceEditText);
        } else {
            // this is the case where the button shows "DONE"
            onDoneClicked();
        }
    }

    /**
     * When a user is done editing, we cannot think of them as editing. Instead, we can see what they
     * give us in terms of budget and create a new assignment with this budget.
     */
    void onDoneClicked() {
        // Reads the edit fields, builds a fresh assignment copy with BY_DONE, and redraws the
        // table from it. It then switches the header button back to edit and shows the read-only
        // price again.
        isDoneClick = true;
        isEditingActive = false;
        BigDecimal optAdditionalExpenses = null;
        BigDecimal totalValue, optAdditionalHours;
        if (showExpenseEditText) {
            // The expense text is read only when an expense row exists. Otherwise null is passed
            // as the optional expense.
            optAdditionalExpenses = BigDecimalUtilsKt.toBigDecimal(getBudgetTableBinding().completeExpenseEditText.getText().toString());
            getBudgetTableBinding().assignmentBudgetExpenseRate.setVisibility(View.VISIBLE);
        }
        // This checks the edit text's own visibility, which is shown only when the
        // additional-hours row exists.
        if (getBudgetTableBinding().completeAdditionalPriceEditText.getVisibility() == View.VISIBLE) {
            getBudgetTableBinding().completeAdditionalPriceEditGroup.setVisibility(View.GONE);
            getBudgetTableBinding().assignmentBudgetAdditionalHoursRate.setVisibility(View.VISIBLE);
            optAdditionalHours = BigDecimalUtilsKt.toBigDecimal(getBudgetTableBinding().completeAdditionalPriceEditText.getText().toString());
        } else {
            optAdditionalHours = null;
        }
        // An empty or unparsable price field still yields a non-null total through notNullValue.
        totalValue = notNullValue(toBigDecimal(getBudgetTableBinding().completePriceEditText.getText().toString()));
        // The copy is held in a local variable. The assignment field keeps the last copy made by
        // the text-change handlers.
        Assignment assignment = BudgetUtils.getAssignmentCopyNewBudget(this.assignment, new Pair<>(totalValue, optAdditionalHours), optAdditionalExpenses, UpdateType.BY_DONE, marketplaceFee, fastFundsFee);
        List<Budget> budgetList = BudgetUtils.getBudgetTable(assignment, ScreenType.INVALID, false, true, true);
        // The cast requires BudgetUtils to return an ArrayList at runtime.
        setUpBudgetTable((ArrayList<Budget>) budgetList);
        hideKeyboard(getBudgetTableBinding().completePriceEditText);
        getBudgetTableHeaderBinding().completeSubTitleEditButton.setText(getString(R.string.complete_edit));
        getBudgetTableBinding().assignmentBudgetPriceTypeAmount.setVisibility(View.VISIBLE);

        getBudgetTableBinding().completePriceEditGroup.setVisibility(View.GONE);
        getBudgetTableBinding().completeExpenseEditGroup.setVisibility(View.GONE);
    }

    /**
     * expenses is updated from the text even when the field is not focused; only the validation
     * below is skipped in that case. An expense above the original, for example 60 against an
     * original 50, shows an error, disables the header button and clears total. A value of 40
     * instead rebuilds the table with 40 as the expenses.
     */
    void manualExpenseTextChange(CharSequence expense) {
        expenses = notNullValue(toBigDecimal(expense.toString()));

        if (!getBudgetTableBinding().completeExpenseEditText.hasFocus()) {
            // If the focus is not on the expense field, we should not care.
            return;
        }

        // If the new expense is greater than the original expense, disable button and throw error.
        if (setRoundHalfUpScale(expenses).compareTo(setRoundHalfUpScale(originalExpenses)) > 0) {
            getBudgetTableBinding().completeExpenseEditText.setTextColor(getResources().getColor(R.color.errorRed));
            getBudgetTableBinding().completeExpenseError.setVisibility(View.VISIBLE);
            getBudgetTableHeaderBinding().completeSubTitleEditButton.setEnabled(false);
            total = null;
        } else {
            isEditingActive = true;
            assignment = BudgetUtils.getAssignmentCopyNewBudget(assignment, null, expenses, UpdateType.BY_MANUALLY, marketplaceFee, fastFundsFee);
            List<Budget> budgetList = BudgetUtils.getBudgetTable(assignment, ScreenType.ASSIGNMENT_COMPLETE, true, true, false);
            setUpBudgetTable((ArrayList<Budget>) budgetList);
            getBudgetTableBinding().completeExpenseEditText.setTextColor(getResources().getColor(android.R.color.black));
            getBudgetTableBinding().completeExpenseError.setVisibility(View.GONE);

            // total is recomputed only when the price has no error, a price has been typed and the
            // last price check passed. This keeps a valid expense from re-enabling a price that is
            // over budget.
            if (getBudgetTableBinding().completePriceError.getVisibility() == View.GONE && subtotal != null && isTotalValid) {
                getBudgetTableHeaderBinding().completeSubTitleEditButton.setEnabled(true);
                updateTotal();
                // An existing override is refreshed with the new total. No override is created
                // here when none was set before.
                if (complete.build().getOverridePrice() != null) {
                    setupOverridePrice(total);
                }
            }
        }
        setMenuItemState();
    }




    /**
     * The check adds the typed price, the bonus, the capped expenses and the overtime amount. For
     * example, with a budget of 200, a bonus of 10 and expenses of 30, typing 170 gives 210, which
     * shows the error and clears total. Typing 160 gives exactly 200, which clears the override.
     * Typing 150 gives 190 and records the override.
     */
    void manualPriceTextChange(CharSequence price) {
        subtotal = notNullValue(toBigDecimal(price.toString()));
        BigDecimal testTotal = getTotalWithBonusExpense(subtotal, bonus, originalExpenses, expenses).add(notNullValue(overTimeSubtotal));
        // If the new total is greater than budget total, disable button and throw error
        if (budget != null && setRoundHalfUpScale(testTotal).compareTo(setRoundHalfUpScale(budget)) > 0) {
            setValues(false);
            getBudgetTableBinding().completePriceError.setVisibility(View.VISIBLE);
            getBudgetTableBinding().completePriceEditText.setTextColor(getResources().getColor(R.color.errorRed));
        } else {
            // updateBudgetTable runs before setupOverridePrice so that the override receives the
            // total recomputed from the new input.
            setValues(true);
            getBudgetTableBinding().completePriceError.setVisibility(View.GONE);
            getBudgetTableBinding().completePriceEditText.setTextColor(getResources().getColor(android.R.color.black));
            updateBudgetTable();
            // If total is equal to the original budget, we do not want/need to override the total amount with a complete modal.
            if (setRoundHalfUpScale(testTotal).compareTo(setRoundHalfUpScale(budget)) != 0) {
                // The override is recorded only when the entered total differs from the budget.
                // Otherwise any earlier override is cleared from the Complete model.
                setupOverridePrice(total);
            } else {
                setupOverridePrice(null);
            }
        }
        // The menu is refreshed after each keystroke because total may have been cleared or
        // recomputed.
        setMenuItemState();
    }

    /**
     * This makes the same budget check as manualPriceTextChange, driven by the additional-hours
     * field. A subtotal that has not been typed yet is taken from the price field.
     */
    void onAdditionalHourTextChange(CharSequence price) {
        // Runs the same budget check with the overtime amount taken from this field. If no price
        // has been typed yet, the subtotal is parsed from the price field; a null result there is
        // absorbed by notNullValue in getTotalWithBonusExpense. Unlike the price handler, a
        // passing check here re-enables the header button directly.
        overTimeSubtotal = notNullValue(toBigDecimal(price.toString()));
        if (subtotal == null) {
            subtotal = toBigDecimal(getBudgetTableBinding().completePriceEditText.getText().toString());
        }
        BigDecimal testTotal = getTotalWithBonusExpense(subtotal, bonus, originalExpenses, expenses).add(overTimeSubtotal);
        if (budget != null && setRoundHalfUpScale(testTotal).compareTo(setRoundHalfUpScale(budget)) > 0) {
            setValues(false);
            getBudgetTableBinding().completePriceError.setVisibility(View.VISIBLE);
            getBudgetTableBinding().completeAdditionalPriceEditText.setTextColor(getResources().getColor(R.color.errorRed));
        } else {
            setValues(true);
            getBudgetTableBinding().completePriceError.setVisibility(View.GONE);
            getBudgetTableHeaderBinding().completeSubTitleEditButton.setEnabled(true);
            getBudgetTableBinding().completeAdditionalPriceEditText.setTextColor(getResources().getColor(android.R.color.black));
            updateBudgetTable();
            if (setRoundHalfUpScale(testTotal).compareTo(setRoundHalfUpScale(budget)) != 0) {
                setupOverridePrice(total);
            } else {
                setupOverridePrice(null);
            }

        }
        setMenuItemState();
    }

    /**
     * Expenses are sent only when they differ from the original. compareTo ignores scale, so 50
     * and 50.00 count as equal and send null.
     */
    void setupCompleteModel() {
        if (originalExpenses.compareTo(expenses) != 0) {
            complete.additionalExpenses(expenses);
        } else {
            complete.additionalExpenses(null);
        }
    }

    /**
     * The price field prefers a price the user has already typed, then a positive
     * originalSubtotal, and is otherwise left empty. The expense field always shows the current
     * expenses.
     */
    private void updateEditFields() {
        getBudgetTableBinding().completePriceEditText.setOnFocusChangeListener(focusListener);
        getBudgetTableBinding().completeExpenseEditText.setOnFocusChangeListener(focusListener);
        getBudgetTableBinding().completeAdditionalPriceEditText.setOnFocusChangeListener(focusListener);

        if (overTimeSubtotal != null) {
            getBudgetTableBinding().completeAdditionalPriceEditText.setText(FormatUtils.localizedCurrencyStringWithNoSymbol(overTimeSubtotal));
        }
        if (subtotal != null) {
            getBudgetTableBinding().completePriceEditText.setText(FormatUtils.localizedCurrencyStringWithNoSymbol(subtotal));
        } else if (originalSubtotal != null && originalSubtotal.compareTo(BigDecimal.ZERO) > 0) {
            getBudgetTableBinding().completePriceEditText.setText(FormatUtils.localizedCurrencyStringWithNoSymbol(originalSubtotal));
        } else {
            getBudgetTableBinding().completePriceEditText.setText("");
        }
        getBudgetTableBinding().completeExpenseEditText.setText(FormatUtils.localizedCurrencyStringWithNoSymbol(expenses));
    }

    /**
     * Adds the newPrice collected by the last table render to the bonus and expenses, rounding
     * half up. For example, 120 + 10 + 5 gives 135.00. Because newPrice is then reset, each call
     * must follow a fresh setUpBudgetTable.
     */
    void updateTotal() {
        total = setRoundHalfUpScale(newPrice.add(notNullValue(bonus)).add(notNullValue(expenses)));
        // reset new price so it isn't summed more than once
        newPrice = BigDecimal.ZERO;
    }

    /**
     * Reads the incoming assignment's pricing, so it needs the ASSIGNMENT_KEY extra to be present.
     * No override is passed as the final argument.
     */
    private BigDecimal getOriginalTotalBudget(Assignment assignment) {
        Pricing pricing = assignment.getPricing();
        return PricingUtils.getTotalBudgetInclusiveAllRates(assignment, PricingUtils.calculateTotalBudget(pricing), pricing.getBonus(), assignment.getMarketplaceFee(), pricing.getAdditionalExpenses(), null);
    }

    /**
     * An expense above the original counts only as the original amount, so an over-limit expense,
     * which the expense handler flags on its own, does not also push the price over budget. For
     * example, a subtotal of 100, a bonus of 10, an original of 50 and an entered 60 give 160.
     */
    private BigDecimal getTotalWithBonusExpense(BigDecimal subtotalValue, BigDecimal bonusValue, BigDecimal originalExpensesValue, BigDecimal expensesValue) {
        BigDecimal result = notNullValue(subtotalValue).add(notNullValue(bonusValue));
        if (setRoundHalfUpScale(expensesValue).compareTo(setRoundHalfUpScale(originalExpensesValue)) > 0) {
            return result.add(originalExpensesValue);
        } else {
            return result.add(expensesValue);
        }
    }

    /**
     * A watcher is added when its field gains focus and removed when it loses focus. This avoids
     * stacking duplicate watchers and stops text set in code on unfocused fields from triggering
     * validation.
     */
    private final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int viewId = v.getId();
            if (viewId == R.id.complete_price_edit_text) {
                if (hasFocus) {
                    getBudgetTableBinding().completePriceEditText.addTextChangedListener(manualPriceTextWatcher);
                } else {
                    getBudgetTableBinding().completePriceEditText.removeTextChangedListener(manualPriceTextWatcher);
                }
            } else if (viewId == R.id.complete_expense_edit_text) {
                if (hasFocus) {
                    getBudgetTableBinding().completeExpenseEditText.addTextChangedListener(expensesTextWatcher);
                } else {
                    getBudgetTableBinding().completeExpenseEditText.removeTextChangedListener(expensesTextWatcher);
                }
            } else if (viewId == R.id.complete_additional_price_edit_text) {
                if (hasFocus) {
                    getBudgetTableBinding().completeAdditionalPriceEditText.addTextChangedListener(additionalHourlyTextWatcher);
                } else {
                    getBudgetTableBinding().completeAdditionalPriceEditText.removeTextChangedListener(additionalHourlyTextWatcher);
                }
            }
        }
    };

    /**
     * Nothing is drawn for a row without a label. The label's clickable span opens the marketplace
     * info dialog, and the span only receives taps because LinkMovementMethod is installed on the
     * label.
     */
    private void showMarketplaceBudgetBreakdown(Budget budget) {
        IncludeMarketplaceFeeItemBinding marketPlaceFeeBinding = getBudgetTableBinding().includeMarketplaceFeeRegularItem;
        if (budget.getLabel() != null) {
            ClickableSpan marketPlaceSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (marketplaceDialogHandler != null) {
                        marketplaceDialogHandler.showDialogIfPossible();
                    }
                }
            };
            marketPlaceFeeBinding.assignmentBudgetMarketplaceFeeViewsGroup.setVisibility(View.VISIBLE);
            marketPlaceFeeBinding.assignmentBudgetMarketplaceLabel.setText(TextUtilsKt.imageSpanString(budget.getLabel(), this, marketPlaceSpan));
            marketPlaceFeeBinding.assignmentBudgetMarketplaceLabel.setMovementMethod(LinkMovementMethod.getInstance());
            marketPlaceFeeBinding.assignmentBudgetMarketplaceFee.setText(budget.getCurrencyString());
            // Taken from the drawn row so that later rebuilds reuse the same fee.
            this.marketplaceFee = budget.getAmount();
            // Prepare the marketplace info dialog shown when the label is tapped
            marketPlaceInfoDialog();
        }
    }

    /**
     * A RESULT_OK from the tax obligation screen is passed up and closes this modal. Any other
     * result leaves the user here, where they can keep editing.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Creates the handler for the marketplace info dialog and binds it to the lifecycle.
     */
    private void marketPlaceInfoDialog() {
        // This runs on every marketplace render. Removing the previous handler first keeps the
        // lifecycle from holding stale observers.
        if (marketplaceDialogHandler != null) {
            getLifecycle().removeObserver(marketplaceDialogHandler);
        }
        marketplaceDialogHandler = new DialogHandler(getSupportFragmentManager(), DialogUtils.getMarketplaceInfoDialog(), String.valueOf(1035));
        getLifecycle().addObserver(marketplaceDialogHandler);
    }

    /**
     * A valid check marks editing as active. An invalid one disables the header button and clears
     * total, which setMenuItemState then turns into a disabled next item.
     */
    private void setValues(Boolean valid) {
        if (valid) {
            isEditingActive = true;
            isTotalValid = true;
        } else {
            getBudgetTableHeaderBinding().completeSubTitleEditButton.setEnabled(false);
            isTotalValid = false;
            total = null;
        }
    }

    /**
     * Rebuilds the assignment with the typed price and overtime, passing null for expenses, and
     * redraws the table so newPrice is refreshed. total is recomputed only when the expense field
     * shows no error; otherwise it keeps its previous value.
     */
    private void updateBudgetTable() {
        assignment = BudgetUtils.getAssignmentCopyNewBudget(assignment, new Pair<>(notNullValue(subtotal), notNullValue(overTimeSubtotal)), null, UpdateType.BY_MANUALLY, marketplaceFee, fastFundsFee);
        List<Budget> budgetList = BudgetUtils.getBudgetTable(assignment, ScreenType.ASSIGNMENT_COMPLETE, true, true, false);
        setUpBudgetTable((ArrayList<Budget>) budgetList);
        if (getBudgetTableBinding().completeExpenseError.getVisibility() == View.GONE) {
            getBudgetTableHeaderBinding().completeSubTitleEditButton.setEnabled(true);
            updateTotal();
        }
    }

    /**
     * Passing null clears any override recorded earlier, so the next screen receives the computed
     * total extra instead.
     */
    private void setupOverridePrice(BigDecimal overridePrice) {
        complete.overridePrice(overridePrice);
    }
}
