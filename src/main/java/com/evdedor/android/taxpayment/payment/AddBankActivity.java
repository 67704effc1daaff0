/*
 * Runs the screen for adding a bank account. On create it picks a country-specific
 * AddBankController from the intent's "country" extra. When auto-withdrawal is available for the
 * passed "accounts", it first fetches trigger balances and only then binds the form. The submit
 * menu item validates through the controller and opens a confirmation dialog, and that dialog's
 * positive click sends the controller's collected Account to the service. The result or error
 * becomes a circle dialog, an alert dialog or an inline error header. Positive clicks on the
 * result dialogs come back through onPositiveClicked by dialog id, then post refresh events and
 * close the screen.
 */
package com.evdedor.android.taxpayment.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.analytics.AnalyticsHandler;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.core.service.exception.UserFriendlyException;
import com.evdedor.android.databinding.ActivityAddBankBinding;
import com.evdedor.android.funds.events.RefreshEvent;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.funds.model.DisplayNotifications;
import com.evdedor.android.profile.model.Country;
import com.evdedor.android.taxpayment.dialog.CircleDialogFragment;
import com.evdedor.android.taxpayment.model.GetAutoWithdrawalTriggerBalanceRes;
import com.evdedor.android.taxpayment.payment.controllers.AutoWithdrawConfigController;
import com.evdedor.android.utils.DialogUtils;
import com.evdedor.android.utils.IntentUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements both dialog listener interfaces, so the confirm dialog and the circle result dialogs
 * report their button clicks here, told apart only by the id they pass.
 */
public class AddBankActivity extends BaseModalActivity implements CircleDialogFragment.CircleDialogButtonClickedListener, ConfirmationDialogFragment.DialogButtonClickedListener {

    @Inject EvdeDorService service;
    @Inject RxBus rxBus;
    AnalyticsHandler analyticsHandler;

    /**
     * Server result codes, matched by exact string. Success codes come from an account's display
     * notifications and failure codes from UserFriendlyException's error code. The two limit codes
     * are checked in accountError; the rest are checked in getCircleDialogFragment.
     */
    protected enum ResponseCode {

        PASS("funds.accounts.create.ach.redesign.aim.pass"),
        PASS_WITH_SAVINGS("funds.accounts.create.ach.redesign.aim.pass_with_savings"),
        PENDING_VERIFICATION("funds.accounts.create.ach.success_usmm"),
        ACCOUNT_LIMIT_REACHED("funds.accounts.ach.bank.account.limit.reached"),
        INVALID_ACCOUNT_LIMIT_REACHED("funds.accounts.invalid.ach.bank.account.limit.reached"),
        INVALID_ROUTING_NUMBER("funds.accounts.create.ach.redesign.aim.invalid_routing_number"),
        INVALID_ACCOUNT_NUMBER("funds.accounts.create.ach.redesign.aim.invalid_account_number"),
        INVALID_ACCOUNT_TYPE("funds.accounts.create.ach.redesign.aim.invalid_account_type"),
        INVALID_ACCOUNT("funds.accounts.create.ach.redesign.aim.invalid_account");
        String code;

        ResponseCode(String code) {
            this.code = code;
        }

        public String getCode(){
            return code;
        }
    }

    public ActivityAddBankBinding binding;

    AddBankController controller;
    int minTriggerBalance = 0;
    AutoWithdrawConfigController autoWithdrawConfigController;
    /**
     * Kept so onDestroy can cancel the balance request if the screen goes away before it answers.
     */
    Subscription balanceSubscription;
    Subscription addAccountSubscription;

    @Override
    protected int getMenuResId() {
        return R.menu.activity_complete_step_submit_menu;
    }

    @Override
    protected int getBackDrawableResId() {
        return 0;
    }

    @Override
    protected View getRootView() {
        return binding.getRoot();
    }

