/*
 * Hosts the add-tax form, choosing a controller by the TaxType intent extra and handing it the
 * injected location handler and the view binding. The Next menu item validates through the
 * controller. Canadian and other-business types then pass through a confirmation dialog whose
 * positive click calls onNext, while the rest call onNext directly. For request code 1, an OK
 * result finishes the screen with success and result 999 shows error banners. Dialog callbacks
 * route by dialog id to the payment landing screen, a plain finish, or support.
 */
package com.evdedor.android.taxpayment.tax;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.databinding.ActivityAddTaxBinding;
import com.evdedor.android.location.LocationHandler;
import com.evdedor.android.taxpayment.dialog.CircleDialogFragment;
import com.evdedor.android.taxpayment.model.TaxInfo;
import com.evdedor.android.taxpayment.payment.PaymentLandingActivity;
import com.evdedor.android.utils.DialogUtils;
import com.evdedor.android.utils.IntentUtils;

import java.util.ArrayList;

public class AddTaxActivity extends BaseModalActivity implements CircleDialogFragment.CircleDialogButtonClickedListener,
    ConfirmationDialogFragment.DialogButtonClickedListener {

  TaxType taxType;
  AddTaxController controller;
  /**
   * Package-visible so AddTaxActivity_MembersInjector can assign it directly.
   */
  LocationHandler locationHandler;
  ActivityAddTaxBinding binding;

  @Override
  protected int getMenuResId() {
    return R.menu.activity_add_tax;
  }

  @Override
  protected View getRootView() {
    return binding.getRoot();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Inflated before super.onCreate so that getRootView, which returns binding.getRoot(), has a
    // binding if the base class asks for it.
    binding = ActivityAddTaxBinding.inflate(getLayoutInflater());
    super.onCreate(savedInstanceState);
    controller = getController(getIntent());
    controller.setResubmission(getIntent().getBooleanExtra("TaxResubmission", false));
    controller.setCountryIso(getIntent().getStringExtra("TaxCountryKey"));
    // Injection comes before bindToUi because it fills locationHandler, which bindToUi receives.
    EvdeDorApplication.getInstance().getAppComponent().inject(this);
    controller.bindToUi(locationHandler, this, binding);
  }

  private AddTaxController getController(Intent intent) {
    String taxIntentStr = intent.getStringExtra("TaxType");
    // A missing extra falls back to OTHER_INDIVIDUAL; a name that matches no constant makes
    // valueOf throw IllegalArgumentException.
    if (taxIntentStr == null) {
      taxIntentStr = TaxType.OTHER_INDIVIDUAL.name();
    }
    taxType = TaxType.valueOf(taxIntentStr);
    switch (taxType) {
      case US_INDIVIDUAL:
        return new USIndividualAddTaxController();
      case US_BUSINESS:
        return new USBusinessAddTaxController();
      case CDN_INDIVIDUAL:
        return new CDNIndividualAddTaxController();
      case CDN_BUSINESS:
        return new CDNBusinessAddTaxController();
      case OTHER_INDIVIDUAL:
        return new OtherIndividualAddTaxController();
      case OTHER_BUSINESS:
        return new OtherBusinessAddTaxController();
      default:
        return new USIndividualAddTaxController();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 1) {
      if (resultCode == Activity.RESULT_OK) {
        setResult(Activity.RESULT_OK);
        finish();
        return;
      } else if (resultCode == 999) {
        // 999 is the error result; the extra carries the error messages to show
        ArrayList<String> errors = data.getStringArrayListExtra("errors");
        controller.showErrorBanners(errors);
        return;
      }
    }
    // Other results for request 1, and every other request code, go to the base handler.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.tax_add_next:
        if (controller.validate()) {
          // info is built before the switch but used only by the direct onNext branch; the
          // confirmation path builds it again in onPositiveClicked.
          TaxInfo info = controller.collectTaxInfo().build();
          switch (taxType) {
            case CDN_INDIVIDUAL:
            case CDN_BUSINESS:
            case OTHER_BUSINESS:
              // The dialog is shown under tag "1006"; the positive callback for id 1006 then calls
              // onNext.
              DialogUtils.getConfirmTaxSubmitDialog().show(
                  getSupportFragmentManager(),
                  Integer.toString(1006)
              );
              break;
            default:
              controller.onNext(info);
              break;
          }
        }
        break;
      default:
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    switch (taxType) {
      case CDN_INDIVIDUAL:
      case CDN_BUSINESS:
      case OTHER_BUSINESS:
        // These are the same three types that go through the confirmation dialog, so their action
        // reads Submit instead of Next.
        menu.findItem(R.id.tax_add_next).setTitle(getString(R.string.global_submit));
        break;
      default:
        break;
    }
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void onPositiveClicked(int id) {
    switch (id) {
      case 1003:
        // Sets RESULT_OK for the caller, opens the payment landing screen with freshly collected
        // tax info, then closes this screen.
        Intent intent = new Intent(this, PaymentLandingActivity.class);
        intent.putExtra(TaxInfo.TAX_INFO_KEY, controller.collectTaxInfo().build());
        setResult(Activity.RESULT_OK);
        startActivity(intent);
        finish();
        break;
      case 1006:
        // confirmation of the tax submit dialog
        controller.onNext(controller.collectTaxInfo().build());
        break;
      default:
        break;
    }
  }

  @Override
  public void onNegativeClicked(int id) {
    switch (id) {
      case 1003:
        // Gives the same success result as the positive button but does not open the payment
        // screen.
        setResult(Activity.RESULT_OK);
        finish();
        break;
      case 1005:
        IntentUtils.launchSupportIntent(this);
        break;
      default:
        break;
    }
  }

  @Override
  protected int getSnackBarParentId() {
    return 0;
  }

  @Override
  protected int getBackDrawableResId() {
    return 0;
  }

  /**
   * Constant names travel as strings in the TaxType extra and are parsed back with valueOf, so a
   * renamed constant no longer matches a string sent under the old name.
   */
  public enum TaxType {
    US_INDIVIDUAL, US_BUSINESS, CDN_INDIVIDUAL, CDN_BUSINESS, OTHER_INDIVIDUAL, OTHER_BUSINESS
  }
}
