/*
 * Screen that registers a PayPal payout account. It loads the country list and, when the passed
 * accounts allow auto-withdrawal, the trigger balance limits, then fills in the email choice from
 * the user's profile. getCountries always runs on create; the email setup runs at once when
 * auto-withdrawal is unavailable, otherwise only after the balance call returns, on success or
 * failure. The submit menu item checks the country selection and auto-withdrawal settings, builds
 * an Account and posts it. Success shows a non-cancelable dialog whose positive button posts
 * refresh events, returns RESULT_OK and closes the screen.
 */
package com.evdedor.android.taxpayment.payment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.analytics.AnalyticsHandler;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.databinding.ActivityAddPaypalPaymentBinding;
import com.evdedor.android.funds.events.RefreshEvent;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.profile.UserProvider;
import com.evdedor.android.profile.model.Profile;
import com.evdedor.android.taxpayment.adapters.CountryAdapter;
import com.evdedor.android.taxpayment.dialog.CircleDialogFragment;
import com.evdedor.android.taxpayment.model.Country;
import com.evdedor.android.taxpayment.model.GetAutoWithdrawalTriggerBalanceRes;
import com.evdedor.android.taxpayment.model.TaxInfo;
import com.evdedor.android.taxpayment.payment.controllers.AutoWithdrawConfigController;
import com.evdedor.android.utils.DialogUtils;
import com.evdedor.android.utils.TaxAccountsUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class AddPayPalActivity extends BaseModalActivity implements CircleDialogFragment.CircleDialogButtonClickedListener {
	/**
	 * Owns the auto-withdrawal section of the layout. It is built in onCreate from the "accounts"
	 * intent extra and is later read by the submit validation and by getAccount.
	 */
	AutoWithdrawConfigController autoWithdrawConfigController;

	public ActivityAddPaypalPaymentBinding binding;

	@Inject EvdeDorService service;
	@Inject RxBus rxBus;
	AnalyticsHandler analyticsHandler;

	TaxInfo taxInfo;
	CountryAdapter countryAdapter;
	/**
	 * Every request below is added here so that onDestroy can cancel them together, which keeps
	 * late callbacks from touching the views of a destroyed activity.
	 */
	private final CompositeSubscription subscriptions = new CompositeSubscription();

	@Override protected int getMenuResId() {return R.menu.activity_add_paypal_menu;}

	@Override protected View getRootView() {return binding.getRoot();}

	/**
	 * Snack bars are anchored to the scroll container rather than the root view.
	 */
	@Override protected int getSnackBarParentId() {
		return binding.addPaymentScrollContainer.getId();
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		// The binding is created before super.onCreate so that getRootView and getSnackBarParentId
		// already have a binding to read if the base class calls them during its own onCreate.
		binding = ActivityAddPaypalPaymentBinding.inflate(getLayoutInflater());
		super.onCreate(savedInstanceState);
		// Injection fills service and rxBus; it has to come before getCountries and
		// getTriggerBalance, which both call service.
		EvdeDorApplication.getInstance().getAppComponent().inject(this);

		// taxInfo may be absent; it is only used to preselect a country and is null-checked in
		// handleGetCountries.
		taxInfo = getIntent().getParcelableExtra(TaxInfo.TAX_INFO_KEY);
		analyticsHandler = AnalyticsHandler.createAnalyticsHandler(this);

		autoWithdrawConfigController = new AutoWithdrawConfigController(getIntent().getParcelableArrayListExtra("accounts"), binding.autoWithdrawalLayout.getRoot());

		//Get country adapter data
		getCountries();

		// With auto-withdrawal available, setupUI is deferred to the balance callbacks, so the
		// email fields are filled only after the limits are known. Otherwise the section is hidden
		// and the email UI is built immediately.
		if (autoWithdrawConfigController.isAutoWithdrawAvailable()) {
			getTriggerBalance();
		} else {
			binding.autoWithdrawalLayout.getRoot().setVisibility(View.GONE);
			setupUI();
		}
	}

	void setupUI() {
		Profile profile = UserProvider.getInstance().getProfile();
		// With no cached profile, it is fetched by user number and setupUI(Profile) runs from
		// getProfileSuccess. A failed fetch falls back to the User object's email.
		if (profile == null) {
			binding.globalLoading.showLoadingView();
			subscriptions.add(service.getProfile(UserProvider.getInstance()
			                               .getUser()
			                               .getUserNumber())
			       .subscribeOn(Schedulers.newThread())
			       .observeOn(AndroidSchedulers.mainThread())
			       .subscribe(this::getProfileSuccess,
					       this::getProfileFailure));
		} else {
			setupUI(profile);
		}
	}

	void getTriggerBalance() {
		binding.globalLoading.showLoadingView();
		subscriptions.add(service.getAutoWithdrawalTriggerBalance(Account.Type.PPA.name())
		       .subscribeOn(Schedulers.io())
		       .observeOn(AndroidSchedulers.mainThread())
		       .subscribe(this::handleGetBalanceResults, this::handleGetBalanceFailure));
	}

	void getCountries() {
		binding.globalLoading.showLoadingView();
		subscriptions.add(service.getCountries()
		       .subscribeOn(Schedulers.io())
		       .observeOn(AndroidSchedulers.mainThread())
		       .subscribe(this::handleGetCountries, this::handleGetCountriesFailure));
	}

	private void handleGetCountries(List<Country> countries) {
		binding.globalLoading.hideLoadingView();
		// Both the adapter and the spinner are replaced on each successful load. If this never
		// runs, the spinner has no adapter, its selected item stays null, and the submit guard
		// ignores the tap before countryAdapter could be read.
		countryAdapter = new CountryAdapter(this, countries);
		binding.paypalCountrySpinner.setAdapter(countryAdapter);
		if (taxInfo != null) {
			// getBestMatchOfCountry returns -1 when nothing matches, and in that case the spinner
			// keeps its default first selection.
			int selectedIndex = countryAdapter.getBestMatchOfCountry(taxInfo.getCountry());
			if (selectedIndex != -1) {
				binding.paypalCountrySpinner.setSelection(selectedIndex);
			}
		}

	}

	private void handleGetCountriesFailure(Throwable throwable) {
		binding.globalLoading.hideLoadingView();
		Timber.e(throwable.getMessage());
	}

	private void handleGetBalanceResults(List<GetAutoWithdrawalTriggerBalanceRes> results) {
		binding.globalLoading.hideLoadingView();
		setupUI();
		binding.autoWithdrawalLayout.getRoot().setVisibility(View.VISIBLE);
		// Only the first result is read, and the arguments are max then min. intValue drops any
		// fraction, so a max of 100.75 becomes 100.
		autoWithdrawConfigController.setTriggerBalance(results.get(0).getMaxWithdrawalTriggerBalance().intValue(), results.get(0).getMinWithdrawalTriggerBalance().intValue());
		autoWithdrawConfigController.bindToUi(this, false);
	}

	private void handleGetBalanceFailure(Throwable throwable) {
		binding.globalLoading.hideLoadingView();
		setupUI();
		binding.autoWithdrawalLayout.getRoot().setVisibility(View.VISIBLE);
		// When the balance request fails, the section is still shown, with both the max and the
		// min fixed at 50, so the user can still configure auto-withdrawal.
		autoWithdrawConfigController.setTriggerBalance(50, 50);
		autoWithdrawConfigController.bindToUi(this, false);
	}

	void getProfileSuccess(APIResponse<List<Profile>> profileAPIResponse) {
		binding.globalLoading.hideLoadingView();
		// Only the first profile in the response is used.
		setupUI(profileAPIResponse.getResults().get(0));
	}

	void setupUI(Profile profile) {
		// A single email is shown as plain text. With a secondary email present, a spinner offers
		// the primary email first and the secondary second.
		if (TextUtils.isEmpty(profile.getSecondaryEmail())) {
			setupWithEmail(profile.getEmail());
		}
		else {
			ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
					R.layout.global_dropdown_item_1line_selected_item_contrast);
			adapter.add(profile.getEmail());
			adapter.add(profile.getSecondaryEmail());
			binding.paypalEmailSpinner.setAdapter(adapter);
		}
	}

	void getProfileFailure(Throwable throwable) {
		binding.globalLoading.hideLoadingView();
		Timber.e(throwable.getMessage());
		setupWithEmail(UserProvider.getInstance().getUser().getEmail()); //use email on User object
	}

	void setupWithEmail(String email) {
		// INVISIBLE rather than GONE also serves as the signal getAccount checks to read the email
		// from the text view instead of the spinner.
		binding.paypalEmailSpinner.setVisibility(View.INVISIBLE);
		binding.paypalEmailTextview.setVisibility(View.VISIBLE);
		binding.paypalEmailTextview.setText(email);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.add_paypal_submit) {

			// A missing country selection makes the tap fall through to the default handling
			// without submitting and without any error message.
			if (binding.paypalCountrySpinner.getSelectedItem() == null || binding.paypalCountrySpinner
					                                                              .getSelectedItemPosition() <= -1) {
				return super.onOptionsItemSelected(item);
			}

			// An invalid auto-withdrawal setup also stops the submit here, before the account is
			// built.
			boolean isAutoWithdrawValid = autoWithdrawConfigController.validateAutoWithdrawal(true);
			if (!isAutoWithdrawValid) {
				return super.onOptionsItemSelected(item);
			}

			Account account = getAccount();

			binding.submitLoading.showLoadingView();
			subscriptions.add(service.addAccount(account, R.string.add_paypal_submit_error)
			       .subscribeOn(Schedulers.newThread())
			       .observeOn(AndroidSchedulers.mainThread())
			       .subscribe(this::addPayPalSuccess, this::addPayPalFailure));
			// Returning true marks the menu event as handled once the request is under way.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	Account getAccount() {
		String email;

		// The visibility that setupWithEmail sets decides the email source. The spinner path
		// returns whichever of the one or two profile emails is selected.
		if (binding.paypalEmailSpinner.getVisibility() == View.INVISIBLE) {
			email = binding.paypalEmailTextview.getText()
			                                   .toString();
		} else {
			email = (String) binding.paypalEmailSpinner.getSelectedItem();
		}

		// The two builders differ only in the auto-withdraw config, so a change to the type,
		// country or name has to be made in both branches.
		Account.Builder account = autoWithdrawConfigController.isAutoWithdrawAvailable() ?
				Account.builder()
				       .type(Account.Type.PPA)
				       .country(countryAdapter.getIso(binding.paypalCountrySpinner.getSelectedItemPosition()))
				       .name(email)
				       .autoWithdrawConfig(autoWithdrawConfigController.createNewAutoWithdrawConfig())
				: Account.builder()
				         .type(Account.Type.PPA)
				         .country(countryAdapter.getIso(binding.paypalCountrySpinner.getSelectedItemPosition()))
				         .name(email);

		return account.build();

	}

	void addPayPalSuccess(APIResponse<List<Account>> listAPIResponse) {
		binding.submitLoading.hideLoadingView();

		// The analytics country comes from the first account returned by the server, not from the
		// spinner.
		String analyticsCountry = TaxAccountsUtils.getAnalyticsCountry(listAPIResponse.getResults().get(0).getCountry(), this);
		analyticsHandler.sendAddPaymentAccountAnalytic(analyticsCountry, getString(R.string.analytics_add_payment_type_paypal));
		CircleDialogFragment dialog = DialogUtils.getPayPalInfoAddedDialog();
		// The dialog cannot be dismissed by back or an outside tap, so leaving the screen goes
		// through its buttons; only the positive button in onPositiveClicked finishes the
		// activity.
		dialog.setCancelable(false);
		dialog.show(getSupportFragmentManager(), CircleDialogFragment.class.getName());
	}

	void addPayPalFailure(Throwable throwable) {
		binding.submitLoading.hideLoadingView();

		final String errorMessage;
		String message = throwable.getMessage();

		// There are three outcomes. An empty message gets the generic submit error. A message
		// equal to the timeout string, ignoring case, gets the submission-timeout text. Any other
		// message is shown as is.
		if(TextUtils.isEmpty(message)) {
			errorMessage = getString(R.string.add_paypal_submit_error);
		}
		else if(message.equalsIgnoreCase(getResources().getString(R.string.tax_payment_timeout))) {
			errorMessage = getResources().getString(R.string.tax_payment_submission_timeout);
		}
		else {
			errorMessage = message;
		}

		// The failure analytics are sent for every failure, whichever message is shown.
		analyticsHandler.sendRxFailureAnalytics(R.string.analytics_add_payment_event, R.string.add_paypal_submit_error, throwable);
		Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onDestroy() {
		// The subscriptions are cancelled before super.onDestroy so that no pending callback runs
		// against the torn-down views.
		subscriptions.unsubscribe();
		super.onDestroy();
	}

	@Override
	public void onPositiveClicked(int requestCode) {
		// 1012: confirmation of the "PayPal info added" dialog
		if (requestCode == 1012) {
			// Two refresh events are posted on the bus before RESULT_OK is set and the activity
			// finishes, so that subscribers can reload.
			rxBus.post(new RefreshEvent(0));
			rxBus.post(new RefreshEvent(2));
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	@Override
	public void onNegativeClicked(int requestCode) {
		// nothing to do
	}

}
