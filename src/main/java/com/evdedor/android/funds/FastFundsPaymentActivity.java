/*
 * Shows a payment screen for one assignment and, on request, asks the service for a fast payment
 * for it. Loading starts in onCreate, may refetch the assignment when the cached copy has no fee
 * percentage, and ends in fetchedAssignment. That method fills the budget table, the disclaimer
 * with its tappable terms link, the error snackbar and the pre-payment funds snapshot. The fast
 * funds toggle preference picks the button label, the disclaimer style and which service call
 * pays. A successful payment reloads funds and closes the screen with result 1001, carrying the
 * amounts and the assignment id.
 */
package com.evdedor.android.funds;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.core.handlers.DialogHandler;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.core.spans.NoUnderlineClickableSpan;
import com.evdedor.android.databinding.ActivityFastFundsPaymentBinding;
import com.evdedor.android.databinding.IncludeAssignmentBudgetTableBinding;
import com.evdedor.android.databinding.IncludeMarketplaceFeeItemBinding;
import com.evdedor.android.funds.model.Funds;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.utils.Budget;
import com.evdedor.android.utils.BudgetUtils;
import com.evdedor.android.utils.DialogUtils;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.IntentUtils;
import com.evdedor.android.utils.NetworkUtils;
import com.evdedor.android.utils.ScreenType;
import com.evdedor.android.utils.TextUtilsKt;

