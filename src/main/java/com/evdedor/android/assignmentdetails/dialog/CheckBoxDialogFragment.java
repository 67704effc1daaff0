/*
 * Extends the confirmation dialog with an optional checkbox prompt and a positive button that
 * reports the dialog id, a caller-supplied Intent and the checkbox state. The metadata, the
 * checkbox text and the Intent travel in the fragment arguments. initUI lets the parent build the
 * title, content and buttons, then replaces the positive callback and adds the checkbox.
 */
package com.evdedor.android.assignmentdetails.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evdedor.android.core.dialog.DialogMetaData;

public class CheckBoxDialogFragment extends ConfirmationDialogFragment {

  /**
   * Separate from the parent's listener field of the same name, which has a different type; in
   * this class it is filled only from the parent fragment.
   */
  protected DialogButtonClickedListener listener;
  private boolean isCheckboxChecked;

  {
    isCheckboxChecked = false;
  }

  public static CheckBoxDialogFragment newInstance(DialogMetaData metaData, String checkbox, Intent intentKey) {
    CheckBoxDialogFragment confirmationDialogFragment = new CheckBoxDialogFragment();
    Bundle args = new Bundle();
    args.putParcelable(ConfirmationDialogFragment.META_DATA, metaData);
    args.putString("checkbox", checkbox);
      // Kept in the arguments and handed back unchanged to onPositiveClicked.
      args.putParcelable("INTENT_KEY", intentKey);
    confirmationDialogFragment.setArguments(args);

    return confirmationDialogFragment;
  }

  @Override
  protected MaterialDialog.Builder initUI() {
    MaterialDialog.Builder builder = super.initUI();

    if (listener == null) {
      Fragment fragment = getParentFragment();
      if (fragment instanceof CheckBoxDialogFragment.DialogButtonClickedListener) {
        listener = (CheckBoxDialogFragment.DialogButtonClickedListener) fragment;
      }
    }

    if (!TextUtils.isEmpty(metaData.getPositive())) {
      builder.positiveText(metaData.getPositive())
          .onPositive((dialog, which) -> {
            if (listener != null) {
                listener.onPositiveClicked(metaData.getId(), getArguments().getParcelable("INTENT_KEY"), isCheckboxChecked);
            }
          });
    }
    String checkboxText = getArguments().getString("checkbox");
    if(!TextUtils.isEmpty(checkboxText)){
      builder.checkBoxPrompt(checkboxText, false,  (buttonView, isChecked) -> {
                if (listener != null) {
                  listener.onCheckedChanged(buttonView, isChecked);
                }
                // Recorded after notifying the listener; the last value is what the positive click
                // reports, or false if the box was never touched.
                isCheckboxChecked = isChecked;
              });
    }

    return builder;
  }

  public interface DialogButtonClickedListener {
    void onPositiveClicked(int dialogId, Intent resultIntent, boolean isCheckboxChecked);
    void onCheckedChanged(@NonNull CompoundButton compoundButton, boolean b);
  }

}
