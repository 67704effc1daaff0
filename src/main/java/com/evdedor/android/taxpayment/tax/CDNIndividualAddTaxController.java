/*
 * Drives the Canadian individual add-tax form. bindToUi shows the social insurance number field
 * with a three-three-three input mask and the disclaimer, then injects the service and event bus.
 * subValidate checks the number and both names, marking each failing field, and collectTaxInfo
 * adds the name fields to the base builder. onNext receives a TaxInfo and sends it to the service
 * off the main thread. A non-empty reply refreshes bus listeners, logs analytics and shows a
 * success dialog, while an empty reply or an error hides the loader and shows banners or a failure
 * dialog.
 */
package com.evdedor.android.taxpayment.tax;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.redmadrobot.inputmask.MaskedTextChangedListener;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.funds.events.RefreshEvent;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.taxpayment.dialog.CircleDialogFragment;
import com.evdedor.android.taxpayment.model.TaxInfo;
import com.evdedor.android.utils.DialogUtils;
import com.evdedor.android.utils.ValidationUtils;

import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CDNIndividualAddTaxController extends AddTaxController {

  /**
   * Both injected fields are filled only at the end of bindToUi, so they are null until binding
   * has finished.
   */
  @Inject EvdeDorService service;
  @Inject RxBus rxBus;

  @Override
  public void bindToUi(FragmentActivity activity) {
    // setupUI reads the inherited binding and activity fields, so it runs after the base call.
    super.bindToUi(activity);
    setupUI();
    ((EvdeDorApplication) activity.getApplication()).getAppComponent().inject(this);
  }

  private void setupUI() {
    binding.taxNumberTextInput.setVisibility(View.VISIBLE);
    binding.taxNumberTextInput.setHint(activity.getString(R.string.add_tax_social_insurance_number));
    // The mask groups typed digits in threes joined by dashes, so 123456789 shows as 123-456-789.
    // The same listener is registered for both text and focus changes.
    MaskedTextChangedListener socialInsuranceTextChangedListener = new MaskedTextChangedListener(
            "[000]-[000]-[000]", false, binding.taxNumberEditText, null, null);
    binding.taxNumberEditText.addTextChangedListener(socialInsuranceTextChangedListener);
    binding.taxNumberEditText.setOnFocusChangeListener(socialInsuranceTextChangedListener);
    binding.addTaxDisclaimerContainer.setVisibility(View.VISIBLE);
    binding.addTaxDisclaimer.setText(R.string.add_tax_canada_tax_info_individual);
  }

  @Override
  protected String getNormalizedTaxNumber() {
    // Removes every dash and trims, so 123-456-789 becomes 123456789, the form handed to the
    // checksum test.
    return binding.taxNumberEditText.getText().toString().replace("-", "").trim();
  }

  @Override
  protected boolean subValidate() {
    // Each of the three checks runs even when an earlier one fails, so every invalid field shows
    // its error at once instead of stopping at the first.
    boolean result = false;

    // Nine digits with optional dashes, or the masked placeholder, and a valid SIN checksum
    boolean isTaxNumberValid =  Pattern.matches("^(\\d{3}-?\\d{3}-?\\d{3}|XXX-XXX-XXX)$", binding.taxNumberEditText.getText())
            && ValidationUtils.isSinValid(getNormalizedTaxNumber());

    if (!isTaxNumberValid) {
      binding.taxNumberTextInput.setErrorEnabled(true);
      binding.taxNumberTextInput.setError(activity.getString(R.string.add_tax_social_insurance_number_error));
    } else {
      binding.taxNumberTextInput.setErrorEnabled(false);
    }

    // Because of the trim, a name made only of spaces counts as empty.
    boolean isFirstNameValid = !TextUtils.isEmpty(binding.firstNameEditText.getText().toString().trim());

    if (!isFirstNameValid) {
      binding.firstNameTextInput.setErrorEnabled(true);
      binding.firstNameTextInput.setError(activity.getString(R.string.add_tax_first_name_error));
    } else {
      binding.firstNameTextInput.setErrorEnabled(false);
    }

    boolean isLastNameValid = !TextUtils.isEmpty(binding.lastNameEditText.getText().toString().trim());

    if (!isLastNameValid) {
      binding.lastNameTextInput.setErrorEnabled(true);
      binding.lastNameTextInput.setError(activity.getString(R.string.add_tax_last_name_error));
    } else {
      binding.lastNameTextInput.setErrorEnabled(false);
    }

    if (isTaxNumberValid && isFirstNameValid && isLastNameValid) {
      result = true;
    }

    return result;
  }

  @Override
  protected void onNext(TaxInfo taxInfo) {
    // The loader shown here is hidden again in both taxInfoSubmitted and taxInfoError.
    binding.globalLoading.showLoadingView();

    Observable<List<TaxInfo>> result = service.saveTax(taxInfo);

    // saveTax is subscribed on a new thread and its result is delivered on the main thread, so
    // both callbacks can update views.
    result.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(this::taxInfoSubmitted, this::taxInfoError);
  }

  private void taxInfoError(Throwable throwable) {
    // Analytics are sent before any branching, so every failure path logs, including the call from
    // taxInfoSubmitted that passes no throwable.
    analyticsHandler.sendRxFailureAnalytics(R.string.tax_analytics_add_tax_event, R.string.add_tax_failure_dialog_message, throwable);

    binding.globalLoading.hideLoadingView();

    // Banners appear only for an ArrayUserFriendlyException with at least one detail message. Any
    // other throwable, a null throwable, or a null or empty message list falls back to the generic
    // failure dialog.
    if (throwable instanceof EvdeDorService.ArrayUserFriendlyException) {
      EvdeDorService.ArrayUserFriendlyException errorException = (EvdeDorService.ArrayUserFriendlyException) throwable;
      List detailMessages = errorException.getDetailMessages();

      if (detailMessages != null && !detailMessages.isEmpty()) {
        showErrorBanners(detailMessages);
      } else {
        ConfirmationDialogFragment result = DialogUtils.getAddTaxFailureDialog();

        result.show(activity.getSupportFragmentManager(), Integer.toString(1005));
      }
    } else {
      ConfirmationDialogFragment result = DialogUtils.getAddTaxFailureDialog();

      result.show(activity.getSupportFragmentManager(), Integer.toString(1005));
    }
  }

  private void taxInfoSubmitted(List<TaxInfo> taxInfos) {
    binding.globalLoading.hideLoadingView();

    // A null or empty reply counts as a failure and is routed to taxInfoError with a null
    // throwable.
    if (taxInfos != null && !taxInfos.isEmpty()) {

      RefreshEvent refreshTaxEvent = new RefreshEvent(1);

      RefreshEvent refreshPaymentEvent = new RefreshEvent(0);

      RefreshEvent refreshComplianceEvent = new RefreshEvent(2);

      // Three RefreshEvents with codes 1, 0 and 2 are posted so that subscribers on the bus can
      // reload their data.
      rxBus.post(refreshTaxEvent);
      rxBus.post(refreshPaymentEvent);
      rxBus.post(refreshComplianceEvent);

      // The inherited isResubmission flag chooses which submission label goes into the analytics
      // event.
      String resubmission = isResubmission ? activity.getString(R.string.tax_analytics_submission_resubmission) :
              activity.getString(R.string.tax_analytics_submission_initial);
      analyticsHandler.sendAddTaxInfoAnalytic(
              activity.getString(R.string.tax_analytics_country_canada),
              activity.getString(R.string.tax_analytics_type_individual),
              resubmission);

      CircleDialogFragment result = DialogUtils.getAddTaxAddedSuccessDialog();
      // Back presses and outside taps cannot dismiss the success dialog.
      result.setCancelable(false);
      result.show(activity.getSupportFragmentManager(), CircleDialogFragment.class.getName());
    } else {
      taxInfoError(null);
    }
  }

  @Override
  public TaxInfo.Builder collectTaxInfo() {
    // Names are sent as typed, without the trim used in validation. The middle name is never
    // validated and may be empty. The entity type is set to NONE.
    return super.collectTaxInfo()
            .firstName(binding.firstNameEditText.getText().toString())
            .lastName(binding.lastNameEditText.getText().toString())
            .middleName(binding.middleNameEditText.getText().toString())
            .taxEntityTypeCode(TaxInfo.TaxEntityType.NONE);
  }
}
