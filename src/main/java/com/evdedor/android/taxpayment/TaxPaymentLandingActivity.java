/*
 * Shows a landing screen with a tax icon and a payment icon, relying on the base class to load the
 * tax info and accounts and to manage bus subscriptions. onCreate binds the layout and lets the
 * base either use data passed in the intent or fetch it. It then wires the icons: the tax icon
 * opens the tax details and the payment icon opens the payment landing. Loaded data is kept in the
 * shared taxInfo and accounts fields, which account and refresh events keep current.
 */
package com.evdedor.android.taxpayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;

import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.views.GlobalLoadingView;
import com.evdedor.android.databinding.ActivityTaxPaymentLandingBinding;
import com.evdedor.android.funds.events.RefreshEvent;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.taxpayment.events.AccountEvent;
import com.evdedor.android.taxpayment.model.TaxInfo;
import com.evdedor.android.taxpayment.tax.TaxInfoActivity;
import com.evdedor.android.utils.TaxAccountsUtils;

import java.util.List;

public class TaxPaymentLandingActivity extends TaxPaymentLandingBaseActivity {

  ActivityTaxPaymentLandingBinding binding;

  @Override
  protected int getSnackBarParentId() {
    return binding.taxPaymentSetupLandingRoot.getId();
  }

  @Override
  protected View getRootView() {
    return binding.getRoot();
  }

  GlobalLoadingView getLoadingView() {
    return binding.globalLoading;
  }

  @Override
  protected int getMenuResId() {
    return 0;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Inflated before super.onCreate so that getRootView and getSnackBarParentId, which read
    // binding, already have a value if the superclass calls them during creation.
    binding = ActivityTaxPaymentLandingBinding.inflate(getLayoutInflater());
    super.onCreate(savedInstanceState);
    EvdeDorApplication.getInstance().getAppComponent().inject(this);

    initializeLandingActivity(binding.taxPaymentCompletePaymentIcon);

    binding.taxPaymentCompleteTaxIcon.setOnClickListener(view -> taxOnClickHandler());
    binding.taxPaymentCompletePaymentIcon.setOnClickListener(view -> paymentOnClickHandler());
  }

  protected void taxOnClickHandler() {
    Intent intent = new Intent(this, TaxInfoActivity.class);
    intent.putExtra(TaxInfo.TAX_INFO_KEY, taxInfo);
    startActivity(intent);
  }

  protected void paymentOnClickHandler() {
    startPaymentLandingActivity(binding.taxPaymentCompletePaymentIcon);
  }

  @Override
  protected void handleResults(Pair<TaxInfo, List<Account>> taxAndAccountsTuple) {
    getLoadingView().hideLoadingView();
    this.taxInfo = taxAndAccountsTuple.first;
    this.accounts = taxAndAccountsTuple.second;
  }

  @Override
  protected void subscribeForAccountUpdates() {
    accountSubscription =
        rxBus.register(
            AccountEvent.class,
            event -> {
              // event id 0: account removed
              if (event.getEventId() == 0) {
                // Only the cached list is handed over; no view changes follow, so the effect shows
                // up the next time the payment landing is started with these accounts.
                TaxAccountsUtils.removeCachedAccount(event.getAccountId(), accounts);
              }
            });
  }

  @Override
  protected void setGlobalLoadingView(Boolean loading) {
    if (loading) {
      // Posted to the view because the base calls this from doOnSubscribe and doOnCompleted, which
      // sit upstream of subscribeOn and observeOn and so can run off the UI thread.
      getLoadingView().post(() -> getLoadingView().showLoadingView());
    } else {
      getLoadingView().post(() -> getLoadingView().hideLoadingView());
    }
  }

  @Override
  protected void subscribeForRefreshUpdates() {
    refreshSubscription =
        rxBus.register(
            RefreshEvent.class,
            event -> {
              // event id 1: refresh requested
              if (event.getEventId() == 1) {
                // Reloads both tax info and accounts through the base, which shows the loading
                // view again until the call completes.
                getTaxAndPayments();
              }
            });
  }
}
