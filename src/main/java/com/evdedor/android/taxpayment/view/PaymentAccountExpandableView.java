/*
 * Shows one payment account as an expandable row and holds the dialogs that the row opens. The
 * view inflates its binding into itself. It then passes the binding, the account and the flags to
 * a controller that ExpandableViewControllerFactory picks by account type, and that controller
 * fills the row and handles clicks. The nested dialog fragments get the account from their
 * argument bundle under the key "accounts". They report a confirmed click to a listener interface,
 * which the host activity implements, or for the remove and designate dialogs a parent fragment.
 * SavedState keeps the account across recreation so that the controller can be built again.
 */
package com.evdedor.android.taxpayment.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.core.dialog.DialogMetaData;
import com.evdedor.android.core.views.GlobalLoadingView;
import com.evdedor.android.databinding.GlobalPaymentAccountExpandableViewBinding;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.taxpayment.view.controllers.BaseExpandableViewController;
import com.evdedor.android.taxpayment.view.controllers.ExpandableViewControllerFactory;

import java.math.BigDecimal;

public class PaymentAccountExpandableView extends LinearLayout {

  /**
   * Built by the factory from the account type. It is null for a type the factory does not handle,
   * and it is replaced when state is restored.
   */
  BaseExpandableViewController controller;
  GlobalPaymentAccountExpandableViewBinding binding;

  Account account;

  /**
   * Kept so that the controller rebuilt in onRestoreInstanceState gets the same remove flag;
   * cipStatus is not kept.
   */
  Boolean showRemove;

  /*
    Used for inflation in java code
   */
  public PaymentAccountExpandableView(Context context, Account account, Boolean cipStatus, Boolean showRemove) {
    super(context);
    init(account, cipStatus, showRemove);
  }

  /**
   * The binding must exist before the factory runs, because the controller's constructor writes
   * into it at once. attachToParent is true, so the inflated layout becomes this view's child.
   */
  void init(Account account, Boolean cipStatus, Boolean showRemove) {
    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    binding = GlobalPaymentAccountExpandableViewBinding.inflate(layoutInflater, this, true);
    controller = ExpandableViewControllerFactory.getController(this, account, cipStatus, showRemove, binding);
    this.account = account;
    this.showRemove = showRemove;
  }

  public Long getAccountId() {
    return account.getId();
  }

  public Account getAccount() {
    return account;
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    // With no account there is nothing extra to keep, so only the superclass state is returned and
    // restore takes the plain path.
    if(account == null) {
      return super.onSaveInstanceState();
    }
    Parcelable superState = super.onSaveInstanceState();
    SavedState savedState = new SavedState(superState);
    savedState.accountToSave = this.account;
    return savedState;
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    // A state that is not a SavedState, such as the one saved when account was null, is only
    // passed to the superclass and no controller is rebuilt.
    if (!(state instanceof SavedState)) {
      super.onRestoreInstanceState(state);
      return;
    }
    SavedState savedState = (SavedState) state;
    super.onRestoreInstanceState(savedState.getSuperState());
    this.account = savedState.accountToSave;
    // cipStatus is passed as true, so this second controller adds no disabling of its own. Any
    // disabling done by the controller built in init stays on the shared binding, which is not
    // inflated again.
    controller = ExpandableViewControllerFactory.getController(this, account, true, this.showRemove, binding);
  }

  public BaseExpandableViewController getController(){
    return controller;
  }

  public static class VerifyAccountConfirmationDialogFragment extends DialogFragment {

    Account account;
    VerifyAccountConfirmationClickedListener listener;


    /**
     * The account travels in the argument bundle, so a fragment that the framework recreates
     * through the public no-argument constructor can still find it.
     */
    public static VerifyAccountConfirmationDialogFragment newInstance(Account account) {
      VerifyAccountConfirmationDialogFragment fragment = new VerifyAccountConfirmationDialogFragment();
      Bundle bundle = new Bundle();
      bundle.putParcelable("accounts", account);
      fragment.setArguments(bundle);
      return fragment;
    }