    @Override
    protected int getSnackBarParentId() {
        return binding.addBankScrollView.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is set before super.onCreate, so getRootView and getSnackBarParentId already
        // have a binding if the base class calls them during its own onCreate.
        binding = ActivityAddBankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        // Built before getController because both country controllers take this instance, so they
        // share one auto-withdrawal section with the activity.
        autoWithdrawConfigController = new AutoWithdrawConfigController(getIntent().getParcelableArrayListExtra("accounts"), binding.autoWithdrawalLayout.getRoot());

        controller = getController(getIntent());
        // An unknown or unsupported country gives no controller; the screen closes before
        // injection or any binding happens.
        if (controller == null) {
            finish();
            return;
        }
        ((EvdeDorApplication) getApplication()).getAppComponent().inject(this);

        // With auto-withdrawal, binding the form waits for the trigger balance request, on success
        // or on failure; without it, the form binds at once and the auto-withdrawal section stays
        // hidden.
        if (autoWithdrawConfigController.isAutoWithdrawAvailable()) {
            getTriggerBalance();
        } else {
            controller.bindToUi(this, binding);
            binding.autoWithdrawalLayout.getRoot().setVisibility(View.GONE);
        }

        analyticsHandler = AnalyticsHandler.createAnalyticsHandler(this);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops pending results from reaching the handlers, and so the binding and
        // dialogs, after the activity is destroyed.
        if (balanceSubscription != null) {
            balanceSubscription.unsubscribe();
        }
        if (addAccountSubscription != null) {
            addAccountSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    void getTriggerBalance() {
        binding.submitLoading.showLoadingView();
        // The request runs on the io scheduler, and both handlers run on the main thread because
        // they touch views.
        balanceSubscription = service.getAutoWithdrawalTriggerBalance(Account.Type.ACH.name())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleGetBalanceResults, this::handleGetBalanceFailure);
    }

    private void handleGetBalanceResults(List<GetAutoWithdrawalTriggerBalanceRes> result) {
        binding.submitLoading.hideLoadingView();
        controller.bindToUi(this, binding);
        binding.autoWithdrawalLayout.getRoot().setVisibility(View.VISIBLE);
        // Only the first list element is read. Each bound is cut to a whole number by intValue, so
        // 250.99 becomes 250, and a null bound becomes 0.
        BigDecimal maxWithdrawalTriggerBalance = result.get(0).getMaxWithdrawalTriggerBalance();
        BigDecimal minWithdrawalTriggerBalance = result.get(0).getMinWithdrawalTriggerBalance();
        autoWithdrawConfigController.setTriggerBalance(maxWithdrawalTriggerBalance != null ? maxWithdrawalTriggerBalance.intValue() : 0,
                minWithdrawalTriggerBalance != null ? minWithdrawalTriggerBalance.intValue() : 0);
        autoWithdrawConfigController.bindToUi(this, false);
        autoWithdrawConfigController.setFooterText(false);
    }

    /**
     * A failed request still shows the auto-withdrawal section, with both bounds set to 0 instead
     * of server values.
     */
    private void handleGetBalanceFailure(Throwable throwable) {
        binding.submitLoading.hideLoadingView();
        controller.bindToUi(this, binding);
        binding.autoWithdrawalLayout.getRoot().setVisibility(View.VISIBLE);
        autoWithdrawConfigController.setTriggerBalance(0, 0);
        autoWithdrawConfigController.bindToUi(this, false);
        autoWithdrawConfigController.setFooterText(false);
    }

    /**
     * Maps the "country" extra to a controller: USA to the US form, CAN to the Canadian form. Any
     * other country or a missing extra returns null.
     */
    private AddBankController getController(Intent intent) {
        Country.CountryMapHelper country = Country.CountryMapHelper.getCountry(intent.getStringExtra("country"));
        AddBankController controller = null;
        if (country == null) {
            return null;
        }
        switch (country) {
            case USA:
                controller = new USAddBankController(autoWithdrawConfigController);
                break;
            case CAN:
                controller = new CDNAddBankController(autoWithdrawConfigController);
                break;
        }
        return controller;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.complete_submit) {
            // An invalid form only shows field errors through validate. A valid one opens the
            // confirmation dialog under the tag "1011", and submission waits for its positive
            // click.
            if (controller.validate()) {
                DialogUtils.getConfirmBankSubmitDialog().show(getSupportFragmentManager(), Integer.toString(1011));
            }
        }

        return super.onOptionsItemSelected(item);
    }

