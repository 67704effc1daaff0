/*
 * Holds typed references to the views of a budget-table layout whose root is a ConstraintLayout,
 * so callers can reach each label, amount, edit field, error text and visibility group without
 * doing their own id lookups. The static bind method is the only way to build an instance. It
 * looks up each view by resource id below the given root, in declaration order, and stops at the
 * first one that is absent, throwing an exception that names that id. Two included layouts are
 * wrapped in their own IncludeMarketplaceFeeItemBinding objects. Once built, every public field is
 * final and non-null, and getRoot returns the root that was passed to bind.
 */
package com.evdedor.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.evdedor.android.R;

/**
 * Instances are immutable holders whose references are fixed when bind runs, so a binding made for
 * one view tree keeps pointing at those views; a newly inflated tree needs a new bind call rather
 * than reuse of an old binding.
 */
public final class IncludeAssignmentBudgetTableBinding {
    /**
     * Kept private so the root is reached through getRoot; it is the same object that was passed
     * to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * Each public field below is set by bind only after its lookup returned a non-null view, so
     * callers can use these fields without null checks for the life of the binding.
     */
    public final TextView assignmentBudgetAdditionalHoursLabel;
    public final TextView assignmentBudgetAdditionalHoursRate;
    public final TextView assignmentBudgetAdditionalHoursSubmittedPriceTypeAmount;
    public final TextView assignmentBudgetAdditionalHoursSubmittedPriceTypeLabel;
    public final TextView assignmentBudgetBonusLabel;
    public final TextView assignmentBudgetBonusRate;
    /**
     * Declared as plain View rather than a subclass, so only View members are available on it
     * without a cast; the lookup in bind accepts a view of any class under this id.
     */
    public final View assignmentBudgetBonusSeparator;
    /**
     * A ConstraintLayout Group changes the visibility of all the views it references together, so
     * showing or hiding through this field affects every member at once rather than one view.
     */
    public final Group assignmentBudgetBonusViewsGroup;
    public final TextView assignmentBudgetExpenseLabel;
    public final TextView assignmentBudgetExpenseRate;
    public final Group assignmentBudgetExpenseViewsGroup;
    public final TextView assignmentBudgetFastFundsLabel;
    public final TextView assignmentBudgetFastFundsRate;
    public final Group assignmentBudgetFastFundsViewsGroup;
    public final Group assignmentBudgetPaymentManualViewsGroup;
    public final TextView assignmentBudgetPaymentManuallyLabel;
    public final TextView assignmentBudgetPaymentManuallyRate;
    public final TextView assignmentBudgetPriceTypeAmount;
    public final TextView assignmentBudgetPriceTypeLabel;
    public final View assignmentBudgetSeparatorTotal;
    public final Group assignmentBudgetSubmittedAdditionalPriceGroup;
    public final Group assignmentBudgetSubmittedPriceGroup;
    public final TextView assignmentBudgetSubmittedPriceTypeAmount;
    public final TextView assignmentBudgetSubmittedPriceTypeLabel;
    public final TextView assignmentBudgetSubtotalBonusAmount;
    public final TextView assignmentBudgetSubtotalExpenseAmount;
    public final View assignmentBudgetSubtotalExpenseSeparator;
    public final TextView assignmentBudgetTotalAmount;
    public final TextView assignmentBudgetTotalLabel;
    public final Group assignmentBudgetTotalViewsGroup;
    public final Group completeAdditionalPriceEditGroup;
    /**
     * Typed as EditText, so the lookup in bind casts the found view to EditText; a view of another
     * class under this id makes bind fail with a ClassCastException instead of the missing-view
     * message.
     */
    public final EditText completeAdditionalPriceEditText;
    public final TextView completeCurrencyLabelAdditionalPrice;
    public final TextView completeCurrencyLabelPrice;
    public final Group completeExpenseEditGroup;
    public final EditText completeExpenseEditText;
    public final TextView completeExpenseError;
    public final Group completePriceEditGroup;
    public final EditText completePriceEditText;
    public final TextView completePriceError;
    /**
     * A nested ConstraintLayout found below the root, distinct from the root object held in
     * rootView.
     */
    public final ConstraintLayout expensesConstraintLayout;
    public final TextView fragmentAssignmentDetailsPaymentOptions;
    /**
     * Holds a nested binding rather than a view. Bind finds the included layout's root by id and
     * wraps it, so the inner views are reached through this object's own fields. The regular item
     * below is built the same way from a different id, which gives two independent bindings of one
     * layout type.
     */
    public final IncludeMarketplaceFeeItemBinding includeMarketplaceFeeManualItem;
    public final IncludeMarketplaceFeeItemBinding includeMarketplaceFeeRegularItem;
    public final TextView invoiceCurrencyLabelExpense;
    /**
     * Resolved by its own id, separately from the include items above; bind stores it but does not
     * connect it to either nested binding.
     */
    public final FrameLayout marketplaceFeeManualFrameLayout;
    public final FrameLayout marketplaceFeeRegularFrameLayout;
    /**
     * Last field, matching the final lookup in bind. Adding a view means adding a field, a
     * constructor parameter and assignment, a lookup, and an argument at the matching position in
     * the constructor call.
     */
    public final ConstraintLayout priceTypeConstraintLayout;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor performs no checks of its own. Parameters follow field order. Most of
     * them share a type (TextView or Group), so swapping two positions would still compile while
     * wiring views to the wrong fields.
     */
    private IncludeAssignmentBudgetTableBinding(ConstraintLayout rootView, TextView assignmentBudgetAdditionalHoursLabel, TextView assignmentBudgetAdditionalHoursRate, TextView assignmentBudgetAdditionalHoursSubmittedPriceTypeAmount, TextView assignmentBudgetAdditionalHoursSubmittedPriceTypeLabel, TextView assignmentBudgetBonusLabel, TextView assignmentBudgetBonusRate, View assignmentBudgetBonusSeparator, Group assignmentBudgetBonusViewsGroup, TextView assignmentBudgetExpenseLabel, TextView assignmentBudgetExpenseRate, Group assignmentBudgetExpenseViewsGroup, TextView assignmentBudgetFastFundsLabel, TextView assignmentBudgetFastFundsRate, Group assignmentBudgetFastFundsViewsGroup, Group assignmentBudgetPaymentManualViewsGroup, TextView assignmentBudgetPaymentManuallyLabel, TextView assignmentBudgetPaymentManuallyRate, TextView assignmentBudgetPriceTypeAmount, TextView assignmentBudgetPriceTypeLabel, View assignmentBudgetSeparatorTotal, Group assignmentBudgetSubmittedAdditionalPriceGroup, Group assignmentBudgetSubmittedPriceGroup, TextView assignmentBudgetSubmittedPriceTypeAmount, TextView assignmentBudgetSubmittedPriceTypeLabel, TextView assignmentBudgetSubtotalBonusAmount, TextView assignmentBudgetSubtotalExpenseAmount, View assignmentBudgetSubtotalExpenseSeparator, TextView assignmentBudgetTotalAmount, TextView assignmentBudgetTotalLabel, Group assignmentBudgetTotalViewsGroup, Group completeAdditionalPriceEditGroup, EditText completeAdditionalPriceEditText, TextView completeCurrencyLabelAdditionalPrice, TextView completeCurrencyLabelPrice, Group completeExpenseEditGroup, EditText completeExpenseEditText, TextView completeExpenseError, Group completePriceEditGroup, EditText completePriceEditText, TextView completePriceError, ConstraintLayout expensesConstraintLayout, TextView fragmentAssignmentDetailsPaymentOptions, IncludeMarketplaceFeeItemBinding includeMarketplaceFeeManualItem, IncludeMarketplaceFeeItemBinding includeMarketplaceFeeRegularItem, TextView invoiceCurrencyLabelExpense, FrameLayout marketplaceFeeManualFrameLayout, FrameLayout marketplaceFeeRegularFrameLayout, ConstraintLayout priceTypeConstraintLayout) {
        // Each assignment stores the reference as given; the non-null guarantee on the fields
        // comes from the checks in bind, not from here.
        this.rootView = rootView;
        this.assignmentBudgetAdditionalHoursLabel = assignmentBudgetAdditionalHoursLabel;
        this.assignmentBudgetAdditionalHoursRate = assignmentBudgetAdditionalHoursRate;
        this.assignmentBudgetAdditionalHoursSubmittedPriceTypeAmount = assignmentBudgetAdditionalHoursSubmittedPriceTypeAmount;
        this.assignmentBudgetAdditionalHoursSubmittedPriceTypeLabel = assignmentBudgetAdditionalHoursSubmittedPriceTypeLabel;
        this.assignmentBudgetBonusLabel = assignmentBudgetBonusLabel;
        this.assignmentBudgetBonusRate = assignmentBudgetBonusRate;
        this.assignmentBudgetBonusSeparator = assignmentBudgetBonusSeparator;
        this.assignmentBudgetBonusViewsGroup = assignmentBudgetBonusViewsGroup;
        this.assignmentBudgetExpenseLabel = assignmentBudgetExpenseLabel;
        this.assignmentBudgetExpenseRate = assignmentBudgetExpenseRate;
        this.assignmentBudgetExpenseViewsGroup = assignmentBudgetExpenseViewsGroup;
        this.assignmentBudgetFastFundsLabel = assignmentBudgetFastFundsLabel;
        this.assignmentBudgetFastFundsRate = assignmentBudgetFastFundsRate;
        this.assignmentBudgetFastFundsViewsGroup = assignmentBudgetFastFundsViewsGroup;
        this.assignmentBudgetPaymentManualViewsGroup = assignmentBudgetPaymentManualViewsGroup;
        this.assignmentBudgetPaymentManuallyLabel = assignmentBudgetPaymentManuallyLabel;
        this.assignmentBudgetPaymentManuallyRate = assignmentBudgetPaymentManuallyRate;
        this.assignmentBudgetPriceTypeAmount = assignmentBudgetPriceTypeAmount;
        this.assignmentBudgetPriceTypeLabel = assignmentBudgetPriceTypeLabel;
        this.assignmentBudgetSeparatorTotal = assignmentBudgetSeparatorTotal;
        this.assignmentBudgetSubmittedAdditionalPriceGroup = assignmentBudgetSubmittedAdditionalPriceGroup;
        this.assignmentBudgetSubmittedPriceGroup = assignmentBudgetSubmittedPriceGroup;
        this.assignmentBudgetSubmittedPriceTypeAmount = assignmentBudgetSubmittedPriceTypeAmount;
        this.assignmentBudgetSubmittedPriceTypeLabel = assignmentBudgetSubmittedPriceTypeLabel;
        this.assignmentBudgetSubtotalBonusAmount = assignmentBudgetSubtotalBonusAmount;
        this.assignmentBudgetSubtotalExpenseAmount = assignmentBudgetSubtotalExpenseAmount;
        this.assignmentBudgetSubtotalExpenseSeparator = assignmentBudgetSubtotalExpenseSeparator;
        this.assignmentBudgetTotalAmount = assignmentBudgetTotalAmount;
        this.assignmentBudgetTotalLabel = assignmentBudgetTotalLabel;
        this.assignmentBudgetTotalViewsGroup = assignmentBudgetTotalViewsGroup;
        this.completeAdditionalPriceEditGroup = completeAdditionalPriceEditGroup;
        this.completeAdditionalPriceEditText = completeAdditionalPriceEditText;
        this.completeCurrencyLabelAdditionalPrice = completeCurrencyLabelAdditionalPrice;
        this.completeCurrencyLabelPrice = completeCurrencyLabelPrice;
        this.completeExpenseEditGroup = completeExpenseEditGroup;
        this.completeExpenseEditText = completeExpenseEditText;
        this.completeExpenseError = completeExpenseError;
        this.completePriceEditGroup = completePriceEditGroup;
        this.completePriceEditText = completePriceEditText;
        this.completePriceError = completePriceError;
        this.expensesConstraintLayout = expensesConstraintLayout;
        this.fragmentAssignmentDetailsPaymentOptions = fragmentAssignmentDetailsPaymentOptions;
        this.includeMarketplaceFeeManualItem = includeMarketplaceFeeManualItem;
        this.includeMarketplaceFeeRegularItem = includeMarketplaceFeeRegularItem;
        this.invoiceCurrencyLabelExpense = invoiceCurrencyLabelExpense;
        this.marketplaceFeeManualFrameLayout = marketplaceFeeManualFrameLayout;
        this.marketplaceFeeRegularFrameLayout = marketplaceFeeRegularFrameLayout;
        this.priceTypeConstraintLayout = priceTypeConstraintLayout;
    }