    public VerifyAccountConfirmationDialogFragment() {
      super();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      // Read from the arguments here rather than kept from newInstance, because fields set on the
      // instance are lost when the framework recreates the fragment.
      account = getArguments().getParcelable("accounts");
      MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
      // autoDismiss is off, so a click on Verify leaves the dialog open while the amounts are
      // checked and the listener runs; only Cancel dismisses it here.
      builder.titleColorRes(R.color.wmGreyishBrown)
          .contentColorRes(R.color.wmGreyishBrown)
          .title(R.string.verify_account_title)
          .customView(R.layout.payment_activity_verify_account_dialog_layout,
              true)
          .positiveText(R.string.global_action_verify)
          .negativeText(R.string.global_cancel)
          .autoDismiss(false)
          .onNegative((dialog, which) -> dialog.dismiss())
          .onPositive(this::onPositiveClicked);

      return builder.build();
    }
    /**
     * Called when a fragment is first attached to its context.
     * {@link #onCreate(Bundle)} will be called after this.
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
      super.onAttach(context);
      // Only a host activity that implements the listener is used. Otherwise listener stays null,
      // and a valid Verify click shows no error yet does nothing.
      if (context instanceof VerifyAccountConfirmationClickedListener) {
        listener = (VerifyAccountConfirmationClickedListener) context;
      }
    }

    /**
     * Each field is parsed on its own, so both can show an error in one pass. For example "0.12"
     * and "" give deposit1 = 0.12, while the empty text makes new BigDecimal throw
     * NumberFormatException. Field 2 then shows the no-value message and the listener is not
     * called. A field that parses has its earlier error cleared.
     */
    private void onPositiveClicked(MaterialDialog materialDialog, DialogAction dialogAction) {
      EditText et1 = (EditText) materialDialog.getCustomView().findViewById(R.id.verify_deposit1);
      EditText et2 = (EditText) materialDialog.getCustomView().findViewById(R.id.verify_deposit2);
      TextInputLayout layout1 = (TextInputLayout) materialDialog.getCustomView().findViewById(R.id.verify_deposit1_inputlayout);
      TextInputLayout layout2 = (TextInputLayout) materialDialog.getCustomView().findViewById(R.id.verify_deposit2_inputlayout);
      boolean isError = false;
      String NO_VALUE_MSG = getResources().getString(R.string.verify_dialog_no_value);
      BigDecimal deposit1 = null;
      BigDecimal deposit2 = null;
      // check field 1
      try {
        deposit1 = new BigDecimal(et1.getText().toString());
        layout1.setError(null);
      } catch (Exception e) {
        // Any parse failure counts as no value, including text such as "1,5" that is not a plain
        // decimal.
        isError = true;
        layout1.setError(NO_VALUE_MSG);
      }
      // check field 2
      try {
        deposit2 = new BigDecimal(et2.getText().toString());
        layout2.setError(null);
      } catch (Exception e) {
        isError = true;
        layout2.setError(NO_VALUE_MSG);
      }
      if(!isError && listener != null) {
        // The dialog stays open after this call. The listener is handed this fragment, through
        // which toggleLoading, setError and dismiss can be reached.
        listener.onPositiveClicked(this, this.account, deposit1, deposit2);
      }
    }

    /**
     * Does nothing unless the dialog exists and its view holds a global_loading view. While
     * loading, both buttons and cancellation are off and the title is greyed; false restores all
     * four.
     */
    public void toggleLoading(boolean isLoading) {
      MaterialDialog dialog = (MaterialDialog)  this.getDialog();
      if (dialog != null) {
        final GlobalLoadingView loadingView = (GlobalLoadingView) dialog.findViewById(R.id.global_loading);

        if (loadingView != null) {
          if (isLoading) {
            loadingView.showLoadingView();
            dialog.getTitleView().setTextColor(getResources().getColor(R.color.wmGreyishBrownDisabled));
          } else {
            loadingView.hideLoadingView();
            dialog.getTitleView().setTextColor(getResources().getColor(R.color.wmGreyishBrown));
          }

          dialog.getActionButton(DialogAction.NEGATIVE).setEnabled(!isLoading);
          dialog.getActionButton(DialogAction.POSITIVE).setEnabled(!isLoading);
          dialog.setCancelable(!isLoading);
        }
      }
    }

    public interface VerifyAccountConfirmationClickedListener {
      void onPositiveClicked(VerifyAccountConfirmationDialogFragment dialog, Account account, BigDecimal deposit1, BigDecimal deposit2);
    }

    /**
     * The message always goes on the second deposit field. getDialog is used without a check, so
     * this must only be called while the dialog exists.
     */
    public void setError(String errorMessage) {
      MaterialDialog dialog = (MaterialDialog) this.getDialog();
      TextInputLayout layout2 = (TextInputLayout) dialog.getCustomView().findViewById(R.id.verify_deposit2_inputlayout);
      layout2.setError(errorMessage);
    }
  }

  public static class RemoveAccountConfirmationDialogFragment extends ConfirmationDialogFragment {

    RemoveAccountConfirmationClickedListener listener;
    Account account;

    public static RemoveAccountConfirmationDialogFragment newInstance(Account account) {
      // The base ConfirmationDialogFragment builds the dialog from this metadata. Here the
      // positive button reuses the title string.
      DialogMetaData dialog = new DialogMetaData.Builder(EvdeDorApplication.getInstance())
              .id(1007)
              .title(R.string.remove_account_title)
              .content(R.string.remove_account_text)
              .negative(R.string.global_cancel)
              .positive(R.string.remove_account_title)
              .build();
      RemoveAccountConfirmationDialogFragment fragment = new RemoveAccountConfirmationDialogFragment();
      Bundle bundle = new Bundle();
      bundle.putParcelable("meta_data", dialog);
      bundle.putParcelable("accounts", account);
      fragment.setArguments(bundle);
      return fragment;
    }

