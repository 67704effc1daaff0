/*
 * Shows a custom-styled dialog built from a DialogMetaData passed in the arguments, and reports
 * button taps to a listener. The listener is taken from the host activity in onAttach, or else
 * from the parent fragment when the dialog is created. The metadata id goes with each callback, so
 * one listener can tell several dialogs apart. A button's text and visibility are set only when
 * its label is non-empty, and only the negative tap dismisses the dialog itself.
 */
package com.evdedor.android.taxpayment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evdedor.android.R;
import com.evdedor.android.core.dialog.DialogMetaData;
import com.evdedor.android.databinding.FragmentCircleDialogBinding;

import timber.log.Timber;

public class CircleDialogFragment extends DialogFragment {

	FragmentCircleDialogBinding binding;
	CircleDialogButtonClickedListener listener;
	DialogMetaData metaData;

	public interface CircleDialogButtonClickedListener {

		void onNegativeClicked(int dialogId);

		void onPositiveClicked(int dialogId);
	}

	/**
	 * Stores the metadata in the arguments under "meta_data", the key createDialog reads back, so
	 * it is still there when the fragment is recreated.
	 */
	public static CircleDialogFragment newInstance(DialogMetaData metaData) {
		CircleDialogFragment circleDialogFragment = new CircleDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("meta_data", metaData);
		circleDialogFragment.setArguments(bundle);
		return circleDialogFragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof CircleDialogButtonClickedListener) {
			listener = (CircleDialogButtonClickedListener) context;
		} else {
			Timber.e("Activity does not implement OnItemSelectedListener");
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return createDialog();
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// Showing after the host's state is saved throws IllegalStateException. It is logged and
		// the dialog is simply not shown.
		try {
			super.show(manager, tag);
		} catch (IllegalStateException e) {
			Timber.e(e, "Attempted opening the circle dialog after the activity has been paused/stopped");
		}
	}

	protected Dialog createDialog() {
		Dialog dialog = new Dialog(getContext(), R.style.CircleDialogStyle);
		// metaData is set only here, so the click handlers rely on the dialog having been created
		// first.
		metaData = getArguments().getParcelable("meta_data");
		binding = FragmentCircleDialogBinding
				.inflate(LayoutInflater.from(getContext()), null, false);
		dialog.setContentView(binding.getRoot());

		// A listener found on the activity in onAttach takes priority. The parent fragment is
		// checked only when that left the listener null.
		if (listener == null) {
			Fragment parentFragment = getParentFragment();
			if (parentFragment instanceof CircleDialogButtonClickedListener) {
				listener = (CircleDialogButtonClickedListener) parentFragment;
			}
		}

		binding.fragmentCircleDialogNegativeButton.setOnClickListener(view -> onNegativeClickHandler());
		binding.fragmentCircleDialogPositiveButton.setOnClickListener(view -> onPositiveClickHandler());

		binding.fragmentCircleDialogTitle.setText(metaData.getTitle());
		binding.fragmentCircleDialogBody.setText(metaData.getContent());

		if (!TextUtils.isEmpty(metaData.getNegative())) {
			binding.fragmentCircleDialogNegativeButton.setText(metaData.getNegative());
			binding.fragmentCircleDialogNegativeButton.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(metaData.getPositive())) {
			binding.fragmentCircleDialogPositiveButton.setText(metaData.getPositive());
			binding.fragmentCircleDialogPositiveButton.setVisibility(View.VISIBLE);
		}
		// A resource id of 0 leaves the image view untouched.
		if (metaData.getImageResId() != 0) {
			binding.fragmentCircleDialogImage.setImageResource(metaData.getImageResId());
		}
		return dialog;
	}

	protected void onNegativeClickHandler() {
		if (listener != null) {
			listener.onNegativeClicked(metaData.getId());
		}
		dismiss();
	}

	protected void onPositiveClickHandler() {
		if (listener != null) {
			listener.onPositiveClicked(metaData.getId());
		}
	}
}