import java.lang.reflect.Type;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class FastFundsPaymentActivity extends BaseModalActivity {

    /**
     * Set through FastFundsPaymentActivity_MembersInjector during onCreate, before the first
     * service call.
     */
    EvdeDorService service;
    Assignment assignment;
    /**
     * Built in fetchedAssignment; displayErrorToast depends on that having run.
     */
    Snackbar errorSnackbar;
    /**
     * Funds snapshot taken before paying, so the old balance can be returned; stays null when the
     * preference is empty or holds no results.
     */
    Funds originalFund = null;
    ActivityFastFundsPaymentBinding binding;
    /**
     * Points at either the manual or the regular marketplace fee include, whichever the last
     * MARKETPLACE_FEE line chose; SUBTOTAL_MARKETPLACE_FEE writes into that same one.
     */
    IncludeMarketplaceFeeItemBinding marketplaceFeeItemBinding;
    /**
     * Replaced each time a marketplace fee line is shown; the label's click span reads it at tap
     * time.
     */
    private DialogHandler marketplaceDialogHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Inflated before super.onCreate so binding already exists if getRootView is called during
        // the base class setup.
        binding = ActivityFastFundsPaymentBinding.inflate(getLayoutInflater());

        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        // Stays visible until fetchedAssignment hides it; on a failed fetch the activity finishes
        // instead.
        binding.globalLoading.showLoadingView();
        binding.getPaidButton.setOnClickListener(v -> onGetPaidClicked());
        // Injection must come before the service call below, which reads the service field.
        EvdeDorApplication.getInstance().getAppComponent().inject(this);

        if (PreferenceProvider.BooleanPrefs.IS_FAST_FUNDS_ELIGIBLE_FEATURE_TOGGLE_LAST_SUCCESS_VALUE.get()) {
            binding.getPaidButton.setText(R.string.global_ff2_accept_and_get_paid_fast);
        }

        // A missing "id" extra gives -1. Work runs on a new thread, and results come back on the
        // main thread because both callbacks touch views.
        service.getCachedAssignmentById(getIntent().getLongExtra("id", -1L))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::fetchedCachedAssignment, this::assignmentFetchFailed);
    }

    void fetchedCachedAssignment(Assignment cachedAssignment) {

        //If cached assignment is missing fast funds fee info, fetch the assignment again
        if (cachedAssignment.getFastFundsFeePercentage() != null) {
            fetchedAssignment(cachedAssignment);
        } else {
            service.getAssignmentById(getIntent().getLongExtra("id", -1L), false)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::fetchedAssignment, this::assignmentFetchFailed);
        }
    }

    void fetchedAssignment(Assignment assignment) {
        // Stored for onGetPaidClicked, fastFundsSuccess and the result handlers, which all read
        // this field.
        this.assignment = assignment;
        setUpBudgetTable();

        if (PreferenceProvider.BooleanPrefs.IS_FAST_FUNDS_ELIGIBLE_FEATURE_TOGGLE_LAST_SUCCESS_VALUE.get()) {
            binding.bottomDisclaimer.setTypeface(ResourcesCompat.getFont(this, R.font.open_sans_regular));

            // The disclaimer is expected to contain the terms label, possibly twice. The first
            // match via indexOf and the last via lastIndexOf each get their own click and
            // semi-bold spans. When the label occurs once, both pairs cover the same range. For
            // example, a 16-character label found at index 40 spans 40 to 56.
            final SpannableString disclaimerSpannable = new SpannableString(getString(R.string.ff2_get_paid_disclaimer));

            final String linkText1 = getString(R.string.settings_activity_terms_and_service);
            final int spanStartIndex = disclaimerSpannable.toString().indexOf(linkText1);
            final int spanEndIndex = spanStartIndex + linkText1.length();
            NoUnderlineClickableSpan noUnderlineClickableSpan = new NoUnderlineClickableSpan(this::launchTerms);
            // Each span is added as a lifecycle observer of this activity; its action is
            // launchTerms.
            getLifecycle().addObserver(noUnderlineClickableSpan);
            disclaimerSpannable.setSpan(noUnderlineClickableSpan, spanStartIndex, spanEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            disclaimerSpannable.setSpan(TextUtilsKt.semiBoldSpan(this), spanStartIndex, spanEndIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            final int lastIndexOf = disclaimerSpannable.toString().lastIndexOf(linkText1);
            final int spanEndIndex2 = lastIndexOf + linkText1.length();
            NoUnderlineClickableSpan noUnderlineClickableSpan2 = new NoUnderlineClickableSpan(this::launchTerms);
            getLifecycle().addObserver(noUnderlineClickableSpan2);
            disclaimerSpannable.setSpan(noUnderlineClickableSpan2, lastIndexOf, spanEndIndex2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            disclaimerSpannable.setSpan(TextUtilsKt.semiBoldSpan(this), lastIndexOf, spanEndIndex2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            binding.bottomDisclaimer.setText(disclaimerSpannable);

            // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
            binding.bottomDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // The link text is formatted into the disclaimer string, so only its first occurrence
            // becomes tappable.
            final String linkText = getString(R.string.get_paid_disclaimer_link);
            final String disclaimerText = getString(R.string.get_paid_disclaimer, linkText);

            SpannableString disclaimerSpannable = new SpannableString(disclaimerText);

            final int spanStartIndex = disclaimerText.indexOf(linkText);
            final int spanEndIndex = disclaimerText.indexOf(linkText) + linkText.length();

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    launchTerms();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // ClickableSpan underlines by default; this keeps the link styled like the
                    // rest of the italic text.
                    ds.setUnderlineText(false);
                }
            };

            binding.bottomDisclaimer.setTypeface(ResourcesCompat.getFont(this, R.font.open_sans_italic));

            disclaimerSpannable.setSpan(clickableSpan, spanStartIndex, spanEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.bottomDisclaimer.setText(disclaimerSpannable);

            binding.bottomDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Created here because it needs the root view; its OK action dismisses it.
        errorSnackbar = Snackbar.make(binding.activityFastFundsPaymentRoot, R.string.fast_funds_error_message, Snackbar.LENGTH_SHORT)
                .setAction(R.string.global_dialog_ok, this::dismissErrorToast);


        // The stored JSON is parsed as an APIResponse of a Funds list. The TypeToken keeps the
        // generic type that erasure would otherwise lose. An empty preference skips parsing
        // entirely.
        final Gson gson = NetworkUtils.buildGson();
        final String fundsString = PreferenceProvider.StringPrefs.USER_FUNDS.get();
        if (!fundsString.isEmpty()) {

            final Type fundsWrapperType = new TypeToken<APIResponse<List<Funds>>>() {
            }.getType();

            // Records the raw stored funds JSON in the Crashlytics log for later crash reports.
            FirebaseCrashlytics.getInstance().log("FastFundsPaymentActivity fundsString: " + fundsString);

            final APIResponse<List<Funds>> fundsWrapper = gson.fromJson(fundsString, fundsWrapperType);
            if (fundsWrapper.getResults() != null && !fundsWrapper.getResults().isEmpty()) {
                // Only the first Funds entry is kept as the pre-payment snapshot.
                originalFund = fundsWrapper.getResults().get(0);
            }
        }
        // Hidden only after the table, disclaimer, snackbar and snapshot are all set up.
        binding.globalLoading.hideLoadingView();
    }

    void assignmentFetchFailed(Throwable error) {
        // Logs the error, then closes the screen without calling setResult.
        Timber.e("FastFundsPaymentActivity (assignmentFetchedFailed) " + error.getMessage());
        finish();
    }

    @Override
    protected View getRootView() {
        return binding.getRoot();
    }

    @Override
    protected int getSnackBarParentId() {
        return R.id.activity_fast_funds_payment_root;
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    public void onGetPaidClicked() {
        // The translucent loader stays up until fastFundsSuccess's funds reload or
        // fastFundsFailure hides it.
        binding.globalTranslucentLoading.showLoadingView();

        if (PreferenceProvider.BooleanPrefs.IS_FAST_FUNDS_ELIGIBLE_FEATURE_TOGGLE_LAST_SUCCESS_VALUE.get()) {
            // With the toggle on, the payment is submitted by assignment UUID. Otherwise the
            // numeric id is used. Either response body is ignored and only success or failure
            // matters.
            service.submitNewFastFundsForAssignment(assignment.getUuid())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            idResponse -> FastFundsPaymentActivity.this.fastFundsSuccess(),
                            FastFundsPaymentActivity.this::fastFundsFailure);
        } else {
            service.fastFunds(assignment.getId())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            result -> FastFundsPaymentActivity.this.fastFundsSuccess(),
                            FastFundsPaymentActivity.this::fastFundsFailure);
        }
    }

    void fastFundsSuccess() {
        // Sends analytics with the assignment id as a string, then reloads funds without the cache
        // so the new balance is current.
        getAnalyticsHandler().sendFastFundsTransactionSuccess(Long.toString(assignment.getId()));

        service.getFundsNoCache()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::fundsOnNext, this::fundsOnError);
    }

    void fundsOnNext(APIResponse<List<Funds>> fundsWrapper) {
        binding.globalTranslucentLoading.hideLoadingView();

        // Only the first Funds entry is read, so the reloaded result list must not be empty.
        Funds newFund = fundsWrapper.getResults().get(0);
        Intent data = new Intent();

        // Each amount is added only when present. For example, 100 before and 150 after gives two
        // localized currency extras. A null new balance leaves out newAvailableAmount.
        if (newFund.getAvailableToWithdraw() != null) {
            data.putExtra("newAvailableAmount", FormatUtils.localizedCurrencyString(newFund.getAvailableToWithdraw()));
        }

        if (originalFund != null) {
            data.putExtra("oldAvailableAmount", FormatUtils.localizedCurrencyString(originalFund.getAvailableToWithdraw()));
        }
        // The assignment is written back to the cache before returning, then the id and result
        // code 1001 go to the caller.
        service.setCachedAssignment(assignment);
        data.putExtra("assignmentId", assignment.getId());
        setResult(1001, data);
        finish();
    }

    void displayErrorToast() {
        errorSnackbar.show();
    }

    /**
     * Takes a View so it can serve as the snackbar action's click listener.
     */
    void dismissErrorToast(View view) {
        errorSnackbar.dismiss();
    }

    /**
     * A failed payment keeps the screen open so the button can be pressed again.
     */
    void fastFundsFailure(Throwable error) {
        binding.globalTranslucentLoading.hideLoadingView();

        displayErrorToast();
    }

    /**
     * The payment itself went through, so the screen still returns result 1001. Only the new
     * balance is missing, with the old one added when the snapshot exists.
     */
    void fundsOnError(Throwable error) {
        binding.globalTranslucentLoading.hideLoadingView();

        Intent data = new Intent();

        if (originalFund != null) {
            data.putExtra("oldAvailableAmount", FormatUtils.localizedCurrencyString(originalFund.getAvailableToWithdraw()));
        }
        service.setCachedAssignment(assignment);
        data.putExtra("assignmentId", assignment.getId());
        setResult(1001, data);
        finish();
    }

    void launchTerms() {
        // Opens a web view titled with the terms label, at the "/tos/mobile#fastfunds" path made
        // complete by NetworkUtils.getCompleteURL.
        Intent intent = IntentUtils.getWebViewIntentForDataPrivacyAndTOSAndPrivacyPolicy(this,
                getString(R.string.settings_activity_terms_and_service),
                NetworkUtils.getCompleteURL("/tos/mobile#fastfunds"));

        startActivity(intent);
    }

    /**
     * BudgetUtils builds the ordered line items for the fast funds screen, with address missing,
     * timezone missing and fee removal all false. Each item shows and fills the views for its
     * price tag. Views that no item touches keep their layout state.
     */
    private void setUpBudgetTable() {
        List<Budget> budgetLineItemList;
        boolean removeFees = false;
        boolean isAddressMissing = false;
        boolean isTimezoneMissing = false;

        budgetLineItemList = BudgetUtils.getBudgetTable(assignment, ScreenType.FASTFUNDS_PAYMENT, isAddressMissing, isTimezoneMissing, removeFees);
        IncludeAssignmentBudgetTableBinding budgetTableItemBinding = binding.includeBudgetTable;

        if (!budgetLineItemList.isEmpty()) {
            // Order matters here. PAYMENT_MANUALLY_SET must come before MARKETPLACE_FEE for the
            // fee to use the manual include. The flag is then cleared, so a later fee line goes
            // back to the regular include.
            boolean isManualPayment = false;
            for (Budget budget : budgetLineItemList) {
                switch (budget.getPriceTag()) {
                    case FLAT_PRICE:
                        budgetTableItemBinding.assignmentBudgetPriceTypeLabel.setText(budget.getLabel());
                        budgetTableItemBinding.assignmentBudgetPriceTypeAmount.setText(budget.getCurrencyString());
                        // Strike-through is set or cleared only for tags whose items carry that
                        // flag; the per-hour and per-unit tags leave the amount's styling as it
                        // is.
                        applyStrikeTextView(budget.isStrikeText(), budgetTableItemBinding.assignmentBudgetPriceTypeAmount);
                        break;

                    case PER_HOUR:
                    case BLENDED_PER_HOUR:
                    case PER_UNIT:
                        budgetTableItemBinding.assignmentBudgetPriceTypeLabel.setText(budget.getLabel());
                        budgetTableItemBinding.assignmentBudgetPriceTypeAmount.setText(budget.getCurrencyString());
                        break;

                    case ADDITIONAL_PER_HOUR:
                        budgetTableItemBinding.assignmentBudgetAdditionalHoursLabel.setVisibility(View.VISIBLE);
                        budgetTableItemBinding.assignmentBudgetAdditionalHoursRate.setVisibility(View.VISIBLE);

                        budgetTableItemBinding.assignmentBudgetAdditionalHoursLabel.setText(
                                budget.getLabel());
                        budgetTableItemBinding.assignmentBudgetAdditionalHoursRate.setText(
                                budget.getCurrencyString());
                        break;

                    // A payment explanation replaces the plain price and extra-hours amounts with
                    // the submitted-price group.
                    case PAYMENT_EXPLANATION:
                        budgetTableItemBinding.assignmentBudgetSubmittedPriceGroup.setVisibility(View.VISIBLE);
                        budgetTableItemBinding.assignmentBudgetPriceTypeAmount.setVisibility(View.GONE);
                        budgetTableItemBinding.assignmentBudgetAdditionalHoursRate.setVisibility(View.GONE);

                        budgetTableItemBinding.assignmentBudgetSubmittedPriceTypeLabel.setText(
                                budget.getLabel());
                        budgetTableItemBinding.assignmentBudgetSubmittedPriceTypeAmount.setText(
                                budget.getCurrencyString());
                        applyStrikeTextView(budget.isStrikeText(), budgetTableItemBinding.assignmentBudgetSubmittedPriceTypeAmount);
                        break;

                    case BLENDED_PAYMENT_EXPLANATION:
                        budgetTableItemBinding.assignmentBudgetAdditionalHoursSubmittedPriceTypeLabel.setVisibility(View.VISIBLE);
                        budgetTableItemBinding.assignmentBudgetAdditionalHoursSubmittedPriceTypeAmount.setVisibility(View.VISIBLE);
                        budgetTableItemBinding.assignmentBudgetAdditionalHoursRate.setVisibility(View.GONE);
                        budgetTableItemBinding.assignmentBudgetAdditionalHoursSubmittedPriceTypeLabel.setText(
                                budget.getLabel());
                        budgetTableItemBinding.assignmentBudgetAdditionalHoursSubmittedPriceTypeAmount.setText(
                                budget.getCurrencyString());
                        applyStrikeTextView(budget.isStrikeText(), budgetTableItemBinding.assignmentBudgetAdditionalHoursSubmittedPriceTypeAmount);
                        break;

                    case BONUS:
                        budgetTableItemBinding.assignmentBudgetBonusViewsGroup.setVisibility(View.VISIBLE);
                        budgetTableItemBinding.assignmentBudgetBonusRate.setText(budget.getCurrencyString());
                        applyStrikeTextView(budget.isStrikeText(), budgetTableItemBinding.assignmentBudgetBonusRate);
                        break;

                    case SUBTOTAL_BONUS:
                        budgetTableItemBinding.assignmentBudgetBonusSeparator.setVisibility(View.VISIBLE);
                        budgetTableItemBinding.assignmentBudgetSubtotalBonusAmount.setVisibility(View.VISIBLE);
                        budgetTableItemBinding.assignmentBudgetSubtotalBonusAmount.setText(budget.getCurrencyString());
                        break;

                    case PAYMENT_MANUALLY_SET:
                        budgetTableItemBinding.assignmentBudgetPaymentManualViewsGroup.setVisibility(View.VISIBLE);
                        budgetTableItemBinding.assignmentBudgetPaymentManuallyRate.setText(budget.getCurrencyString());
                        isManualPayment = true;
                        break;

                    case MARKETPLACE_FEE:
                        // For example, the sequence PAYMENT_MANUALLY_SET then MARKETPLACE_FEE
                        // shows the manual frame and hides the regular one. A fee with no manual
                        // line before it does the reverse.
                        marketplaceFeeItemBinding = isManualPayment ? budgetTableItemBinding.includeMarketplaceFeeManualItem : budgetTableItemBinding.includeMarketplaceFeeRegularItem;
                        if (isManualPayment) {
                            budgetTableItemBinding.marketplaceFeeRegularFrameLayout.setVisibility(View.GONE);
                            budgetTableItemBinding.marketplaceFeeManualFrameLayout.setVisibility(View.VISIBLE);
                            isManualPayment = false;
                        } else {
                            budgetTableItemBinding.marketplaceFeeRegularFrameLayout.setVisibility(View.VISIBLE);
                            budgetTableItemBinding.marketplaceFeeManualFrameLayout.setVisibility(View.GONE);
                        }

                        marketplaceFeeItemBinding.assignmentBudgetMarketplaceFeeViewsGroup.setVisibility(View.VISIBLE);
                        showMarketplaceBudgetBreakdown(budget);
                        break;

                    case SUBTOTAL_MARKETPLACE_FEE:
                        // Assumes an earlier MARKETPLACE_FEE line has set
                        // marketplaceFeeItemBinding.
                        marketplaceFeeItemBinding.assignmentBudgetSubtotalMarketplaceSeparator.setVisibility(View.VISIBLE);
                        marketplaceFeeItemBinding.assignmentBudgetSubtotalMarketplaceAmount.setVisibility(View.VISIBLE);
                        marketplaceFeeItemBinding.assignmentBudgetSubtotalMarketplaceAmount.setText(budget.getCurrencyString());
                        break;

                    case EXPENSES:
                        budgetTableItemBinding.assignmentBudgetExpenseViewsGroup.setVisibility(View.VISIBLE);
                        budgetTableItemBinding.assignmentBudgetExpenseRate.setText(budget.getCurrencyString());
                        applyStrikeTextView(budget.isStrikeText(), budgetTableItemBinding.assignmentBudgetExpenseRate);
                        break;

                    case SUBTOTAL_EXPENSE:
                        budgetTableItemBinding.assignmentBudgetSubtotalExpenseSeparator.setVisibility(View.VISIBLE);
                        budgetTableItemBinding.assignmentBudgetSubtotalExpenseAmount.setVisibility(View.VISIBLE);
                        budgetTableItemBinding.assignmentBudgetSubtotalExpenseAmount.setText(budget.getCurrencyString());
                        break;

                    case FAST_FUNDS:
                        budgetTableItemBinding.assignmentBudgetFastFundsViewsGroup.setVisibility(View.VISIBLE);
                        budgetTableItemBinding.assignmentBudgetFastFundsLabel.setText(budget.getLabel());
                        budgetTableItemBinding.assignmentBudgetFastFundsRate.setText(budget.getCurrencyString());
                        break;

                    case TOTAL:
                        budgetTableItemBinding.assignmentBudgetTotalViewsGroup.setVisibility(View.VISIBLE);
                        // The total's label comes from a string resource rather than from the
                        // budget item.
                        budgetTableItemBinding.assignmentBudgetTotalLabel.setText(getString(R.string.complete_total_label));
                        budgetTableItemBinding.assignmentBudgetTotalAmount.setText(budget.getCurrencyString());
                        break;

                    default:
                        break;
                }

            }
        }
    }

    private void showMarketplaceBudgetBreakdown(Budget budget) {
        // A fee line without a label leaves the breakdown unfilled and creates no dialog handler.
        if (budget.getLabel() != null) {

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    // The null check covers a tap before marketPlaceInfoDialog has assigned the
                    // handler.
                    if (marketplaceDialogHandler != null) {
                        marketplaceDialogHandler.showDialogIfPossible();
                    }
                }
            };

            marketplaceFeeItemBinding.assignmentBudgetMarketplaceFeeViewsGroup.setVisibility(View.VISIBLE);
            // imageSpanString builds the label with the click span attached; LinkMovementMethod on
            // the next line is what delivers the taps.
            marketplaceFeeItemBinding.assignmentBudgetMarketplaceLabel.setText(TextUtilsKt.imageSpanString(budget.getLabel(),
                    this, clickableSpan));
            marketplaceFeeItemBinding.assignmentBudgetMarketplaceLabel.setMovementMethod(LinkMovementMethod.getInstance());
            marketplaceFeeItemBinding.assignmentBudgetMarketplaceFee.setText(budget.getCurrencyString());
            marketPlaceInfoDialog();
        }
    }
    private void marketPlaceInfoDialog() {
        // Wraps the marketplace info dialog with the fragment manager and the tag "1035". It is
        // registered as a lifecycle observer of this activity.
        marketplaceDialogHandler = new DialogHandler(getSupportFragmentManager(),
                DialogUtils.getMarketplaceInfoDialog(), String.valueOf(1035));
        getLifecycle().addObserver(marketplaceDialogHandler);
    }

    private void applyStrikeTextView(Boolean isStrikeText, TextView textView) {

        // The Boolean is unboxed here, so callers must pass a non-null value.
        if (isStrikeText) {
            TextUtilsKt.applyStrikeTextView(textView);
        } else {
            TextUtilsKt.removeStrikeTextView(textView);
        }

    }
}
