/*
 * Shows a screen of payment accounts. It reads tax info and an account list from the launching
 * intent, then builds one expandable row per account into the bank, HW, PPA and GCC containers,
 * with a layout that depends on whether the tax country is USA or Canada. The add, edit and
 * auto-withdraw buttons start child activities with request codes 1 to 5. onActivityResult then
 * either finishes this screen with RESULT_OK or rebuilds the rows in place through
 * refreshPaymentLandingScreen. Removal, verification and CIP calls run on background schedulers
 * and are observed on the main thread, and successes post RefreshEvent or AccountEvent on rxBus.
 * The accounts field is the state shared by every builder, and onCreate makes it non-null before
 * setupUI runs.
 */
package com.evdedor.android.taxpayment.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.autowithdraw.AutoWithdrawActivityKt;
import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.firebase.FirebaseRemoteConfig;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.core.service.exception.UserFriendlyException;
import com.evdedor.android.databinding.ActivityPaymentLandingBinding;
import com.evdedor.android.funds.events.RefreshEvent;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.profile.UserProvider;
import com.evdedor.android.profile.model.Country;
import com.evdedor.android.taxpayment.dialog.CircleDialogFragment;
import com.evdedor.android.taxpayment.dialog.CircleDialogFragment.CircleDialogButtonClickedListener;
import com.evdedor.android.taxpayment.events.AccountEvent;
import com.evdedor.android.taxpayment.model.BannerTheme;
import com.evdedor.android.taxpayment.model.CIPVerificationBanner;
import com.evdedor.android.taxpayment.model.TaxInfo;
import com.evdedor.android.taxpayment.payment.controllers.AutoWithdrawInfoCardController;
import com.evdedor.android.taxpayment.payment.controllers.AutoWithdrawInfoCardControllerCallback;
import com.evdedor.android.taxpayment.payment.controllers.CIPVerificationCardController;
import com.evdedor.android.taxpayment.payment.controllers.CIPVerificationCardControllerCallBack;
import com.evdedor.android.taxpayment.view.PaymentAccountExpandableView;
import com.evdedor.android.taxpayment.view.PaymentAccountExpandableView.DesignateAccountDialogFragment.DesignateAccountClickedListener;
import com.evdedor.android.taxpayment.view.PaymentAccountExpandableView.RemoveAccountConfirmationDialogFragment.RemoveAccountConfirmationClickedListener;
import com.evdedor.android.taxpayment.view.PaymentAccountExpandableView.VerifyAccountConfirmationDialogFragment;
import com.evdedor.android.taxpayment.view.PaymentAccountExpandableView.VerifyAccountConfirmationDialogFragment.VerifyAccountConfirmationClickedListener;
import com.evdedor.android.utils.DialogUtils;
import com.evdedor.android.utils.FundsUtils;
import com.evdedor.android.utils.IntentUtils;
import com.evdedor.android.utils.LayoutUtils;
import com.evdedor.android.utils.TaxAccountsUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.Result;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the dialog and card-controller callbacks so those components report back here; the
 * two onPositiveClicked overloads are told apart only by their parameter types.
 */
