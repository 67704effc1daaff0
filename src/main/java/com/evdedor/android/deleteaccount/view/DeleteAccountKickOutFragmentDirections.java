/*
 * Supplies the navigation action to the delete-account confirmation screen as NavDirections that
 * carry only the action ID and no arguments.
 */
package com.evdedor.android.deleteaccount.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.evdedor.android.R;

public class DeleteAccountKickOutFragmentDirections {
  @NonNull
  public static NavDirections deleteAccountConfirmationFragmentAction() {
    return new ActionOnlyNavDirections(R.id.deleteAccountConfirmationFragmentAction);
  }
}