    private void accountSubmitted(APIResponse<List<Account>> response) {
        binding.submitLoading.hideLoadingView();
        // The analytics country label follows the controller type, so any controller that is not
        // the Canadian one is reported as USA.
        String countryName = controller instanceof CDNAddBankController ? getString(R.string.tax_analytics_country_canada) : getString(R.string.tax_analytics_country_usa);
        analyticsHandler.sendAddPaymentAccountAnalytic(countryName, getString(R.string.analytics_add_payment_type_bank_account));
        CircleDialogFragment successDialog = null;
        // For US accounts, the first display notification's code chooses the dialog through
        // getCircleDialogFragment. With no notifications and getVerified false, the pending
        // verification dialog is shown. With getVerified true or null, no dialog is shown and the
        // screen stays open.
        if (controller instanceof USAddBankController && response.getResults() != null && !response.getResults().isEmpty()) {
            List<DisplayNotifications> displayNotifications = response.getResults().get(0).getDisplayNotifications();
            if (displayNotifications != null && !displayNotifications.isEmpty()) {
                successDialog = getCircleDialogFragment(Boolean.TRUE, displayNotifications.get(0).getCode(), displayNotifications.get(0).getMessage());
            } else if (Boolean.FALSE.equals(response.getResults().get(0).getVerified())) {
                successDialog = DialogUtils.getBankInfoPendingVerificationDialog();
            }
        } else if (controller instanceof CDNAddBankController) {
            successDialog = DialogUtils.getBankInfoAddedDialog();
        }
        if (successDialog != null) {
            // Not cancelable, so back or an outside tap can't dismiss it; the user must press its
            // button, which reaches onPositiveClicked.
            successDialog.setCancelable(false);
            successDialog.show(getSupportFragmentManager(), CircleDialogFragment.class.getName());
        }
    }

    /**
     * Tries a dialog first and returns once one is shown. Only errors that get no dialog reach the
     * inline header and the failure analytics at the end.
     */
    private void accountError(Throwable e) {
        binding.submitLoading.hideLoadingView();
        if (e instanceof UserFriendlyException) {
            String httpErrorCode = ((UserFriendlyException) e).getHttpErrorCode();
            // getHttpErrorCode is compared directly, so this path expects a non-null code on every
            // UserFriendlyException.
            if (httpErrorCode.equals(ResponseCode.ACCOUNT_LIMIT_REACHED.getCode())) {
                DialogUtils.getGlobalAlertDialog(R.string.account_limit_reached_title,
                        R.string.account_limit_reached_message,
                        R.string.settings_activity_contact_support,
                        R.string.global_cancel)
                        .setListener(dialogClickListener)
                        .show(getSupportFragmentManager(), "ACH_ACCOUNT_LIMIT_REACHED_DIALOG");
                return;
            } else if (httpErrorCode.equals(ResponseCode.INVALID_ACCOUNT_LIMIT_REACHED.getCode())) {
                DialogUtils.getGlobalAlertDialog(R.string.invalid_account_limit_reached_title,
                        R.string.invalid_account_limit_reached_message,
                        R.string.settings_activity_contact_support,
                        R.string.global_cancel)
                        .setListener(dialogClickListener)
                        .show(getSupportFragmentManager(), "INVALID_ACCOUNT_LIMIT_REACHED_DIALOG");
                return;
            } else if (controller instanceof USAddBankController) {
                CircleDialogFragment errorDialog = getCircleDialogFragment(Boolean.FALSE, httpErrorCode, e.getMessage());
                if (errorDialog != null) {
                    errorDialog.setCancelable(false);
                    errorDialog.show(getSupportFragmentManager(), CircleDialogFragment.class.getName());
                    return;
                }
            }
        }

        // The timeout text is compared ignoring case and replaced by a submission-specific
        // message; any other message is shown as it came.
        if (getResources().getString(R.string.tax_payment_timeout).equalsIgnoreCase(e.getMessage())) {
            controller.showError(getResources().getString(R.string.tax_payment_submission_timeout));
        } else {
            controller.showError(e.getMessage());
        }
        analyticsHandler.sendRxFailureAnalytics(R.string.analytics_add_payment_event, R.string.add_bank_submit_error, e);
    }

    /**
     * Used by both account-limit alerts: the positive button opens the dialer with the global
     * support number, and cancel does nothing.
     */
    private final ConfirmationDialogFragment.DialogButtonClickedListener dialogClickListener = new ConfirmationDialogFragment.DialogButtonClickedListener() {
        @Override
        public void onPositiveClicked(int id) {
            IntentUtils.launchCallDialer(AddBankActivity.this, IntentUtils.SupportContactNumber.GLOBAL_SUPPORT_NUMBER);
        }

        @Override
        public void onNegativeClicked(int id) {
        }
    };

