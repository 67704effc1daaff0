/*
 * Shows a fixed dialog whose title is a string resource taken from the arguments and whose buttons
 * report dialog id 1002 to a listener taken from the attaching context. The positive button,
 * labelled cancel, dismisses the dialog and reports a positive click. The negative button opens
 * AssignmentDetailsActivity for the stored assignment and reports a negative click.
 */
package com.evdedor.android.assignmentdetails.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evdedor.android.R;
import com.evdedor.android.assignmentdetails.AssignmentDetailsActivity;

import timber.log.Timber;

/**
 * DialogFragment that shows custom dialog that suggests that a user does not meet an assignment's
 * work requirements. This dialog uses the same interface as ConfirmationDialogFragment.
 */
public class InsufficientRequirementsDialogFragment extends DialogFragment {

  private static final String TITLE_RESOURCE = "title_res_id";
  private static final String ASSIGNMENT_ID = "assignment_id";

  protected long assignmentId;

  private ConfirmationDialogFragment.DialogButtonClickedListener listener;

  public static InsufficientRequirementsDialogFragment newInstance(
      Long assignmentId,
      @StringRes int assignmentTitleResId) {
    InsufficientRequirementsDialogFragment dialogFragment = new InsufficientRequirementsDialogFragment();
    Bundle args = new Bundle();
    // putLong unboxes the Long, so a null assignmentId throws NullPointerException here.
    args.putLong(ASSIGNMENT_ID, assignmentId);
    args.putInt(TITLE_RESOURCE, assignmentTitleResId);
    dialogFragment.setArguments(args);

    return dialogFragment;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);

    FirebaseCrashlytics.getInstance().log(context.getClass().getName());

    // Uses the Context overload of onAttach; this class has no setter, so the attaching context is
    // the only source of the listener.
    if (context instanceof ConfirmationDialogFragment.DialogButtonClickedListener && listener == null) {
      listener = (ConfirmationDialogFragment.DialogButtonClickedListener) context;
    } else {
      Timber.e("Context does not implement OnItemSelectedListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared so the dialog keeps no reference to a detached context; the next attach sets it
    // again.
    listener = null;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return initUI().build();
  }

  @Override
  public void show(@NonNull FragmentManager manager, String tag) {
    try {
      super.show(manager, tag);
    } catch (IllegalStateException e) {
      Timber.e(e, "Attempted opening the insufficient requirements dialog after the activity has been paused/stopped");
    }
  }

  protected MaterialDialog.Builder initUI() {
    // Loaded before the builder is created so the negative callback's Intent carries it.
    assignmentId = getArguments().getLong(ASSIGNMENT_ID);
    return new MaterialDialog.Builder(getActivity())
        .title(getArguments().getInt(TITLE_RESOURCE))
        .content(R.string.global_missing_requirements)
        .positiveText(R.string.global_cancel)
        .negativeText(R.string.global_review_requirements)
        .onPositive((MaterialDialog dialog, DialogAction which) -> {
          // Dismisses before notifying; the negative path below does not call dismiss itself.
          dialog.dismiss();
          if (listener != null) {
            listener.onPositiveClicked(1002);
          }
        })
        .onNegative((MaterialDialog dialog, DialogAction which) -> {
          Intent intent = new Intent(getActivity(), AssignmentDetailsActivity.class);
          intent.putExtra("id", assignmentId);
          intent.putExtra("tabIndexKey", 2);
          // REORDER_TO_FRONT brings an existing AssignmentDetailsActivity in the task forward
          // instead of stacking a new one, carrying the id and tab index 2 as extras.
          intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
          getActivity().startActivity(intent);
          if (listener != null) {
            listener.onNegativeClicked(1002);
          }
        });
  }
}
