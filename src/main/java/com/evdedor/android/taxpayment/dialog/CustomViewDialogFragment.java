/*
 * Dialog that places a caller-chosen layout inside the body of the base material dialog. Through
 * its overridden getters it supplies the base class with the ids of the title, the description and
 * the outer layout.
 */
package com.evdedor.android.taxpayment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.evdedor.android.R;
import com.evdedor.android.core.dialog.CustomMaterialDialogFragment;
import com.evdedor.android.core.dialog.DialogMetaData;

public class CustomViewDialogFragment extends CustomMaterialDialogFragment {

	LinearLayout container;

	/**
	 * The layout resource id is stored in the arguments next to the metadata, so onCreateDialog
	 * can inflate it again when the fragment is recreated.
	 */
	public static CustomViewDialogFragment newInstance(DialogMetaData metaData, int viewResId) {
		CustomViewDialogFragment dialogFragment = new CustomViewDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("meta_data", metaData);
		bundle.putInt("view_res_id_key", viewResId);
		dialogFragment.setArguments(bundle);
		return dialogFragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		View view = View.inflate(getContext(), getArguments().getInt("view_res_id_key"), null);
		// The container must be present in the dialog's content; if findViewById returns null,
		// addView throws a NullPointerException.
		container = dialog.findViewById(R.id.custom_view_dialog_container);
		container.addView(view);
		return dialog;
	}

	@Override
	protected int getDialogTitleId() {
		return R.id.custom_view_dialog_title;
	}

	@Override
	protected int getDialogContentId() {
		return R.id.custom_view_dialog_description;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.custom_view_dialog_fragment;
	}
}