    /**
     * Returns the root view object handed to bind, typed as ConstraintLayout because bind casts it
     * before calling the constructor.
     */
    public ConstraintLayout getRoot() {
        // No lookup happens here; the reference was fixed at construction, so repeated calls
        // return the same object.
        return rootView;
    }

    /**
     * Resolves every required view under rootView and returns a binding that holds them all, or
     * throws when any of them is missing. Lookups use ViewBindings.findChildViewById, which
     * searches the children of rootView and their descendants and returns null when no view has
     * the id. The first null ends the search, so only one missing id is reported even when several
     * are absent. rootView itself must be a ConstraintLayout, because it is cast before the
     * constructor call.
     */
    public static IncludeAssignmentBudgetTableBinding bind(View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // The labelled block gives every failed lookup a single exit. Each check breaks out of it
        // and skips the return, and control falls to the code after the block, which builds the
        // error from the id assigned last. Because id is set before each lookup, its value at the
        // break is the id of the lookup that just failed.
        missingId: {
            // Lookup order matters only for error reporting. For example, if a layout lacked both
            // bonus_rate and total_amount, the break at the bonus_rate check would leave id at
            // R.id.assignment_budget_bonus_rate, and the exception would name only that view.
            id = R.id.assignment_budget_additional_hours_label;
            // findChildViewById is generic, so its result is cast to the declared local type here.
            // A view of a different class throws at this assignment, and the null check below is
            // never reached.
            TextView assignmentBudgetAdditionalHoursLabel = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view below the root has this id; breaking here skips all
            // later lookups and the return.
            if (assignmentBudgetAdditionalHoursLabel == null) {
                break missingId;
            }

            id = R.id.assignment_budget_additional_hours_rate;
            TextView assignmentBudgetAdditionalHoursRate = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetAdditionalHoursRate == null) {
                break missingId;
            }

            id = R.id.assignment_budget_additional_hours_submitted_price_type_amount;
            TextView assignmentBudgetAdditionalHoursSubmittedPriceTypeAmount = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetAdditionalHoursSubmittedPriceTypeAmount == null) {
                break missingId;
            }

