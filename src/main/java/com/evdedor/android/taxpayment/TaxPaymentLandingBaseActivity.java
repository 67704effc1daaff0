/*
 * Shared lifecycle for the tax payment landing screens. Subclasses call initializeLandingActivity
 * from onCreate, which either uses tax info and accounts passed in the intent or loads them from
 * the service, then registers the subclass's account and refresh bus listeners. Results flow into
 * the subclass's handleResults and are kept in taxInfo and accounts for
 * startPaymentLandingActivity. The payment landing is started with request code 1, and an OK
 * result from it closes this screen too; onDestroy drops both bus subscriptions.
 */
package com.evdedor.android.taxpayment;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.core.RxBus;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.taxpayment.model.TaxInfo;
import com.evdedor.android.taxpayment.payment.PaymentLandingActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class TaxPaymentLandingBaseActivity extends BaseModalActivity {

  Subscription refreshSubscription;
  Subscription accountSubscription;
  @Inject RxBus rxBus;
  @Inject EvdeDorService service;

  List<Account> accounts;
  TaxInfo taxInfo;
  /**
   * Set from the intent's "verified_now" extra; when true, data comes from the intent and the
   * payment landing opens at once without a shared-element transition.
   */
  boolean verifyNow;

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.global_no_anim, R.anim.global_slide_out_to_bottom);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 1:
        // Request code 1 is the payment landing; when it returns RESULT_OK this screen closes as
        // well, so the user goes back past both screens.
        if (resultCode == Activity.RESULT_OK) {
          finish();
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected int getMenuResId() {
    return 0;
  }

  @CallSuper
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null checks in these methods cover the case where initializeLandingActivity never ran,
    // so no subscription exists.
    unsubscribeFromRefreshUpdates();
    unsubscribeFromAccountUpdates();
  }

  protected void initializeLandingActivity(ImageView paymentIcon) {
    EvdeDorApplication.getInstance().getAppComponent().inject(this);

    Intent intent = getIntent();
    verifyNow = intent.getBooleanExtra("verified_now", false);
    // Verified path: the tax info and accounts travel in the intent, so the service call is
    // skipped.
    if (verifyNow) {
      ArrayList<Account> existingAccounts =
          intent.getParcelableArrayListExtra("accounts");

      Pair<TaxInfo, List<Account>> existingData =
          new Pair<>((TaxInfo) intent.getParcelableExtra(TaxInfo.TAX_INFO_KEY), existingAccounts);

      handleResults(existingData);
      startPaymentLandingActivity(paymentIcon);
    } else {
      getTaxAndPayments();
    }
    // Clears the flag on this activity's intent so that a later read of it takes the load path
    // instead of reopening the payment screen.
    intent.putExtra("verified_now", false);

    subscribeForAccountUpdates();
    subscribeForRefreshUpdates();
  }

  protected void getTaxAndPayments() {
    // Loading shows on subscribe and hides on completion; the call runs on an io thread and
    // results arrive on the main thread. An error goes to handleFailure instead, which hides
    // loading, shows a toast and closes the screen.
    service
        .getTaxAndPayments()
        .doOnSubscribe(() -> setGlobalLoadingView(Boolean.TRUE))
        .doOnCompleted(() -> setGlobalLoadingView(Boolean.FALSE))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::handleResults, this::handleFailure);
  }

  protected void handleFailure(Throwable throwable) {
    setGlobalLoadingView(false);
    Toast.makeText(this, getString(R.string.error_unknown), Toast.LENGTH_LONG).show();
    finish();
  }

  protected void unsubscribeFromRefreshUpdates() {
    if (refreshSubscription != null) {
      refreshSubscription.unsubscribe();
    }
  }

  protected void unsubscribeFromAccountUpdates() {
    if (accountSubscription != null) {
      accountSubscription.unsubscribe();
    }
  }

  protected void startPaymentLandingActivity(ImageView paymentIcon) {
    Intent intent = new Intent(this, PaymentLandingActivity.class);
    intent.putExtra(TaxInfo.TAX_INFO_KEY, taxInfo);

    if (accounts != null) {
      // Copied into an ArrayList because this extra needs that type; with null accounts the extra
      // is left out.
      intent.putParcelableArrayListExtra("accounts", new ArrayList<>(accounts));
    }

    if (verifyNow) {
      startActivityForResult(intent, 1);
    } else { // launch transition
      startActivityForResult(
          intent,
          1,
          ActivityOptionsCompat.makeSceneTransitionAnimation(
                  this, paymentIcon, getString(R.string.transition_payment))
              .toBundle());
    }
  }

  protected abstract void subscribeForAccountUpdates();

  protected abstract void subscribeForRefreshUpdates();

  protected abstract void setGlobalLoadingView(Boolean loading);

  protected abstract void handleResults(Pair<TaxInfo, List<Account>> taxAndAccountsTuple);
}