    @Override
    public void onPositiveClicked(int id) {
        switch (id) {
            // result dialogs: refresh payment data and accounts, then close
            case 1008:
            case 1009:
            case 1036:
                RefreshEvent ev = new RefreshEvent(0);
                RefreshEvent ev2 = new RefreshEvent(2);
                rxBus.post(ev);
                rxBus.post(ev2);
                // RESULT_OK tells the calling screen that an account was added before this screen
                // closes.
                setResult(RESULT_OK);
                finish();
                break;
            // invalid bank info dialog
            case 1037:
                finish();
                break;
            // confirm bank submit dialog
            case 1011:
                binding.submitLoading.showLoadingView();
                // The add request is subscribed on a new thread and its results are observed on
                // the main thread, so both handlers can touch the binding.
                addAccountSubscription = service.addAccount(controller.collectAccountInfo(), R.string.add_bank_submit_error)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(this::accountSubmitted, this::accountError);
                break;
        }
    }

    @Override
    public void onNegativeClicked(int id) {

    }

    /**
     * Maps a result code to a dialog. Success dialogs use id 1036, so their OK posts refreshes and
     * closes the screen; error dialogs use id 1037, so their OK only closes it. For example, a
     * failure with the invalid routing number code gives the red-circle dialog with id 1037.
     */
    private CircleDialogFragment getCircleDialogFragment(Boolean isSuccess, String responseCode, String message){
        CircleDialogFragment successDialog = null;
        if(isSuccess) {
            if (Objects.equals(responseCode, ResponseCode.PASS.getCode())) {
                successDialog = DialogUtils.getGlobalCircleAlertDialog(1036, R.string.add_bank_dialog_success_title, getString(R.string.add_bank_dialog_success_message), R.string.global_dialog_ok, 0);
            } else if (Objects.equals(responseCode, ResponseCode.PASS_WITH_SAVINGS.getCode())) {
                successDialog = DialogUtils.getGlobalCircleAlertDialog(1036, R.string.add_bank_dialog_success_title, getString(R.string.add_bank_dialog_success_message_saving_account), R.string.global_dialog_ok, 0);
            } else if (Objects.equals(responseCode, ResponseCode.PENDING_VERIFICATION.getCode())) {
                successDialog = DialogUtils.getBankInfoPendingVerificationDialog();
            } else {
                // An unrecognised success code still gives a success dialog, using the server's
                // own message text.
                successDialog = DialogUtils.getGlobalCircleAlertDialog(1036, R.string.add_bank_dialog_success_title, message, R.string.global_dialog_ok, 0);
            }
        }else {
            if (Objects.equals(responseCode, ResponseCode.INVALID_ROUTING_NUMBER.getCode())) {
                successDialog = DialogUtils.getGlobalCircleAlertDialog(1037, R.string.add_bank_dialog_invalid_routing_title, getString(R.string.add_bank_dialog_invalid_routing_message), R.string.global_dialog_ok, R.drawable.global_cancel_circle_red);
            } else if (Objects.equals(responseCode, ResponseCode.INVALID_ACCOUNT_NUMBER.getCode())) {
                successDialog = DialogUtils.getGlobalCircleAlertDialog(1037, R.string.add_bank_dialog_invalid_account_number_title, getString(R.string.add_bank_dialog_invalid_account_number_message), R.string.global_dialog_ok, R.drawable.global_cancel_circle_red);
            } else if (Objects.equals(responseCode, ResponseCode.INVALID_ACCOUNT.getCode())) {
                successDialog = DialogUtils.getGlobalCircleAlertDialog(1037, R.string.add_bank_dialog_invalid_account_title, getString(R.string.add_bank_dialog_invalid_account_message), R.string.global_dialog_ok, R.drawable.global_cancel_circle_red);
            } else if (Objects.equals(responseCode, ResponseCode.INVALID_ACCOUNT_TYPE.getCode())) {
                successDialog = DialogUtils.getGlobalCircleAlertDialog(1037, R.string.add_bank_dialog_invalid_account_title, getString(R.string.add_bank_dialog_invalid_account_type_message), R.string.global_dialog_ok, R.drawable.global_cancel_circle_red);
            }
        }
        // For a failure code outside the four invalid-account codes this stays null, and the
        // caller shows the error inline instead.
        return successDialog;
    }
}