            id = R.id.assignment_budget_additional_hours_submitted_price_type_label;
            TextView assignmentBudgetAdditionalHoursSubmittedPriceTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetAdditionalHoursSubmittedPriceTypeLabel == null) {
                break missingId;
            }

            id = R.id.assignment_budget_bonus_label;
            TextView assignmentBudgetBonusLabel = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetBonusLabel == null) {
                break missingId;
            }

            id = R.id.assignment_budget_bonus_rate;
            TextView assignmentBudgetBonusRate = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetBonusRate == null) {
                break missingId;
            }

            id = R.id.assignment_budget_bonus_separator;
            // The target type is plain View, so a view of any class under this id is accepted;
            // only its absence stops the bind.
            View assignmentBudgetBonusSeparator = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetBonusSeparator == null) {
                break missingId;
            }

            id = R.id.assignment_budget_bonus_views_group;
            // Groups are found like any other child because ConstraintLayout's Group is itself a
            // View subclass.
            Group assignmentBudgetBonusViewsGroup = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetBonusViewsGroup == null) {
                break missingId;
            }

            id = R.id.assignment_budget_expense_label;
            TextView assignmentBudgetExpenseLabel = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetExpenseLabel == null) {
                break missingId;
            }

            id = R.id.assignment_budget_expense_rate;
            TextView assignmentBudgetExpenseRate = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetExpenseRate == null) {
                break missingId;
            }

            id = R.id.assignment_budget_expense_views_group;
            Group assignmentBudgetExpenseViewsGroup = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetExpenseViewsGroup == null) {
                break missingId;
            }

            // The lookup depends only on the R.id constant, not on the local or field name, so
            // renaming a field does not change which view is found.
            id = R.id.assignment_budget_fastFunds_label;
            TextView assignmentBudgetFastFundsLabel = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetFastFundsLabel == null) {
                break missingId;
            }

            id = R.id.assignment_budget_fastFunds_rate;
            TextView assignmentBudgetFastFundsRate = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetFastFundsRate == null) {
                break missingId;
            }

            id = R.id.assignment_budget_fastFunds_views_group;
            Group assignmentBudgetFastFundsViewsGroup = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetFastFundsViewsGroup == null) {
                break missingId;
            }

            id = R.id.assignment_budget_payment_manual_views_group;
            Group assignmentBudgetPaymentManualViewsGroup = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetPaymentManualViewsGroup == null) {
                break missingId;
            }

            id = R.id.assignment_budget_payment_manually_label;
            TextView assignmentBudgetPaymentManuallyLabel = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetPaymentManuallyLabel == null) {
                break missingId;
            }

            id = R.id.assignment_budget_payment_manually_rate;
            TextView assignmentBudgetPaymentManuallyRate = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetPaymentManuallyRate == null) {
                break missingId;
            }

            id = R.id.assignment_budget_price_type_amount;
            TextView assignmentBudgetPriceTypeAmount = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetPriceTypeAmount == null) {
                break missingId;
            }

            id = R.id.assignment_budget_price_type_label;
            TextView assignmentBudgetPriceTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetPriceTypeLabel == null) {
                break missingId;
            }

            id = R.id.assignment_budget_separator_total;
            View assignmentBudgetSeparatorTotal = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetSeparatorTotal == null) {
                break missingId;
            }

            // Found below the root like any other view. A Group located here still has an effect
            // on visibility only on the views it references in its parent ConstraintLayout.
            id = R.id.assignment_budget_submitted_additional_price_group;
            Group assignmentBudgetSubmittedAdditionalPriceGroup = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetSubmittedAdditionalPriceGroup == null) {
                break missingId;
            }

            id = R.id.assignment_budget_submitted_price_group;
            Group assignmentBudgetSubmittedPriceGroup = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetSubmittedPriceGroup == null) {
                break missingId;
            }

            id = R.id.assignment_budget_submitted_price_type_amount;
            TextView assignmentBudgetSubmittedPriceTypeAmount = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetSubmittedPriceTypeAmount == null) {
                break missingId;
            }

            id = R.id.assignment_budget_submitted_price_type_label;
            TextView assignmentBudgetSubmittedPriceTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetSubmittedPriceTypeLabel == null) {
                break missingId;
            }

            id = R.id.assignment_budget_subtotal_bonus_amount;
            TextView assignmentBudgetSubtotalBonusAmount = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetSubtotalBonusAmount == null) {
                break missingId;
            }

            id = R.id.assignment_budget_subtotal_expense_amount;
            TextView assignmentBudgetSubtotalExpenseAmount = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetSubtotalExpenseAmount == null) {
                break missingId;
            }

            id = R.id.assignment_budget_subtotal_expense_separator;
            View assignmentBudgetSubtotalExpenseSeparator = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetSubtotalExpenseSeparator == null) {
                break missingId;
            }

            id = R.id.assignment_budget_total_amount;
            TextView assignmentBudgetTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetTotalAmount == null) {
                break missingId;
            }

            id = R.id.assignment_budget_total_label;
            TextView assignmentBudgetTotalLabel = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetTotalLabel == null) {
                break missingId;
            }

            id = R.id.assignment_budget_total_views_group;
            Group assignmentBudgetTotalViewsGroup = ViewBindings.findChildViewById(rootView, id);
            if (assignmentBudgetTotalViewsGroup == null) {
                break missingId;
            }

            // Bind requires every complete_* view, so a layout that leaves out any one of them
            // fails to bind instead of leaving that field null.
            id = R.id.complete_additional_price_edit_group;
            Group completeAdditionalPriceEditGroup = ViewBindings.findChildViewById(rootView, id);
            if (completeAdditionalPriceEditGroup == null) {
                break missingId;
            }

            id = R.id.complete_additional_price_edit_text;
            EditText completeAdditionalPriceEditText = ViewBindings.findChildViewById(rootView, id);
            if (completeAdditionalPriceEditText == null) {
                break missingId;
            }

            id = R.id.complete_currency_label_additional_price;
            TextView completeCurrencyLabelAdditionalPrice = ViewBindings.findChildViewById(rootView, id);
            if (completeCurrencyLabelAdditionalPrice == null) {
                break missingId;
            }

            id = R.id.complete_currency_label_price;
            TextView completeCurrencyLabelPrice = ViewBindings.findChildViewById(rootView, id);
            if (completeCurrencyLabelPrice == null) {
                break missingId;
            }

            id = R.id.complete_expense_edit_group;
            Group completeExpenseEditGroup = ViewBindings.findChildViewById(rootView, id);
            if (completeExpenseEditGroup == null) {
                break missingId;
            }

            id = R.id.complete_expense_edit_text;
            EditText completeExpenseEditText = ViewBindings.findChildViewById(rootView, id);
            if (completeExpenseEditText == null) {
                break missingId;
            }

            id = R.id.complete_expense_error;
            TextView completeExpenseError = ViewBindings.findChildViewById(rootView, id);
            if (completeExpenseError == null) {
                break missingId;
            }

            id = R.id.complete_price_edit_group;
            Group completePriceEditGroup = ViewBindings.findChildViewById(rootView, id);
            if (completePriceEditGroup == null) {
                break missingId;
            }

            id = R.id.complete_price_edit_text;
            EditText completePriceEditText = ViewBindings.findChildViewById(rootView, id);
            if (completePriceEditText == null) {
                break missingId;
            }

            id = R.id.complete_price_error;
            TextView completePriceError = ViewBindings.findChildViewById(rootView, id);
            if (completePriceError == null) {
                break missingId;
            }

            id = R.id.expenses_constraintLayout;
            // This nested layout is looked up by id like a leaf view; the search covers
            // descendants, not only the direct children of rootView.
            ConstraintLayout expensesConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (expensesConstraintLayout == null) {
                break missingId;
            }

            id = R.id.fragment_assignment_details_payment_options;
            TextView fragmentAssignmentDetailsPaymentOptions = ViewBindings.findChildViewById(rootView, id);
            if (fragmentAssignmentDetailsPaymentOptions == null) {
                break missingId;
            }

            id = R.id.include_marketplace_fee_manual_item;
            // Held as a plain View because only its presence is checked here; typed access to its
            // contents comes from the nested bind call below, which runs only once this check has
            // passed.
            View includeMarketplaceFeeManualItem = ViewBindings.findChildViewById(rootView, id);
            if (includeMarketplaceFeeManualItem == null) {
                break missingId;
            }
            // Wraps the included layout's root in its own binding. Any lookups and failures inside
            // IncludeMarketplaceFeeItemBinding.bind happen in this call, before the remaining
            // lookups of this method run. The raw View is not kept; only the nested binding goes
            // to the constructor.
            IncludeMarketplaceFeeItemBinding binding_includeMarketplaceFeeManualItem = IncludeMarketplaceFeeItemBinding.bind(includeMarketplaceFeeManualItem);

            id = R.id.include_marketplace_fee_regular_item;
            // Resolved and bound the same way as the manual item above, which yields a second,
            // independent nested binding of the same type.
            View includeMarketplaceFeeRegularItem = ViewBindings.findChildViewById(rootView, id);
            if (includeMarketplaceFeeRegularItem == null) {
                break missingId;
            }
            IncludeMarketplaceFeeItemBinding binding_includeMarketplaceFeeRegularItem = IncludeMarketplaceFeeItemBinding.bind(includeMarketplaceFeeRegularItem);

            id = R.id.invoice_currency_label_expense;
            TextView invoiceCurrencyLabelExpense = ViewBindings.findChildViewById(rootView, id);
            if (invoiceCurrencyLabelExpense == null) {
                break missingId;
            }

            id = R.id.marketplace_fee_manual_frameLayout;
            FrameLayout marketplaceFeeManualFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (marketplaceFeeManualFrameLayout == null) {
                break missingId;
            }

            id = R.id.marketplace_fee_regular_frameLayout;
            FrameLayout marketplaceFeeRegularFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (marketplaceFeeRegularFrameLayout == null) {
                break missingId;
            }

            id = R.id.price_type_constraintLayout;
            // The final lookup; reaching the return below means every earlier check found its
            // view.
            ConstraintLayout priceTypeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceTypeConstraintLayout == null) {
                break missingId;
            }

            // rootView is cast only here, after all lookups succeed, so a root of another class
            // passes every lookup and then fails with a ClassCastException rather than the
            // missing-view message. Arguments follow constructor order, with the two nested
            // bindings in place of the raw include views.
            return new IncludeAssignmentBudgetTableBinding((ConstraintLayout) rootView, assignmentBudgetAdditionalHoursLabel, assignmentBudgetAdditionalHoursRate, assignmentBudgetAdditionalHoursSubmittedPriceTypeAmount, assignmentBudgetAdditionalHoursSubmittedPriceTypeLabel, assignmentBudgetBonusLabel, assignmentBudgetBonusRate, assignmentBudgetBonusSeparator, assignmentBudgetBonusViewsGroup, assignmentBudgetExpenseLabel, assignmentBudgetExpenseRate, assignmentBudgetExpenseViewsGroup, assignmentBudgetFastFundsLabel, assignmentBudgetFastFundsRate, assignmentBudgetFastFundsViewsGroup, assignmentBudgetPaymentManualViewsGroup, assignmentBudgetPaymentManuallyLabel, assignmentBudgetPaymentManuallyRate, assignmentBudgetPriceTypeAmount, assignmentBudgetPriceTypeLabel, assignmentBudgetSeparatorTotal, assignmentBudgetSubmittedAdditionalPriceGroup, assignmentBudgetSubmittedPriceGroup, assignmentBudgetSubmittedPriceTypeAmount, assignmentBudgetSubmittedPriceTypeLabel, assignmentBudgetSubtotalBonusAmount, assignmentBudgetSubtotalExpenseAmount, assignmentBudgetSubtotalExpenseSeparator, assignmentBudgetTotalAmount, assignmentBudgetTotalLabel, assignmentBudgetTotalViewsGroup, completeAdditionalPriceEditGroup, completeAdditionalPriceEditText, completeCurrencyLabelAdditionalPrice, completeCurrencyLabelPrice, completeExpenseEditGroup, completeExpenseEditText, completeExpenseError, completePriceEditGroup, completePriceEditText, completePriceError, expensesConstraintLayout, fragmentAssignmentDetailsPaymentOptions, binding_includeMarketplaceFeeManualItem, binding_includeMarketplaceFeeRegularItem, invoiceCurrencyLabelExpense, marketplaceFeeManualFrameLayout, marketplaceFeeRegularFrameLayout, priceTypeConstraintLayout);
        }
        // Reached only through a break, so id holds the resource id of the first view that was not
        // found. getResourceName turns it into its full package:type/entry name, which makes the
        // message readable without looking up the number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying the resource name. For example,
        // a layout without the total label gives a message ending in
        // "id/assignment_budget_total_label", preceded by the resource package.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