    /**
     * Initiate the UI for the Dialog
     */
    @Override
    protected MaterialDialog.Builder initUI() {
      // The base builder is made first, and then the positive action is set so that it passes this
      // dialog's account.
      final MaterialDialog.Builder alertDialogBuilder = super.initUI();
      account = getArguments().getParcelable("accounts");

      // onAttach runs earlier and takes the activity when it is a listener. The parent fragment is
      // used only as a fallback when no listener was found there.
      if (listener == null) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RemoveAccountConfirmationClickedListener) {
          listener = (RemoveAccountConfirmationClickedListener) parentFragment;
        }
      }

      // metaData comes from the base class. With an empty positive label, the positive setup is
      // left as the base builder made it.
      if (!TextUtils.isEmpty(metaData.getPositive())) {
        alertDialogBuilder.positiveText(metaData.getPositive())
            .onPositive((materialDialog, dialogAction) -> {
              if (listener != null) {
                listener.onPositiveClicked(account);
              }
            });
      }
      return alertDialogBuilder;
    }

    /**
     * Called when a fragment is first attached to its context.
     * {@link #onCreate(Bundle)} will be called after this.
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
      super.onAttach(context);
      if (context instanceof RemoveAccountConfirmationClickedListener) {
        listener = (RemoveAccountConfirmationClickedListener) context;
      }
    }

    public interface RemoveAccountConfirmationClickedListener {
      void onPositiveClicked(Account account);
    }
  }


  public static class DesignateAccountDialogFragment extends ConfirmationDialogFragment {

    DesignateAccountClickedListener listener;
    Account account;

    /**
     * Opened by the bank controller instead of the remove dialog for most accounts with an
     * auto-withdraw setup. It uses the same bundle keys as the remove dialog.
     */
    public static DesignateAccountDialogFragment newInstance(Account account) {
      DialogMetaData dialog = new DialogMetaData.Builder(EvdeDorApplication.getInstance())
              .id(1035)
              .title(R.string.auto_withdrawal_change_account_title)
              .content(R.string.auto_withdrawal_change_account_text)
              .negative(R.string.global_cancel)
              .positive(R.string.global_dialog_change)
              .build();
      DesignateAccountDialogFragment fragment = new DesignateAccountDialogFragment();
      Bundle bundle = new Bundle();
      bundle.putParcelable("meta_data", dialog);
      bundle.putParcelable("accounts", account);
      fragment.setArguments(bundle);
      return fragment;
    }

    /**
     * Initiate the UI for the Dialog
     */
    @Override
    protected MaterialDialog.Builder initUI() {
      // Unlike the remove dialog, the account is read before super.initUI. Either order works for
      // the click lambda, because it reads the field only when clicked.
      account = getArguments().getParcelable("accounts");
      final MaterialDialog.Builder alertDialogBuilder = super.initUI();
      if (listener == null) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DesignateAccountClickedListener) {
          listener = (DesignateAccountClickedListener) parentFragment;
        }
      }

      if (!TextUtils.isEmpty(metaData.getPositive())) {
        alertDialogBuilder.positiveText(metaData.getPositive())
            .onPositive((materialDialog, dialogAction) -> {
              if (listener != null) {
                listener.onDesignateClick(account);
              }
            });
      }
      return alertDialogBuilder;
    }

    /**
     * Called when a fragment is first attached to its context.
     * {@link #onCreate(Bundle)} will be called after this.
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
      super.onAttach(context);
      if (context instanceof DesignateAccountClickedListener) {
        listener = (DesignateAccountClickedListener) context;
      }
    }

    public interface DesignateAccountClickedListener {
      void onDesignateClick(Account account);
    }
  }

  /**
   * Writes the superclass state and then the account, and the Parcel constructor reads them in
   * that same order. Changing one side without the other would misread the parcel.
   */
  static class SavedState extends View.BaseSavedState {
    Account accountToSave;
    /**
     * Android's Parcelable contract requires this static CREATOR, which the framework uses to
     * rebuild the state from a parcel.
     */
    public static final Parcelable.Creator<SavedState> CREATOR
        = new Parcelable.Creator<SavedState>() {
      public SavedState createFromParcel(Parcel in) {
        return new SavedState(in);
      }
      public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };

    SavedState(Parcelable superState) {
      super(superState);
    }

    private SavedState(Parcel in) {
      super(in);
      // Account's class loader is given so that the app's Account class can be found while
      // unparcelling.
      this.accountToSave = in.readParcelable(Account.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeParcelable(accountToSave, flags);
    }
  }


}
