/*
 * Runs the settings screen. It shows the user's email, wires each row to a handler, and on a tap
 * starts a web view, an email app or another activity. onCreate injects dependencies and starts
 * two background requests whose results arrive on the main thread. Tax and payment data is kept in
 * fields for the tax row, and feature toggles show or hide the two-factor, fast funds and
 * delete-account rows. A two-factor tap starts a third request, and onDestroy releases each of the
 * three subscriptions that is set.
 */
package com.evdedor.android.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.util.Pair;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.databinding.SettingsActivityLayoutBinding;
import com.evdedor.android.deleteaccount.view.DeleteAccountActivity;
import com.evdedor.android.featuretoggles.models.GetFeatureTogglesRequestBody;
import com.evdedor.android.featuretoggles.utils.WMFeatureToggles;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.profile.UserProvider;
import com.evdedor.android.ratereview.RateReviewController;
import com.evdedor.android.taxpayment.TaxPaymentLandingActivity;
import com.evdedor.android.taxpayment.TaxPaymentSetupLandingActivity;
import com.evdedor.android.taxpayment.model.TaxInfo;
import com.evdedor.android.twofactorauthentication.TFALandingActivity;
import com.evdedor.android.twofactorauthentication.TFAReconfigurationLandingActivity;
import com.evdedor.android.twofactorauthentication.models.TFAStatus;
import com.evdedor.android.twofactorauthentication.models.UserTFA;
import com.evdedor.android.utils.BiometricUtils;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.IntentUtils;
import com.evdedor.android.utils.IntentUtilsKt;
import com.evdedor.android.utils.NetworkUtils;
import com.evdedor.android.utils.TaxAccountsUtils;
import com.evdedor.android.utils.WebViewUtilsKt;
import com.evdedor.android.whatnew.CovidActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SettingsActivity extends BaseModalActivity {
  /**
   * Set first in onCreate; the root view, snackbar parent and every row listener read it.
   */
  SettingsActivityLayoutBinding binding;
  private Subscription featureToggleSubscription;
  private Subscription getTFAStatusSubscription;
  /**
   * Filled by the inject call in onCreate; null before that call.
   */
  @Inject RateReviewController rateReviewController;
  @Inject EvdeDorService service;
  private Subscription taxSubscription;
  /**
   * Written only by handleTaxResults; stays null until the tax request succeeds.
   */
  TaxInfo taxInfo = null;
  List<Account> accountList = null;
  /**
   * True only after a successful tax result, so a failed or still-pending request makes a tap on
   * the tax row show an error toast instead of opening a screen.
   */
  boolean taxAndAccountActivated = false;

  @Override
  protected View getRootView() {
    return binding.getRoot();
  }

  @Override protected int getSnackBarParentId() {
    return binding.settingsActivityRoot.getId();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Inflated before super.onCreate so getRootView and getSnackBarParentId have a binding to
    // return from the start.
    binding = SettingsActivityLayoutBinding.inflate(getLayoutInflater());
    super.onCreate(savedInstanceState);
    binding.settingsActivityVersion.setText("2.41.0.1653");
    binding.settingsActivityEmail.setText(UserProvider.getInstance().getUser().getEmail());
    ((EvdeDorApplication) getApplication()).getAppComponent().inject(this);

    // Uses the service injected just above, so the inject call must stay before it.
    taxSubscription = service.getTaxAndPayments()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::handleTaxResults, this::handleTaxFailure);
    featureToggleSubscription = getFeatureTogglesSubscription();

    configureForFasterUploads();
    configureBiometrics();
    setSettingItemsClickListener();
  }

  /**
   * Shows the loading view and requests three named toggles. Errors are replaced by an empty list,
   * so a failed request still reaches handleFeatureToggleComplete and hides the loading view. The
   * emitted list itself is ignored.
   */
  private Subscription getFeatureTogglesSubscription() {
    binding.settingsLoadingView.showLoadingView();
    ArrayList<String> featureToggleProperties = new ArrayList<>();
    featureToggleProperties.add(WMFeatureToggles.SECURITY_TFA.getToggleValue());
    featureToggleProperties.add(WMFeatureToggles.IS_FAST_FUNDS_ELIGIBLE.getToggleValue());
    featureToggleProperties.add(WMFeatureToggles.DELETE_ACCOUNT.getToggleValue());
    GetFeatureTogglesRequestBody requestBody = new GetFeatureTogglesRequestBody(
        featureToggleProperties);
    return service.getFeatureTogglesByName(requestBody)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .onErrorResumeNext(Observable.just(Collections.emptyList()))
        .subscribe(featureToggles -> handleFeatureToggleComplete());
  }

  private void handleTaxResults(Pair<TaxInfo, List<Account>> taxResults) {
    taxInfo = taxResults.first;
    accountList = taxResults.second;
    taxAndAccountActivated = true;
  }

  private void handleTaxFailure(Throwable e) {
    taxAndAccountActivated = false;
  }

  /**
   * Row visibility is read from stored preference values rather than from the emitted toggle list;
   * a false value hides its row with GONE, which also removes it from the layout.
   */
  private void handleFeatureToggleComplete() {
    binding.settingsLoadingView.hideLoadingView();
    boolean isTwoFactorAuthToggleOn = PreferenceProvider.BooleanPrefs.TFA_FEATURE_TOGGLE_LAST_SUCCESS_VALUE
        .get();
    boolean shouldShowFastFunds = PreferenceProvider.BooleanPrefs.IS_FAST_FUNDS_ELIGIBLE_FEATURE_TOGGLE_LAST_SUCCESS_VALUE
        .get();
    boolean shouldShowDeleteAccount = PreferenceProvider.BooleanPrefs.DELETE_ACCOUNT_FEATURE_TOGGLE
        .get();
    binding.settingsActivityTwoFactorAuthentication.setVisibility(
        isTwoFactorAuthToggleOn ? View.VISIBLE : View.GONE);
    binding.settingsActivityFastfunds.setVisibility(
        shouldShowFastFunds ? View.VISIBLE : View.GONE);
    binding.settingsActivityDeleteAccount.setVisibility(
        shouldShowDeleteAccount ? View.VISIBLE : View.GONE);
  }

  /**
   * Makes the app settings row visible unconditionally.
   */
  private void configureForFasterUploads() {
    binding.settingsActivityAppSettings.setVisibility(View.VISIBLE);
  }

  /**
   * Each row gets a lambda that calls its handler; rows hidden by the toggles keep their
   * listeners.
   */
  private void setSettingItemsClickListener() {
    binding.settingsActivityBiometrics.setOnClickListener(view -> onBiometricsSettingsClicked());
    binding.settingsActivityAppSettings.setOnClickListener(view -> onAppSettingsClicker());
    binding.settingsActivityNotifications.setOnClickListener(view -> onNotificationsClicked());
    binding.settingsActivityTax.setOnClickListener(view -> onTaxAndPaymentClicked());
    binding.settingsActivityDataPrivacy.setOnClickListener(view -> onDataPrivacyClicked());
    binding.settingsActivityTerms.setOnClickListener(view -> onTermsClicked());
    binding.settingsActivityPrivacy.setOnClickListener(view -> onPrivacyClicked());
    binding.settingsActivityWmHelpCenter.setOnClickListener(view -> onEvdeDorHelpCenterClick());
    binding.settingsActivitySupport.setOnClickListener(view -> onSupportClicked());
    binding.settingsActivityRate.setOnClickListener(view -> onRateClicked());
    binding.settingsActivitySignOutContainer.setOnClickListener(view -> onSignOutClicked());
    binding.settingsActivityFeedback.setOnClickListener(view -> onFeedbackClicked());
    binding.settingsActivityCovid.setOnClickListener(view -> onCovidClicked());
    binding.settingsActivityTwoFactorAuthentication.setOnClickListener(
        view -> onTwoFactorAuthenticationClicked());
    binding.settingsActivityFastfunds.setOnClickListener(view -> onFastFundsClicked());
    binding.settingsActivityDeleteAccount.setOnClickListener(view -> onDeleteAccountClicked());
    binding.settingsActivityVisit.setOnClickListener(view -> onVisitClicked());
  }

  /**
   * Up navigation behaves like the back button and reports the event as handled.
   */
  @Override public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  @Override
  protected int getMenuResId() {
    return 0;
  }

  /**
   * The subscriptions may be null: getTFAStatusSubscription is set only after a two-factor tap.
   * Unsubscribing stops later results from touching the binding once the activity is destroyed.
   */
  @Override
  protected void onDestroy() {
    if (taxSubscription != null) {
      taxSubscription.unsubscribe();
    }
    if (getTFAStatusSubscription != null) {
      getTFAStatusSubscription.unsubscribe();
    }
    if (featureToggleSubscription != null) {
      featureToggleSubscription.unsubscribe();
    }
    super.onDestroy();
  }

  /*
   * Biometrics
   */
  public void onBiometricsSettingsClicked() {
    Intent biometricIntent = new Intent(this, BiometricSettingsActivity.class);
    startActivity(biometricIntent);
  }

  public void onAppSettingsClicker() {
      Intent biometricIntent = new Intent(this, AppSettingsActivity.class);
      startActivity(biometricIntent);
  }

  public void onNotificationsClicked() {
    startActivity(IntentUtils.getWebViewIntentWithEvdeDorCookies(this,
        getString(R.string.settings_activity_notification_settings),
        NetworkUtils.getURL(R.string.settings_activity_notifications_url)));
  }

  /**
   * Verified data opens TaxPaymentLandingActivity, otherwise the setup screen opens. Example:
   * VERIFIED tax info with ALL_VERIFIED accounts opens the landing screen; the same tax info with
   * an empty account list opens setup.
   */
  public void onTaxAndPaymentClicked() {
    if (taxAndAccountActivated) {
      Intent intent = isTaxAndPaymentVerified() ? new Intent(this,
          TaxPaymentLandingActivity.class) :
          new Intent(this, TaxPaymentSetupLandingActivity.class);
      startActivity(intent);
    } else {
      Toast.makeText(this, getString(R.string.error_unknown), Toast.LENGTH_LONG).show();
    }
  }

  /**
   * True only when tax info exists, the account list is non-empty, the tax status is VERIFIED and
   * the accounts' combined status is one of four accepted values. getAccountsVerifiedStatus may
   * run up to four times on the same list until one comparison matches.
   */
  boolean isTaxAndPaymentVerified() {
    return taxInfo != null && accountList != null && !accountList.isEmpty()
        && taxInfo.getDisplayStatus() == TaxInfo.Status.VERIFIED &&
        (TaxAccountsUtils.getAccountsVerifiedStatus(accountList)
            == TaxAccountsUtils.AccountVerificationStatus.ALL_VERIFIED
        || TaxAccountsUtils.getAccountsVerifiedStatus(accountList)
            == TaxAccountsUtils.AccountVerificationStatus.MULTIPLE_PENDING_SOME_VERIFIED
        || TaxAccountsUtils.getAccountsVerifiedStatus(accountList)
            == TaxAccountsUtils.AccountVerificationStatus.SINGLE_PENDING_SOME_VERIFIED
        || TaxAccountsUtils.getAccountsVerifiedStatus(accountList)
            == TaxAccountsUtils.AccountVerificationStatus.HYPERWALLET_VERIFICATION_PENDING_SOME_VERIFIED);
  }

  public void onDataPrivacyClicked() {
    startActivity(IntentUtils.getWebViewIntentForDataPrivacyAndTOSAndPrivacyPolicy(this,
        getString(R.string.settings_activity_data_privacy),
        getString(R.string.settings_activity_data_privacy_url)));
  }

  /**
   * The terms and privacy rows build a full server URL for a fixed path and localize it with
   * FormatUtils before opening it in a web view.
   */
  public void onTermsClicked() {
    startActivity(IntentUtils.getWebViewIntentForDataPrivacyAndTOSAndPrivacyPolicy(this,
        getString(R.string.settings_activity_terms_and_service),
        FormatUtils.getLocalizedUrl(NetworkUtils.getCompleteURL("/tos/mobile"))));
  }

  public void onPrivacyClicked() {
    startActivity(IntentUtils.getWebViewIntentForDataPrivacyAndTOSAndPrivacyPolicy(this,
        getString(R.string.settings_activity_privacy_policy),
        FormatUtils.getLocalizedUrl(NetworkUtils.getCompleteURL("/privacy/mobile"))));
  }

  /**
   * Opens the help center in a custom tab.
   */
  private void onEvdeDorHelpCenterClick() {
    WebViewUtilsKt.customTabsIntentView(this, "https://helpcenter.example/hc/en-us");
  }

  public void onSupportClicked() {
    // Uses mailto: so only email apps handle this.
    Intent supportIntent = new Intent(Intent.ACTION_SENDTO);
    supportIntent.setData(Uri.parse("mailto:"));
    supportIntent.putExtra(Intent.EXTRA_EMAIL,
        new String[] { getString(R.string.settings_activity_support_email) });

    // A null or empty email falls back to a placeholder string, which is then formatted into the
    // subject.
    String userEmail = UserProvider.getInstance().getUser().getEmail();
    userEmail = TextUtils.isEmpty(userEmail)? getString(
        R.string.settings_activity_support_email_unknown)
        : userEmail;

    String subjectFormatter = getString(R.string.settings_activity_support_email_subject);
    String subject = String.format(subjectFormatter, userEmail);
    supportIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

    String messageBody = IntentUtils.contactSupportSignatureBody(
        getString(R.string.settings_activity_support_body_intro), this);

    // The same body goes in as both HTML and plain text, so the receiving email app can use
    // either.
    supportIntent.putExtra(Intent.EXTRA_HTML_TEXT, messageBody);
    supportIntent.putExtra(Intent.EXTRA_TEXT, messageBody);

    startActivity(supportIntent);
  }

  public void onRateClicked() {
    rateReviewController.rateApp(this);
  }

  /**
   * Sign-out runs on a new thread and its errors are only logged; returnToSignIn runs at once
   * without waiting for the request.
   */
  public void onSignOutClicked() {
    service.signOut().subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ignored -> { }, e -> Timber.e(e, "SettingsActivity.onSignOutClicked"));

    IntentUtilsKt.returnToSignIn(this, null);
  }

  /**
   * Opens the service's endpoint host in whatever app handles ACTION_VIEW for that URI.
   */
  public void onVisitClicked() {
    Intent webIntent = new Intent(Intent.ACTION_VIEW);
    webIntent.setData(Uri.parse(NetworkUtils.getEndpointHost()));

    startActivity(webIntent);
  }

  /**
   * The stored user number fills both the subject and the body; if sendIntentToEmailApp reports
   * that no email app took the intent, a snackbar says so.
   */
  public void onFeedbackClicked() {
    String userNumber = PreferenceProvider.StringPrefs.USER_NUMBER.get();

    if (!IntentUtils.sendIntentToEmailApp(this,
        new String[] { "app.feedback@mail.example" },
        getString(R.string.share_app_feedback_email_subject, userNumber),
        getString(R.string.share_app_feedback_email_body, userNumber))) {
      showSnackBarCustomMessage(getString(R.string.global_no_email_app_error_message));
    }
  }

  public void onCovidClicked() {
    Intent intent = new Intent(this, CovidActivity.class);
    intent.putExtra("from_settings", true);
    startActivity(intent);
  }

  /**
   * Shows the loading view, then fetches company and user two-factor state in parallel on io
   * threads. combineLatest builds a TFAStatus once both have emitted, and the result is handled on
   * the main thread. The subscription is kept so onDestroy can release it.
   */
  public void onTwoFactorAuthenticationClicked() {
    binding.settingsLoadingView.showLoadingView();
    getTFAStatusSubscription = Observable.combineLatest(
            service.getCompanyTFA().subscribeOn(Schedulers.io()),
            service.getUserTFA().subscribeOn(Schedulers.io()),
            (companyTFAEnabled, userTFAState) -> new TFAStatus(companyTFAEnabled, userTFAState)
    ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onTFAStatusSuccess, this::onTFAStatusError);
  }

  public void onFastFundsClicked() {
    startActivity(IntentUtils.getFastFundsSettingsIntent(this));
  }

  public void onDeleteAccountClicked() {
    startActivity(new Intent(this, DeleteAccountActivity.class));
  }

  /**
   * A CONFIRMED user state opens the reconfiguration screen, and any other state opens the landing
   * screen. Both get the company flag, the user state and stored login values as extras.
   */
  private void onTFAStatusSuccess(TFAStatus status) {
    UserTFA.State userTFAState = status.getUserTFAState();
    Intent intent;
    switch (userTFAState) {
      case CONFIRMED:
        intent = new Intent(this, TFAReconfigurationLandingActivity.class);
        break;
      default:
        intent = new Intent(this, TFALandingActivity.class);
        break;
    }
    intent.putExtra("companyTFAEnabled", status.getCompanyTFAEnabled());
    intent.putExtra("userTFAState", userTFAState);
    intent.putExtra("userName", PreferenceProvider.StringPrefs.LOGIN_EMAIL.get());
    intent.putExtra("password", PreferenceProvider.StringPrefs.LOGIN_PASSWORD.get());
    startActivity(intent);
    // The loading view is hidden 500 ms after the next activity is started, not at once.
    new Handler(Looper.getMainLooper()).postDelayed(() -> {
      binding.settingsLoadingView.hideLoadingView();
    }, 500);
  }

  /**
   * On failure no activity starts. The loading view is hidden at once and a generic error snackbar
   * is shown.
   */
  private void onTFAStatusError(Throwable e) {
    Timber.e("SettingsActivity.onTFAStatusError: " + e.getMessage());
    showSnackBarCustomMessage(R.string.global_generic_error);
    binding.settingsLoadingView.hideLoadingView();
  }

  /**
   * Only ever shows the biometrics row; without fingerprint hardware support the row keeps the
   * visibility set in the layout.
   */
  private void configureBiometrics() {
    if (BiometricUtils.checkHardwareFingerprintSupported(getApplicationContext())) {
      binding.settingsActivityBiometrics.setVisibility(View.VISIBLE);
    }
  }
}
