/*
 * Setup version of the tax payment landing screen, whose icons reflect what data exists. After the
 * base class loads or receives the tax info and accounts, handleResults stores them through two
 * updateUI overloads that enable or disable the payment icon and set the tax status badge. The tax
 * icon opens a selector for adding tax info when none exists, and the tax details otherwise; the
 * payment icon opens the payment landing. Account removal events refresh the icon state, and
 * refresh events reload everything.
 */
package com.evdedor.android.taxpayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.evdedor.android.R;
import com.evdedor.android.core.views.GlobalLoadingView;
import com.evdedor.android.databinding.ActivityTaxPaymentSetupLandingBinding;
import com.evdedor.android.funds.events.RefreshEvent;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.taxpayment.events.AccountEvent;
import com.evdedor.android.taxpayment.model.TaxInfo;
import com.evdedor.android.taxpayment.tax.TaxAddSelectorActivity;
import com.evdedor.android.taxpayment.tax.TaxInfoActivity;
import com.evdedor.android.utils.TaxAccountsUtils;

import java.util.List;

public class TaxPaymentSetupLandingActivity extends TaxPaymentLandingBaseActivity {

  ActivityTaxPaymentSetupLandingBinding binding;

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
    // Set before super.onCreate so that the overrides reading binding work if the superclass calls
    // them during creation.
    binding = ActivityTaxPaymentSetupLandingBinding.inflate(getLayoutInflater());
    super.onCreate(savedInstanceState);

    initializeLandingActivity(binding.taxPaymentPaymentIcon);

    binding.taxPaymentTaxIcon.setOnClickListener(view -> onTaxClicked());
    binding.taxPaymentPaymentIcon.setOnClickListener(view -> onPaymentClicked());
  }

  @Override
  protected void handleResults(Pair<TaxInfo, List<Account>> taxAndAccountTuple) {
    getLoadingView().hideLoadingView();
    // Order matters: the tax info pass disables the payment icon when tax info is null, and the
    // accounts pass can then enable it again. With null tax info and two accounts the icon ends
    // enabled; with null tax info and no accounts it stays disabled.
    updateUI(taxAndAccountTuple.first);
    updateUI(taxAndAccountTuple.second);
  }

  private void updateUI(List<Account> accounts) {
    this.accounts = accounts;
    // Only enables; a null or empty list leaves the icon as the tax info pass set it.
    if (accounts != null && !accounts.isEmpty()) {
      binding.taxPaymentPaymentIcon.setImageResource(R.drawable.global_payment_icon_enabled);
      binding.taxPaymentPaymentIcon.setEnabled(true);
    }
  }

  private void updateUI(TaxInfo taxInfo) {
    this.taxInfo = taxInfo;

    if (taxInfo != null) {
      // Tax info in any status enables payment and hides the payment status badge.
      binding.taxPaymentPaymentIcon.setEnabled(true);
      binding.taxPaymentPaymentIcon.setImageResource(R.drawable.global_payment_icon_enabled);
      binding.taxPaymentStatusPaymentIcon.setVisibility(View.INVISIBLE);

      switch (taxInfo.getDisplayStatus()) {
        // Rejected shows a red badge, pending hides the badge, and verified shows a green one
        // unless the toggle is on.
        case REJECTED:
          binding.taxPaymentStatusTaxIcon.setImageResource(
              R.drawable.global_red_rejected_white_padding);
          binding.taxPaymentStatusTaxIcon.setVisibility(View.VISIBLE);
          break;
        case PENDING:
          binding.taxPaymentStatusTaxIcon.setVisibility(View.INVISIBLE);
          break;
        case VERIFIED:
          // With the toggle on, a verified status hides the tax badge.
          if (!PreferenceProvider.BooleanPrefs.PRE_NOTES_VERIFICATION_FEATURE_TOGGLE.get()) {
            binding.taxPaymentStatusTaxIcon.setImageResource(
                R.drawable.global_green_done_check_white_padding);
            binding.taxPaymentStatusTaxIcon.setVisibility(View.VISIBLE);
          } else {
            binding.taxPaymentStatusTaxIcon.setVisibility(View.INVISIBLE);
          }
          break;
      }

    } else {
      // With no tax info there is no badge, and payment stays off unless the accounts pass turns
      // it back on.
      binding.taxPaymentStatusTaxIcon.setVisibility(View.INVISIBLE);
      disablePaymentInfo();
    }
  }

  private void disablePaymentInfo() {
    binding.taxPaymentPaymentIcon.setEnabled(false);
    binding.taxPaymentPaymentIcon.setImageResource(R.drawable.global_payment_icon_disabled);
    binding.taxPaymentStatusPaymentIcon.setVisibility(View.INVISIBLE);
  }

  void onTaxClicked() {
    // With no tax info yet, the tax icon starts adding it, animating from the icon; otherwise it
    // shows the stored details.
    if (taxInfo == null) {
      startActivity(
          new Intent(this, TaxAddSelectorActivity.class),
          ActivityOptionsCompat.makeSceneTransitionAnimation(
                  this, binding.taxPaymentTaxIcon, getString(R.string.transition_tax))
              .toBundle());
    } else {
      Intent intent = new Intent(this, TaxInfoActivity.class);
      intent.putExtra(TaxInfo.TAX_INFO_KEY, taxInfo);
      startActivity(intent);
    }
  }

  void onPaymentClicked() {
    startPaymentLandingActivity(binding.taxPaymentPaymentIcon);
  }

  @Override
  protected void subscribeForAccountUpdates() {
    accountSubscription =
        rxBus.register(
            AccountEvent.class,
            event -> {
              // event id 0: account removed
              if (event.getEventId() == 0) {
                TaxAccountsUtils.removeCachedAccount(event.getAccountId(), accounts);
                // Re-enables the icon, or disables it when neither tax info nor accounts remain.
                updateUI(accounts);
                if (taxInfo == null && (accounts == null || accounts.isEmpty())) {
                  disablePaymentInfo();
                }
              }
            });
  }

  @Override
  protected void setGlobalLoadingView(Boolean loading) {
    if (loading) {
      // Posted to the loading view because the base calls this from Rx callbacks that may run on
      // an io thread.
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
                // Reloads through the base; handleResults then recomputes both icons from the new
                // data.
                getTaxAndPayments();
              }
            });
  }
}