public class PaymentLandingActivity extends BaseModalActivity implements
    RemoveAccountConfirmationClickedListener,
    VerifyAccountConfirmationClickedListener,
    CircleDialogButtonClickedListener,
    AutoWithdrawInfoCardControllerCallback,
    CIPVerificationCardControllerCallBack,
    DesignateAccountClickedListener {

  /**
   * Field injection happens in onCreate after super.onCreate, so these are null until then.
   */
  @Inject
  RxBus rxBus;

  @Inject
  EvdeDorService service;

  @Inject
  FirebaseRemoteConfig remoteConfig;

  /**
   * Public so that other components can reach the views; it is assigned before super.onCreate in
   * onCreate.
   */
  public ActivityPaymentLandingBinding binding;

  /**
   * Empty when the launching intent has no "accounts" extra (the tax flow opens the hub without
   * one).
   */
  List<Account> accounts;
  /**
   * May be null when the intent has no tax info; then the "other" layout is used and adding a bank
   * shows a generic error.
   */
  TaxInfo taxInfo;
  /**
   * Replaced with a new instance on every setAutoWithdrawCard call, while
   * refreshPaymentLandingScreen rebinds the current instance.
   */
  public AutoWithdrawInfoCardController autoWithdrawInfoCardController;
  /**
   * Only created when the CIP status call returns false.
   */
  public CIPVerificationCardController CIPVerificationCardController;
  /**
   * Stays true unless the CIP call runs and returns false; each account row receives the value
   * current when it is built.
   */
  public Boolean cipStatus = true;
  /**
   * Kept so onDestroy can cancel the call and stop its callbacks.
   */
  private Subscription getConfigSubscription;
  private Subscription verifySubscription;

  @Override protected int getMenuResId() {
    return 0;
  }

  @Override protected int getSnackBarParentId() {
    return binding.addPaymentScrollContainer.getId();
  }

  @Override protected View getRootView() {
    return binding.getRoot();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {

    // Inflated before super.onCreate, so getRootView and getSnackBarParentId, which dereference
    // binding, work if the base class calls them there.
    binding = ActivityPaymentLandingBinding.inflate(getLayoutInflater());

    super.onCreate(savedInstanceState);
    // Injection must come before setupUI and the CIP call, which read the injected fields.
    EvdeDorApplication.getInstance().getAppComponent().inject(this);
    taxInfo = getIntent().getParcelableExtra(TaxInfo.TAX_INFO_KEY);
    // Normalised to an empty list below, so later loops and the ArrayList casts never see null.
    accounts = getIntent().getParcelableArrayListExtra("accounts");
    if (accounts == null) {
      accounts = new ArrayList<>();
    }
    // Runs before the CIP status returns, so rows built here get cipStatus true.
    setupUI();
    // The CIP check runs only with the feature toggle on and when the tax country is Canada or any
    // account is Canadian; otherwise cipStatus keeps its default of true.
    if (taxInfo != null && taxInfo.getCountry() != null) {
      if (PreferenceProvider.BooleanPrefs.CIP_VERIFICATION_FEATURE_TOGGLE.get() && (Country.CountryMapHelper.isCanada(taxInfo.getCountry()) || isCanadianAccount())) {
        makeCipStatusCall();
      }
    }

    binding.addPaymentPaypalAction.setOnClickListener(view -> onAddPaypalClicked());
    binding.includeAddAchBankCard.addPaymentBankAction
        .setOnClickListener(view -> addBankAccountOnClickHandler());
    binding.autoWithdrawSetupCard.setOnClickListener(view -> onAutoWithdrawSetupCardClick());
  }

  /**
   * doOnSubscribe and doOnCompleted sit above subscribeOn/observeOn, so they run on the io thread;
   * posting to the loading view moves the show and hide onto its UI thread. The spinner is hidden
   * only on completion, because the error path finishes the activity.
   */
  public void makeCipStatusCall() {
    getConfigSubscription = service.getCipStatus()
        .doOnSubscribe(
            () -> binding.globalLoading.post(() -> binding.globalLoading.showLoadingView()))
        .doOnCompleted(
            () -> binding.globalLoading.post(() -> binding.globalLoading.hideLoadingView()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onGetCipStatusSuccess, this::onGetCipStatusError);
  }

  /**
   * The CIP and verify subscriptions are tracked, so their callbacks are stopped from touching
   * binding, showing dialogs or calling finish after destroy.
   */
  @Override protected void onDestroy() {
    if (getConfigSubscription != null) {
      getConfigSubscription.unsubscribe();
      getConfigSubscription = null;
    }
    if (verifySubscription != null) {
      verifySubscription.unsubscribe();
      verifySubscription = null;
    }
    super.onDestroy();
  }

  /**
   * Request code 2; a RESULT_OK reply makes onActivityResult finish this screen with RESULT_OK.
   */
  void onAddPaypalClicked() {
    Intent intent = new Intent(this, AddPayPalActivity.class);
    // The cast needs accounts to be an ArrayList at runtime.
    intent.putExtra("accounts", (ArrayList<? extends Parcelable>) accounts);
    intent.putExtra(TaxInfo.TAX_INFO_KEY, taxInfo);
    startActivityForResult(intent, 2);
  }

  /**
   * Both steps read accounts and taxInfo, so those must be set first.
   */
  public void setupUI() {
    setupPaymentCardUI();
    setAutoWithdrawCard();
  }

  /**
   * Only USA and Canada get the verification banner; any other country, or missing tax info, gets
   * the generic layout.
   */
  private void setupPaymentCardUI() {
    if (taxInfo != null && taxInfo.getCountry() != null) {
      if (Country.CountryMapHelper.isUSA(taxInfo.getCountry()) || Country.CountryMapHelper.isCanada(
          taxInfo.getCountry())) {
        setupPaymentCardUIForCanadaUS();
        setupNotification();
      } else {
        setupPaymentCardUIForOther();
      }
    } else {
      setupPaymentCardUIForOther();
    }
  }

  /**
   * Visibility is recomputed from the current accounts each time, and a new controller is bound to
   * the same list.
   */
  private void setAutoWithdrawCard() {
    binding.autoWithdrawSetupCard.setVisibility(
        shouldShowAutoWithdrawSetupCard() ? View.VISIBLE : View.GONE);
    autoWithdrawInfoCardController = new AutoWithdrawInfoCardController(this, this);
    autoWithdrawInfoCardController.bindView(accounts);
  }

  /**
   * Returns true on the first Canadian account; an empty list gives false.
   */
  public boolean isCanadianAccount() {
    if (accounts != null) {
      for (Account account : accounts) {
        if (Country.CountryMapHelper.isCanada(account.getCountry())) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Any failure of the status call shows a generic toast and closes the screen, because the ACH
   * flow can't be gated without the status.
   */
  private void onGetCipStatusError(Throwable throwable) {
    Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_SHORT).show();
    finish();
  }

  /**
   * A true status only gets stored; a false one shows the banner card and disables the ACH add
   * button, since cipStatus is then false.
   */
  private void onGetCipStatusSuccess(Boolean status) {
    cipStatus = status;

    if (!status) {
      binding.cipVerificationCard.setVisibility(View.VISIBLE);

      CIPVerificationBanner cipVerificationBanner =
          new CIPVerificationBanner(BannerTheme.SQUASH, "",
              getString(R.string.ach_verification_banner_message),
              R.drawable.global_error_outline_squash,
              getString(R.string.ach_begin_verification), "",
              false, false, true);
      // The controller calls back through onCardClick and onActionOneClick, both implemented
      // below.
      CIPVerificationCardController = new CIPVerificationCardController(this, this);
      CIPVerificationCardController.bindView(cipVerificationBanner);
      binding.includeAddAchBankCard.addPaymentBankAction.setEnabled(cipStatus);
    }
  }

  /**
   * The positive button fills the subject and body templates with the current user's first name,
   * last name and user number, in that order, and opens an email composer. It does this only if an
   * email app exists; otherwise it shows a snackbar. The negative button does nothing.
   */
  private void createVerificationDialog(Context context) {
    ConfirmationDialogFragment d = DialogUtils.getGlobalAlertDialog(R.string.ach_verification_title,
        R.string.ach_verification_description, R.string.ach_verification_ok_cta,
        R.string.ach_verification_cancel_cta);

    d.setListener(new ConfirmationDialogFragment.DialogButtonClickedListener() {
      @Override public void onPositiveClicked(int i) {
        if (IntentUtils.hasEmailAppInstalled(context)) {
          String subject =
              String.format(getString(R.string.ach_verification_email_subject), UserProvider.getInstance().getUser().getFirstName(), UserProvider.getInstance().getUser().getLastName(), UserProvider.getInstance().getUser().getUserNumber());
          String body =
              String.format(getString(R.string.ach_verification_email_body),
                  UserProvider.getInstance().getUser().getFirstName(), UserProvider.getInstance().getUser().getLastName(), UserProvider.getInstance().getUser().getUserNumber());
          IntentUtils.composeEmail(new String[] { "verification@payments.example" }, subject, body,
              context);
        } else {
          showSnackBarCustomAction(R.string.global_no_email_app_error_message,
              R.string.global_no_email_action);
        }
      }

      @Override public void onNegativeClicked(int i) {
      }
    });
    d.show(getSupportFragmentManager(), "");
  }

  /**
   * Positive presses that report an int code need no action here; onNegativeClicked handles the
   * bank-verified dialog.
   */
  @Override public void onPositiveClicked(int which) {

  }

  /**
   * Canada relabels both bank cards and shows the HW card, whose add button opens the HW consent
   * screen. Each row's last argument is true when more than one account exists. HW rows go to the
   * HW card in Canada and the ACH card in the USA. A PPA or HW row in its own card hides that
   * card's add button. Types with no case here get no row.
   */
  private void setupPaymentCardUIForCanadaUS() {

    boolean isCanada = Country.CountryMapHelper.isCanada(taxInfo.getCountry());
    View view;

    if (isCanada) {

      binding.includeAddAchBankCard.addPaymentBankLabel.
          setText(R.string.payment_account_bank_label_ach_canada);

      binding.includeAddHwBankCard.addPaymentBankLabel.
          setText(R.string.payment_account_bank_label_hw_canada);

      binding.includeAddHwBankCard.getRoot().setVisibility(View.VISIBLE);

      binding.includeAddHwBankCard.addPaymentBankAction.setOnClickListener(
          hwView -> openHyperWalletConsentActivity());
    }

    binding.includeAddAchBankCard.addPaymentBankCard.setVisibility(View.VISIBLE);

    if (accounts != null) {

      for (Account a : accounts) {

        // Built with the cipStatus value current at this point, so a later CIP response does not
        // change existing rows.
        view = new PaymentAccountExpandableView(this, a, cipStatus, accounts.size() > 1);

        switch (a.getType()) {
          case HW:
            if (isCanada) {
              binding.includeAddHwBankCard.addPaymentBankContainer.addView(view);
              binding.includeAddHwBankCard.addPaymentBankAction.setVisibility(View.GONE);
            } else {
              binding.includeAddAchBankCard.addPaymentBankContainer.addView(view);
            }
            break;
          case PPA:
            binding.addPaymentPaypalContainer.addView(view);
            binding.addPaymentPaypalAction.setVisibility(View.GONE);
            break;
          case ACH:
            binding.includeAddAchBankCard.addPaymentBankContainer.addView(view);
            break;
          case GCC:
            binding.addPaymentVisaContainer.addView(view);
            binding.addPaymentVisaCard.setVisibility(View.VISIBLE);
            break;
        }
      }
    }

    binding.addPaymentDisclaimer.setText(R.string.payment_account_disclaimer);
  }

  /**
   * Outside USA/Canada only HW, PPA and GCC accounts get rows; ACH accounts have no case and are
   * skipped. Any HW account hides the bank add button, so for example one HW and one PPA account
   * hide both add buttons.
   */
  private void setupPaymentCardUIForOther() {

    View view;
    boolean hasHWAccount = false;

    binding.includeAddAchBankCard.addPaymentBankCard
        .setVisibility(View.VISIBLE);

    binding.includeAddAchBankCard.addPaymentBankLabel.
        setText(R.string.payment_account_bank_label_other);

    binding.addPaymentDisclaimer.setText(R.string.add_payment_disclaimer);
    binding.addPaymentVerificationNotification.setVisibility(View.GONE);

    if (accounts != null) {

      for (Account a : accounts) {

        view =
            new PaymentAccountExpandableView(this, a, cipStatus, accounts.size() > 1);

        switch (a.getType()) {
          case HW:
            hasHWAccount = true;
            binding.includeAddAchBankCard.addPaymentBankContainer
                .addView(view);
            break;
          case PPA:
            binding.addPaymentPaypalContainer.addView(view);
            binding.addPaymentPaypalAction.setVisibility(View.GONE);
            break;
          case GCC:
            binding.addPaymentVisaContainer.addView(view);
            binding.addPaymentVisaCard.setVisibility(View.VISIBLE);
            break;
        }
      }
    }

    if (hasHWAccount) {
      binding.includeAddAchBankCard.addPaymentBankAction.setVisibility(View.GONE);
    }
  }

  /**
   * Runs only with the pre-notes toggle off. Several pending accounts show a banner with no
   * action. A single pending account adds a "verify now" action that opens the verify dialog for
   * the first pending account. All other states, or the toggle on, hide the banner.
   */
  private void setupNotification() {
    if (accounts != null && !PreferenceProvider.BooleanPrefs.PRE_NOTES_VERIFICATION_FEATURE_TOGGLE.get()) {
      switch (TaxAccountsUtils.getAccountsVerifiedStatus(accounts)) {
        case MULTIPLE_PENDING_SOME_VERIFIED:
        case MULTIPLE_PENDING_NONE_VERIFIED:
          binding.addPaymentVerificationNotification.setVisibility(View.VISIBLE);
          LayoutUtils.setupOrangeNotification(
              getString(R.string.global_bank_account_not_verified_notification), null,
              binding.addPaymentVerificationNotification, null);
          break;
        case SINGLE_PENDING_SOME_VERIFIED:
        case SINGLE_PENDING_NONE_VERIFIED:
          binding.addPaymentVerificationNotification.setVisibility(View.VISIBLE);
          LayoutUtils.setupOrangeNotification(
              getString(R.string.global_bank_account_not_verified_notification),
              getString(R.string.global_verify_now),
              binding.addPaymentVerificationNotification, () -> VerifyAccountConfirmationDialogFragment
                  .newInstance(
                      TaxAccountsUtils.getFirstPendingAccount(accounts))
                  .show(getSupportFragmentManager(),
                      "VerifyAccountConfirmation"));
          break;
        default:
          binding.addPaymentVerificationNotification.setVisibility(View.GONE);

      }
    } else {
      binding.addPaymentVerificationNotification.setVisibility(View.GONE);
    }
  }

  /**
   * Without tax info the country can't be chosen, so this shows a toast and returns. USA and
   * Canada open the bank form with request code 1; other countries go to HW consent.
   */
  protected void addBankAccountOnClickHandler() {
    if (taxInfo == null) {
      Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_SHORT).show();
      return;
    }

    if (Country.CountryMapHelper.isUSA(taxInfo.getCountry()) || Country.CountryMapHelper.isCanada(
        taxInfo.getCountry())) {
      Intent intent = new Intent(this, AddBankActivity.class);
      intent.putExtra("country", taxInfo.getCountry());
      intent.putParcelableArrayListExtra("accounts", (ArrayList<? extends Parcelable>) accounts);
      startActivityForResult(intent, 1);
    } else {
      openHyperWalletConsentActivity();
    }
  }

  /**
   * Request code 3; it sends the HW add analytic before launching.
   */
  private void openHyperWalletConsentActivity() {
    getAnalyticsHandler().sendHyperwalletAddAnalytics();

    Intent intent = new Intent(this, HyperwalletConsentActivity.class);
    intent.putParcelableArrayListExtra("accounts", (ArrayList<? extends Parcelable>) accounts);
    startActivityForResult(intent, 3);
  }

  /**
   * Sends the whole account list rather than the given account, with request code 5; a RESULT_OK
   * reply reloads accounts from the service.
   */
  public void editAWBankAccountOnClickHandler(Account account) {
    Intent intent = new Intent(this, EditAutoWithdrawalAccountActivity.class);
    intent.putParcelableArrayListExtra("accounts", (ArrayList<? extends Parcelable>) accounts);
    startActivityForResult(intent, 5);
  }

  @Override public void onDesignateClick(Account account) {
    editAWBankAccountOnClickHandler(account);
  }

  /**
   * Called when removal is confirmed. The spinner shown here is hidden by both
   * deactivateAccountSuccess and deactivateAccountFailure.
   */
  @Override public void onPositiveClicked(Account account) {
    binding.globalLoading.showLoadingView();

    service.deactivateAccount(account.getId())
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::deactivateAccountSuccess, this::deactivateAccountFailure);
  }

  /**
   * The dialog shows its own loading state until verifySuccess or verifyFailed clears it. An
   * account or id that is null skips the network call and reports a generic error into the dialog.
   */
  @Override public void onPositiveClicked(VerifyAccountConfirmationDialogFragment dialogFragment,
      Account account, BigDecimal amount1, BigDecimal amount2) {
    if (dialogFragment != null) {
      dialogFragment.toggleLoading(true);
    }

    if (account != null && account.getId() != null) {
      // Tracked so onDestroy can cancel it before the callbacks touch the dialog.
      verifySubscription = service.verifyBankAccount(account.getId()
          .toString(), amount1, amount2)
          .subscribeOn(Schedulers.newThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(response -> verifySuccess(response, dialogFragment),
              throwable -> verifyFailed(throwable, dialogFragment));
    } else {
      verifyFailed(null, dialogFragment);
    }
  }

  /**
   * Sends the verify analytic with the USA country string, closes the entry dialog, then shows the
   * bank-verified dialog; onNegativeClicked handles its code 1010 by closing this screen.
   */
  void verifySuccess(Result<APIResponse<List<Object>>> response,
      VerifyAccountConfirmationDialogFragment dialogFragment) {
    getAnalyticsHandler().sendVerifyPaymentAccountAnalytic(
        getString(R.string.tax_analytics_country_usa),
        getString(R.string.analytics_verify_account_type));
    if (dialogFragment != null) {
      dialogFragment.toggleLoading(false);
      dialogFragment.dismiss();
    }

    DialogUtils.getVerifyBankVerifiedDialog()
        .show(getSupportFragmentManager(), CircleDialogFragment.class.getName());
  }

  /**
   * Only a UserFriendlyException message reaches the user; any other throwable, or null from the
   * missing-id path, shows the generic error text. The analytic receives the throwable even when
   * it is null.
   */
  void verifyFailed(Throwable throwable, VerifyAccountConfirmationDialogFragment dialogFragment) {
    String message = getString(R.string.error_unknown);

    if (throwable instanceof UserFriendlyException) {
      message = throwable.getMessage();
    }

    if (dialogFragment != null) {
      dialogFragment.toggleLoading(false);
      dialogFragment.setError(message);
    }

    getAnalyticsHandler().sendRxFailureAnalytics(R.string.analytics_verify_account_event,
        R.string.analytics_verify_account_message, throwable);
  }

  /**
   * Treats the first result as the removed account. Its row is taken out and the matching add
   * button is shown again. Then the refresh and account events are posted and the banner,
   * auto-withdraw card and all rows are rebuilt from the shortened list. Types without a case
   * leave accounts unchanged before that rebuild. The spinner is hidden whether or not the
   * response passes the checks.
   */
  void deactivateAccountSuccess(APIResponse<List<Account>> response) {

    if (response != null
        && response.getResults() != null
        && response.getResults()
        .get(0) != null
        && response.getResults()
        .get(0)
        .getType() != null) {
      Account account = response.getResults()
          .get(0);
      String country = TaxAccountsUtils.getAnalyticsCountry(account.getCountry(), this);
      RefreshEvent refreshEvent = new RefreshEvent(0);
      AccountEvent accountEvent = new AccountEvent(0, account.getId());

      switch (account.getType()) {
        case HW:
          // Without tax info the HW row sits in the bank card, as setupPaymentCardUI places it.
          if (taxInfo != null && Country.CountryMapHelper.isCanada(taxInfo.getCountry())) {
            removeAccountViewById(account.getId(), binding.includeAddHwBankCard.addPaymentBankContainer);
            binding.includeAddHwBankCard.addPaymentBankAction.setVisibility(View.VISIBLE);
          } else {
            removeAccountViewById(account.getId(), binding.includeAddAchBankCard.addPaymentBankContainer);
            binding.includeAddAchBankCard.addPaymentBankAction.setVisibility(View.VISIBLE);
          }
          getAnalyticsHandler().sendHyperwalletRemoveAccountAnalytics();
          break;

        case ACH:
          removeAccountViewById(account.getId(), binding.includeAddAchBankCard.addPaymentBankContainer);
          getAnalyticsHandler().sendRemovePaymentAccountAnalytic(country,
              getString(R.string.analytics_add_payment_type_bank_account));
          break;

        case PPA:
          removeAccountViewById(account.getId(), binding.addPaymentPaypalContainer);
          binding.addPaymentPaypalAction.setVisibility(
              binding.addPaymentPaypalContainer.getChildCount() > 1 ? View.GONE : View.VISIBLE);
          getAnalyticsHandler().sendRemovePaymentAccountAnalytic(country,
              getString(R.string.analytics_add_payment_type_paypal));
          break;

        default:
          break;
      }

      rxBus.post(refreshEvent);
      rxBus.post(accountEvent);
      setupNotification();
      setAutoWithdrawCard();
      resetAccountAllViews();
      setupPaymentCardUI();
    }

    binding.globalLoading.hideLoadingView();
  }

  /**
   * Shows the raw throwable message as the toast text, with no UserFriendlyException check.
   */
  void deactivateAccountFailure(Throwable throwable) {
    binding.globalLoading.hideLoadingView();

    Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();

    getAnalyticsHandler().sendRxFailureAnalytics(R.string.analytics_remove_account_event,
        R.string.error_unknown, throwable);
  }

  /**
   * Removes only the first row whose account id equals id, then drops that account from accounts.
   * If exactly one account is left, the auto-withdraw card is rebuilt. For example, removing A
   * from [A, B] leaves [B] and triggers setAutoWithdrawCard. If no row matches, accounts is left
   * unchanged.
   */
  void removeAccountViewById(Long id, LinearLayout container) {
    for (int i = 0; i < container.getChildCount(); i++) {
      View view = container.getChildAt(i);
      boolean isTarget = false;
      if (view instanceof PaymentAccountExpandableView) {
        // Only PaymentAccountExpandableView children hold an account id; other children, such as
        // the kept first child, never match.
        isTarget = ((PaymentAccountExpandableView) view).getAccountId()
            .equals(id);
      }
      if (isTarget) {
        container.removeViewAt(i);
        removeAccountById(id);
        if (accounts.size() == 1) {
          setAutoWithdrawCard();
        }
        return;
      }
    }
  }

  /**
   * Removes the first account with a matching id; the success snackbar appears only when one is
   * found.
   */
  void removeAccountById(Long id) {
    for (int i = 0; i < accounts.size(); i++) {
      if (accounts.get(i)
          .getId()
          .equals(id)) {
        accounts.remove(i);
        showSnackBarCustomMessage(R.string.account_successfully_removed);
        return;
      }
    }
  }

  /**
   * Passes a copy of accounts, so the auto-withdraw screen can't change this list; request code 4.
   */
  public void onAutoWithdrawSetupCardClick() {
    startActivityForResult(
        AutoWithdrawActivityKt.autoWithdrawActivityIntent(this, new ArrayList<>(accounts)),
        4
    );
  }



  /**
   * Only code 1010 acts: it refreshes the home and funds screens, returns RESULT_OK and closes;
   * every other code is ignored.
   */
  @Override public void onNegativeClicked(int code) {
    // 1010 is the bank-verified dialog
    if (code == 1010) {
      refreshHomeAndFundsFragment();
      setResult(RESULT_OK);
      finish();
    }
  }

  /**
   * Codes 0 to 3 are add-account flows, and their success closes this screen with RESULT_OK. Code
   * 4 patches the auto-withdraw account from the reply extra. Code 5 reloads every account from
   * the service. Non-OK results change nothing.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      case 0:
      case 1:
      case 2:
      case 3:
        if (resultCode == RESULT_OK) {
          setResult(RESULT_OK);
          finish();
        }
        break;
      case 4:
        if (resultCode == RESULT_OK) {
          Account enabledAutoWithdrawAccount = data.getParcelableExtra("ENABLED_AUTO_WITHDRAW_ACCOUNT");

          if (enabledAutoWithdrawAccount != null) {
            onEnableAutoWithdrawSuccess(enabledAutoWithdrawAccount);
          }
        }
        break;
      case 5:
        if (resultCode == RESULT_OK) {
          getAccountsList();
        }
        break;
    }
  }

  /**
   * The success handler replaces accounts and redraws the screen. The show and hide calls are
   * posted for the same thread reason as in makeCipStatusCall.
   */
  private void getAccountsList() {
    service.getAccounts()
        .doOnSubscribe(
            () -> binding.globalLoading.post(() -> binding.globalLoading.showLoadingView()))
        .doOnCompleted(
            () -> binding.globalLoading.post(() -> binding.globalLoading.hideLoadingView()))
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::refreshPaymentLandingScreen,
            throwable -> Toast.makeText(this, R.string.global_something_went_wrong_error,
                Toast.LENGTH_SHORT).show());

  }

  /**
   * With no schedulers, the Observable runs synchronously, so the list gets rebuilt before the
   * snackbar shows. Each account is copied with a minimum balance of zero and auto-withdraw off.
   */
  @Override
  public void onRemoveAutoWithdrawSuccess() {
    Observable.from(accounts)
        .map(account -> account.withAutoWithdrawMinimumBalance(BigDecimal.ZERO).withAutoWithdraw(Boolean.FALSE))
        .toList()
        .subscribe(accountsList -> {
          refreshPaymentLandingScreen(accountsList);
          setLoadingViewVisibility(false);
        });
    Snackbar.make(this.snackBarParent, R.string.auto_withdraw_remove_successful, Snackbar.LENGTH_LONG).show();
    refreshHomeAndFundsFragment();
  }

  /**
   * The parameter replaces the field, so every builder that runs next reads the new list. Old rows
   * must be cleared before setupPaymentCardUI, or every account would appear twice.
   */
  private void refreshPaymentLandingScreen(List<Account> accounts) {
    this.accounts = accounts;
    autoWithdrawInfoCardController.bindView(accounts);
    binding.autoWithdrawSetupCard.setVisibility(shouldShowAutoWithdrawSetupCard() ? View.VISIBLE : View.GONE);
    resetAccountAllViews();
    setupPaymentCardUI();
  }

  // Removes the account views, keeping the first child of each container
  private void resetAccountAllViews() {

    ViewGroup achAccounts = binding.includeAddAchBankCard.addPaymentBankContainer;
    // With 3 children this removes 2, starting at index 1, so only the first child stays.
    achAccounts.removeViews(1, achAccounts.getChildCount() - 1);

    ViewGroup paypalAccounts = binding.addPaymentPaypalContainer;
    paypalAccounts.removeViews(1, paypalAccounts.getChildCount() - 1);

    ViewGroup visaAccounts = binding.addPaymentVisaContainer;
    visaAccounts.removeViews(1, visaAccounts.getChildCount() - 1);

    ViewGroup hwAccount = binding.includeAddHwBankCard.addPaymentBankContainer;
    // The HW container is checked first, so a container with no children sees no removal
    // attempted.
    if (hwAccount.getChildCount() >= 1) {
      hwAccount.removeViews(1, hwAccount.getChildCount() - 1);
    }
  }

  /**
   * Posts a RefreshEvent with 0, the same event deactivateAccountSuccess posts, and then one with
   * 2.
   */
  private void refreshHomeAndFundsFragment() {
    RefreshEvent refreshEvent = new RefreshEvent(0);
    RefreshEvent refreshEvent1 = new RefreshEvent(2);
    rxBus.post(refreshEvent);
    rxBus.post(refreshEvent1);
  }

  /**
   * The auto-withdraw controller uses this, and onRemoveAutoWithdrawSuccess calls it after
   * redrawing.
   */
  @Override
  public void setLoadingViewVisibility(boolean show) {
    if (show) {
      binding.globalLoading.showLoadingView();
    } else {
      binding.globalLoading.hideLoadingView();
    }
  }

  /**
   * Only the account whose id matches the returned one is replaced by a copy with its
   * auto-withdraw flag and minimum balance; the rest pass through unchanged. The map runs
   * synchronously before the snackbar.
   */
  private void onEnableAutoWithdrawSuccess(Account enabledAutoWithdrawAccount) {
    Observable.from(accounts)
        .map(account -> account.getId().equals(enabledAutoWithdrawAccount.getId()) ?
            account.withAutoWithdraw(enabledAutoWithdrawAccount.getAutoWithdraw()).withAutoWithdrawMinimumBalance(enabledAutoWithdrawAccount.getAutoWithdrawMinimumBalance())
            : account
        )
        .toList()
        .subscribe(this::refreshPaymentLandingScreen);

    Snackbar.make(snackBarParent, R.string.auto_withdraw_enable_successful, Snackbar.LENGTH_LONG).show();
    refreshHomeAndFundsFragment();
  }

  private boolean shouldShowAutoWithdrawSetupCard() {
    // The setup card needs FundsUtils to allow auto-withdraw and the mandatory auto-withdrawal
    // toggle to be off.
    return FundsUtils.showAutoWithdraw(accounts) && !PreferenceProvider.BooleanPrefs.MANDATORY_AUTO_WITHDRAWAL_FEATURE_TOGGLE.get();
  }

  @Override
  public void onCardClick() {
    // Opens the help article in an in-app web view that carries the app's cookies, titled with the
    // learn-more string.
    startActivity(IntentUtils.getWebViewIntentWithEvdeDorCookies(this,
        getString(R.string.ach_verification_learn_more),
        "https://support.example/hc/en-us/articles/360018824933-Adding-a-payment-account-to-withdraw-funds"));
  }

  /**
   * The banner's action button opens the email verification dialog.
   */
  @Override
  public void onActionOneClick() {
    createVerificationDialog(this);
  }

}
