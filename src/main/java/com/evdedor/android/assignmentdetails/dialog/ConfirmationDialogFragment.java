/*
 * Builds a MaterialDialog from a DialogMetaData parcel in the fragment arguments, adding the
 * title, the content and each button only when its text is non-empty, and reports button clicks by
 * the metadata id. The listener may come from setListener, from the host activity in onAttach when
 * none is set, or from the parent fragment in initUI; onDetach drops it. metaData is loaded in
 * initUI, so initBuilderWithButtons and the click callbacks rely on initUI having run first, which
 * onCreateDialog ensures.
 */
package com.evdedor.android.assignmentdetails.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evdedor.android.R;
import com.evdedor.android.core.dialog.DialogMetaData;

import timber.log.Timber;

public class ConfirmationDialogFragment extends DialogFragment {

  /**
   * Argument key shared with subclasses so their factories store the metadata where initUI reads
   * it.
   */
  protected static final String META_DATA = "meta_data";

  protected DialogButtonClickedListener listener;
  protected DialogMetaData metaData;

  public static ConfirmationDialogFragment newInstance(DialogMetaData metaData) {
    ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
    Bundle args = new Bundle();
    args.putParcelable(META_DATA, metaData);
    confirmationDialogFragment.setArguments(args);

    return confirmationDialogFragment;
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);

    FirebaseCrashlytics.getInstance().log(activity.getClass().getName());

    // A listener set through setListener before attach is kept; in every other case where the
    // activity is not adopted the error below is logged, including when the activity implements
    // the interface but a listener already exists.
    if (activity instanceof DialogButtonClickedListener && listener == null) {
      listener = (DialogButtonClickedListener) activity;
    } else {
      Timber.e("Activity does not implement OnItemSelectedListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Clears any listener, including one set through setListener, so a later attach resolves it
    // again.
    listener = null;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    if (getParentFragment() != null) {
      FirebaseCrashlytics.getInstance().log(getParentFragment().getClass().getName());
    } else {
      FirebaseCrashlytics.getInstance().log("No parent Fragment");
    }

    return initUI().build();
  }

  @Override
  public void show(@NonNull FragmentManager manager, String tag) {
    try {
      super.show(manager, tag);
    } catch (IllegalStateException e) {
      Timber.e(e, "Attempted opening a dialogue after the activity has been paused/stopped");
    }
  }

  protected MaterialDialog.Builder initUI() {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

    // Read before the listener check below, which consults its callback-override flag.
    metaData = getArguments().getParcelable(META_DATA);

    // Use the parent fragment's listener when none is set yet, or when the parent
    // is meant to override the callback.
    if (listener == null || metaData.getCallbackOverrideByParent()) {
      Fragment parentFragment = getParentFragment();
      if (parentFragment instanceof DialogButtonClickedListener) {
        listener = (DialogButtonClickedListener) parentFragment;
      }
    }

    if (!TextUtils.isEmpty(metaData.getTitle())) {
      builder.title(metaData.getTitle());
    }

    if (!TextUtils.isEmpty(metaData.getContent())) {
      builder.content(metaData.getContent());
    }

    builder
        .titleColorRes(R.color.wmGreyishBrown)
        .contentColorRes(R.color.wmGreyishBrown);

    initBuilderWithButtons(builder);

    return builder;
  }

  protected MaterialDialog.Builder initBuilderWithButtons(MaterialDialog.Builder builder) {

    if (!TextUtils.isEmpty(metaData.getNegative())) {
      builder.negativeText(metaData.getNegative())
          .onNegative((MaterialDialog dialog, DialogAction which) -> {
            if (listener != null) {
              // Negative clicks notify the listener and then dismiss explicitly; the positive path
              // below does not call dismiss itself.
              listener.onNegativeClicked(metaData.getId());
            }

            dismiss();
          });
    }

    if (!TextUtils.isEmpty(metaData.getPositive())) {
      builder.positiveText(metaData.getPositive())
          .onPositive((MaterialDialog dialog, DialogAction which) -> {
            if (listener != null) {
              listener.onPositiveClicked(metaData.getId());
            }
          });
    }

    return builder;
  }

  /**
   * Returns this so the call can be chained after newInstance.
   */
  public ConfirmationDialogFragment setListener(DialogButtonClickedListener listener) {
    this.listener = listener;
    return this;
  }

  public interface DialogButtonClickedListener {
    void onPositiveClicked(int dialogId);

    void onNegativeClicked(int dialogId);
  }

}
