/*
 * Shows the user's funds screen by binding a set of card controllers, each to one included layout,
 * from two sources: a cached funds response kept in preferences and a combined network fetch of
 * funds, accounts, tax info and pending withdrawals. On view creation the cached funds are bound
 * first. RefreshableDataHandler is then given fetchFundsAndAccounts as its loader and asked to
 * fetch. Fetch results arrive on the main thread and are kept in fields, so a later failure can
 * rebind the last known data. Changes to the cached funds preference, bus refresh events, refresh
 * bar clicks and returning withdrawal screens all lead back to binding or fetching.
 */
package com.evdedor.android.funds;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.analytics.AnalyticsFragment;
import com.evdedor.android.core.handlers.refresh.RefreshableDataHandler;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.core.model.Quadruple;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.core.views.GlobalRefreshBar;
import com.evdedor.android.databinding.FragmentFundsBinding;
import com.evdedor.android.funds.controllers.AlertNotificationCardController;
import com.evdedor.android.funds.controllers.AutoWithdrawNotificationCardController;
import com.evdedor.android.funds.controllers.FinancialSummaryCardController;
import com.evdedor.android.funds.controllers.FundsFragmentFastFundsNotificationCardController;
import com.evdedor.android.funds.controllers.HyperwalletVerificationCardController;
import com.evdedor.android.funds.controllers.PaymentWithdrawController;
import com.evdedor.android.funds.controllers.PendingWithdrawalsCardController;
import com.evdedor.android.funds.events.RefreshEvent;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.funds.model.Funds;
import com.evdedor.android.funds.model.PendingWithdrawal;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.taxpayment.model.TaxInfo;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.NetworkUtils;
import com.evdedor.android.utils.PreferencesUtils;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class FundsFragment extends AnalyticsFragment implements GlobalRefreshBar.RefreshClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Filled by FundsFragment_MembersInjector during the inject call in onCreate, so both this and
	 * rxBus can only be used after onCreate.
	 */
	EvdeDorService service;
	RxBus rxBus;

	public FragmentFundsBinding binding;
	protected AutoWithdrawNotificationCardController autoWithdrawNotificationCardController;
	protected AlertNotificationCardController alertNotificationCardController;
	protected PaymentWithdrawController paymentWithdrawController;
	protected FinancialSummaryCardController financialSummaryCardController;
	protected PendingWithdrawalsCardController pendingWithdrawalsCardController;
	protected FundsFragmentFastFundsNotificationCardController fastFundsNotificationCardController;
	protected HyperwalletVerificationCardController hyperwalletVerificationCardController;

	//Data management objects
	List<Account> accounts;
	/**
	 * funds is set only by bindFundsResponse from the cached preference, never from the network
	 * result; accounts, taxInfo and pendingWithdrawals keep their last non-null values across
	 * fetches so the failure path can rebind them.
	 */
	Funds funds;
	TaxInfo taxInfo;
	List<PendingWithdrawal> pendingWithdrawals;
	/**
	 * fetchSubscription tracks the combined fetch in flight so a new fetch or view destruction can
	 * drop it; refreshSubscription is the bus registration made in onCreateView.
	 */
	Subscription fetchSubscription;
	Subscription refreshSubscription;
	RefreshableDataHandler refreshableDataHandler;

	/**
	 * An empty arguments bundle is set so getArguments returns a bundle rather than null for this
	 * fragment.
	 */
	public static FundsFragment newInstance() {
		FundsFragment fundsFragment = new FundsFragment();
		fundsFragment.setArguments(new Bundle());
		return fundsFragment;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before onCreateView, which uses rxBus and starts a fetch through service.
		EvdeDorApplication.getInstance().getAppComponent().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentFundsBinding.inflate(inflater, container, false);
		binding.includeToolbar.globalToolbar.setTitle(R.string.funds_fragment_title);

		FragmentActivity activity = getActivity();

		// setSupportActionBar exists only on AppCompatActivity; under any other host the toolbar
		// keeps its title but does not become the action bar.
		if (activity instanceof AppCompatActivity) {
			((AppCompatActivity) activity).setSupportActionBar(binding.includeToolbar.globalToolbar);
		}

		// Every controller gets this fragment and the root of its card layout, and all must exist
		// before the cached funds are bound below, since bindFundsResponse calls two of them.
		financialSummaryCardController = new FinancialSummaryCardController(this, binding.fundsFinancialSummaryContainer.getRoot());
		pendingWithdrawalsCardController = new PendingWithdrawalsCardController(this, binding.fundsPendingWithdrawalsCard.getRoot());
		fastFundsNotificationCardController = new FundsFragmentFastFundsNotificationCardController(this, binding.fastfundsNotificationCard.getRoot());
		paymentWithdrawController = new PaymentWithdrawController(this, binding.fundsPaymentWithdrawContainer.getRoot());
		alertNotificationCardController = new AlertNotificationCardController(this, binding.alertNotificationCard.getRoot());
		autoWithdrawNotificationCardController = new AutoWithdrawNotificationCardController(this, binding.autoWithdrawSetupCard.getRoot());
		hyperwalletVerificationCardController = new HyperwalletVerificationCardController(this, binding.hyperwalletVerificationCard.getRoot());

		String userFundsJsonFromPrefs = PreferenceProvider.StringPrefs.USER_FUNDS.get();

		// Binding the cached response first lets the summary and fast funds cards show data before
		// the network fetch completes.
		if (!TextUtils.isEmpty(userFundsJsonFromPrefs)) {
			Gson gson = NetworkUtils.buildGson();
			Type apiFundsResponse = new TypeToken<APIResponse<List<Funds>>>() {
			}.getType();

			APIResponse<List<Funds>> apiResponse = null;
			try {
				apiResponse = gson.fromJson(userFundsJsonFromPrefs, apiFundsResponse);
				bindFundsResponse(apiResponse);

			} catch (JsonSyntaxException ex) {
				// Clearing the bad cached value means the next view creation does not hit the same
				// parse error.
				Timber.e(ex, "Error parsing cached Funds Data");
				//Dont do anything with the exception because the subscription below will try to fetch the data agin and handle that error
				PreferenceProvider.StringPrefs.USER_FUNDS.reset();
			}

		}

		refreshSubscription = rxBus.register(RefreshEvent.class, event -> {
			// Only events with id 0 trigger a refetch; other ids are ignored here.
			if(event.getEventId() == 0){
				refreshableDataHandler.fetchData();
			}
		});
		PreferencesUtils.registerSharedPreferenceListener(this);
		binding.fundsFragmentRefreshBar.setRefreshClickListener(this);

		// The handler gets the loading view, swipe layout and refresh bar plus
		// fetchFundsAndAccounts as its loader.
		refreshableDataHandler = new RefreshableDataHandler(binding.globalLoading, binding.fundsFragmentSwipeRefresh, binding.fundsFragmentRefreshBar, this::fetchFundsAndAccounts);
		refreshableDataHandler.fetchData();
		return binding.getRoot();
	}


	private void fetchFundsAndAccounts() {
		binding.fundsFragmentRefreshBar.setRefreshInProgress();

		// Dropping the previous subscription lets only the newest fetch deliver results, so an
		// older, slower fetch cannot bind over newer data.
		if (fetchSubscription != null) {
			fetchSubscription.unsubscribe();
		}

		// combineLatest emits only after all four calls have produced a value, and packs them in
		// argument order: funds response, accounts, tax info response, pending withdrawals; an
		// error from any one goes to handleFetchFail. Results are observed on the main thread
		// because both handlers touch views.
		fetchSubscription = Observable.combineLatest(
				service.getFunds().subscribeOn(Schedulers.io()),
				service.getAccounts().subscribeOn(Schedulers.io()),
				service.getTaxInfo().subscribeOn(Schedulers.io()),
				service.getPendingWithdrawals().subscribeOn(Schedulers.io()),
				Quadruple::new)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::handleFetchSuccess, this::handleFetchFail);
	}


	private void handleFetchSuccess(Quadruple<APIResponse<List<Funds>>, List<Account>, APIResponse<List<TaxInfo>>, List<PendingWithdrawal>> tuple) {
		refreshableDataHandler.onHandleSuccess(() -> {
			// Only the first tax info result is kept; a null response or an empty result list
			// leaves the previous taxInfo in place.
			if (tuple.component3() != null && tuple.component3().getResults().size() > 0) {
				taxInfo = tuple.component3().getResults().get(0);
			}

			if (tuple.component2() != null) {
				accounts = tuple.component2();
			}

			if (tuple.component4() != null) {
				pendingWithdrawals = tuple.component4();
			}

			// funds here is whatever the cached preference last supplied, so these cards combine
			// cached funds with the fresh accounts and tax info.
			paymentWithdrawController.bind(accounts, funds, taxInfo);
			alertNotificationCardController.bind(taxInfo, accounts, funds);
			autoWithdrawNotificationCardController.bind(accounts);
			pendingWithdrawalsCardController.bind(pendingWithdrawals);
			hyperwalletVerificationCardController.bind(accounts);

			// The funds response is used only for its created date, shown as the last-updated
			// text.
			binding.fundsFragmentRefreshBar.setText(FormatUtils.formatLastUpdatedDate(tuple.component1().getInternalCreatedDate()));
		});
	}


	private void handleFetchFail(Throwable throwable) {
		getAnalyticsHandler().sendRxFailureAnalytics(getString(R.string.funds_fragment_analytics_get_funds), getString(R.string.fragment_funds_network_error_message), throwable);

		refreshableDataHandler.onHandleFailure(() -> {
			// Rebinds the values kept from earlier fetches, which are still null if no fetch has
			// succeeded yet.
			paymentWithdrawController.bind(accounts, funds, taxInfo);
			alertNotificationCardController.bind(taxInfo, accounts, funds);
			autoWithdrawNotificationCardController.bind(accounts);
			pendingWithdrawalsCardController.bind(pendingWithdrawals);
		});
	}

	@Override
	public void refreshClickHandler() {
		refreshableDataHandler.fetchData();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Only the cached funds key is handled; it is matched against the enum constant's name, so
		// the preference must be stored under that name.
		if (PreferenceProvider.StringPrefs.USER_FUNDS.name().equals(key)) {
			Gson gson = NetworkUtils.buildGson();
			Type apiFundsResponse = new TypeToken<APIResponse<List<Funds>>>() {
			}.getType();
			APIResponse<List<Funds>> apiResponse = gson.fromJson(sharedPreferences.getString(key, ""), apiFundsResponse);
			bindFundsResponse(apiResponse);
		}
	}

	/**
	 * Takes only the first Funds entry; a null response or a null or empty result list leaves
	 * funds and both cards unchanged.
	 */
	protected void bindFundsResponse(APIResponse<List<Funds>> apiResponse) {
		if (apiResponse != null) {
			List<Funds> fundsList = apiResponse.getResults();
			if (fundsList != null && fundsList.size() > 0) {
				funds = apiResponse.getResults().get(0);

				financialSummaryCardController.bindData(funds);
				fastFundsNotificationCardController.bindData(funds);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// request code 1: withdrawal, request code 2: auto withdraw setup
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			Snackbar.make(binding.fundsFragmentRoot, R.string.funds_withdraw_in_progress, Snackbar.LENGTH_LONG).show();
			// Refetches so the cards reflect the new withdrawal or auto withdraw setup.
			fetchFundsAndAccounts();

		} else if (requestCode == 2 && resultCode == Activity.RESULT_OK){
			Snackbar.make(binding.fundsFragmentRoot, getString(R.string.auto_withdraw_enable_successful), Snackbar.LENGTH_LONG).show();
			fetchFundsAndAccounts();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroyView() {
		// Both subscriptions are dropped so no late fetch result or bus event can reach the
		// binding after the view is gone.
		if(fetchSubscription != null){
			fetchSubscription.unsubscribe();
		}

		if(refreshSubscription != null)
			refreshSubscription.unsubscribe();

		super.onDestroyView();
	}
}
