/*
 * Shows the custom fields of one cached assignment as a list, and lets the user submit them or
 * scan a barcode into the clipboard. onCreate loads the assignment by the "id" intent extra on a
 * new thread and delivers it on the main thread to assignmentFetch, which fills the adapter and
 * re-runs menu preparation. onPrepareOptionsMenu reveals the first two menu items only once an
 * assignment is present and AssignmentUtils allows submitting. The submit item sends the stored
 * assignment through the service and closes with RESULT_OK on success. The scanner item opens
 * ScannerActivity with request code 1, and onActivityResult copies the barcode text it returns.
 */
package com.evdedor.android.customfields;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.CustomField;
import com.evdedor.android.assignments.model.CustomFieldSet;
import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.databinding.CustomFieldsActivityBinding;
import com.evdedor.android.scanner.ScannerActivity;
import com.evdedor.android.utils.model.AssignmentUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CustomFieldsActivity extends BaseModalActivity {
	
	
	/**
	 * Filled by the app component's inject call in onCreate, so it is null until then.
	 */
	EvdeDorService service;
	CustomFieldsActivityBinding binding;
	Assignment assignment;
	CustomFieldAdapter adapter;
	Subscription assignmentSubscription;

	@Override
	protected int getMenuResId() {
		return R.menu.activity_custom_fields_menu;
	}

	@Override
	protected View getRootView() {
		return binding.getRoot();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// getRootView dereferences binding, so it is inflated before super.onCreate; getRootView
		// then has a view to return from the start of the base class's setup.
		binding = CustomFieldsActivityBinding.inflate(getLayoutInflater());

		super.onCreate(savedInstanceState);

		// Injection has to come before the service call below, which would otherwise run on a null
		// service.
		EvdeDorApplication.getInstance().getAppComponent().inject(this);
		adapter = new CustomFieldAdapter();
		binding.customFieldsActivityList.setLayoutManager(new LinearLayoutManager(this));

		FirebaseCrashlytics.getInstance().log(this.getClass().getName());
		binding.customFieldsActivityList.setAdapter(adapter);
		// With no "id" extra, -1 is passed to the service. The subscription is kept so that
		// onDestroy can cancel a fetch that is still running.
		assignmentSubscription = service.getCachedAssignmentById(getIntent().getLongExtra("id", -1L))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.newThread())
				.subscribe(this::assignmentFetch, this::assignmentFetchFailed);
	}

	@Override
	protected void onDestroy() {
		if (assignmentSubscription != null) {
			assignmentSubscription.unsubscribe();
		}
		super.onDestroy();
	}

	/**
	 * Menu preparation is re-run by hand because the assignment usually arrives after the menu was
	 * first prepared, and the submit items stay hidden until an assignment is set.
	 */
	void assignmentFetch(Assignment assignment) {
		this.assignment = assignment;
		populateCustomFields(assignment);
		onPrepareOptionsMenu(this.menu);
	}

	void assignmentFetchFailed(Throwable e) {
		Timber.e("CustomFieldsActivity (assignmentFetchedFailed) " + e.getMessage());
		// A failed load closes the screen, since there is nothing to show or submit.
		finish();
	}

	/**
	 * Flattens every field of every set into one list in set order. Each holder's index is the
	 * field's position inside its own set, not in the whole list. For example, sets with 2 and 1
	 * fields give indexes 0, 1, 0. A null field-set list gives an empty list, which clears the
	 * adapter.
	 */
	private void populateCustomFields(Assignment assignment) {
		this.assignment = assignment;

		List<CustomFieldDataHolder> list = new ArrayList<>();

		if (assignment.getCustomFields() != null) {
			for (CustomFieldSet set : assignment.getCustomFields()) {
				for (int i = 0; i < set.getFields().size(); i++) {
					CustomField field = set.getFields().get(i);
					CustomFieldDataHolder holder = new CustomFieldDataHolder(field, i, set);
					list.add(holder);
				}
			}
		}

		adapter.setFields(list);

	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The items are only ever made visible here, never hidden. This relies on positions 0 and
		// 1 of the menu resource being the items that need the assignment.
		if (menu != null && assignment != null && AssignmentUtils.isCustomFieldsSubmitEnabled(assignment)) {
			menu.getItem(0).setVisible(true);
			menu.getItem(1).setVisible(true);
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Nothing happens for this item until an assignment has loaded.
		if (item.getItemId() == R.id.global_checkmark_item && assignment != null) {
			binding.globalLoading.showLoadingView();

			service.submitCustomFields(assignment)
					.subscribeOn(Schedulers.newThread())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(result -> {
						binding.globalLoading.hideLoadingView();
						// result is tested for null first, so isError and response are never
						// called on null. Any of the three failure cases leaves the screen open
						// with a toast.
						if (result == null || result.isError() || !result.response().isSuccessful()) {
							getAnalyticsHandler().sendFailureAnalytics(
									EvdeDorApplication.getInstance().getString(
											R.string.assignment_details_activity_analytics_customfields),
									EvdeDorApplication.getInstance()
											.getString(R.string.global_request_failed_failure_message),
									result);
							Toast.makeText(this, R.string.global_request_failed_failure_message,
									Toast.LENGTH_SHORT).show();
						} else {
							// Only a successful response closes the screen, and it reports
							// RESULT_OK to the caller.
							setResult(RESULT_OK);
							finish();
						}
					}, e -> {
						// The loading view is hidden on both paths, so a thrown error never leaves
						// it showing.
						binding.globalLoading.hideLoadingView();
						getAnalyticsHandler().sendRxFailureAnalytics(
								EvdeDorApplication.getInstance()
										.getString(R.string.assignment_details_activity_analytics_customfields),
								EvdeDorApplication.getInstance()
										.getString(R.string.global_request_failed_failure_message), e);
						Toast.makeText(this, R.string.global_request_failed_failure_message, Toast.LENGTH_SHORT)
								.show();

					});
		} else if (item.getItemId() == R.id.custom_field_barcode_scanner) {
			// Request code 1 is the value onActivityResult checks for.
			startActivityForResult(new Intent(this, ScannerActivity.class), 1);
		}

		// super is called for every item, including those handled above.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			Barcode value = data.getParcelableExtra("barcode");
			// TextUtils.isEmpty is true for null as well as "", so an empty scan copies nothing
			// and shows no toast.
			if (!TextUtils.isEmpty(value.rawValue)) {
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("barcodeClip", value.rawValue);
				clipboard.setPrimaryClip(clip);
				// The scanner_toast string is used as a format pattern, with the scanned text as
				// its only argument.
				Toast.makeText(CustomFieldsActivity.this, String.format(getString(R.string.scanner_toast),
						value.rawValue), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Carries one field together with its set and its index inside that set, so a row can tell
	 * where in the set it belongs.
	 */
	static class CustomFieldDataHolder {
		CustomField field;
		int index;
		CustomFieldSet set;

		public CustomFieldDataHolder(CustomField field, int index, CustomFieldSet set) {
			this.field = field;
			this.index = index;
			this.set = set;
		}
	}

	@Override
	protected int getSnackBarParentId() {
		return 0;
	}

	/**
	 * Uses one view type. Each row is a CustomFieldView bound to one holder.
	 */
	class CustomFieldAdapter extends RecyclerView.Adapter {
		final List<CustomFieldDataHolder> fields = new ArrayList<>();

		/**
		 * Copies the entries into the adapter's own list, so later changes to the caller's list do
		 * not reach the adapter. It then redraws every row.
		 */
		public void setFields(List<CustomFieldDataHolder> list) {
			fields.clear();
			fields.addAll(list);
			notifyDataSetChanged();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = new CustomFieldView(parent.getContext());
			ConstraintLayout.LayoutParams lp =
					new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
			// Only the bottom margin is set, which puts a global_keyline_16dp gap under each row.
			lp.setMargins(0, 0, 0, parent.getContext().getResources().getDimensionPixelSize(R.dimen.global_keyline_16dp));
			view.setLayoutParams(lp);
			return new CustomFieldViewHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			((CustomFieldView) holder.itemView).setCustomField(fields.get(position));
		}

		@Override
		public int getItemCount() {
			return fields.size();
		}
	}

	/**
	 * Adds nothing to the base holder; the row view is reached through itemView.
	 */
	private static class CustomFieldViewHolder extends RecyclerView.ViewHolder {
		public CustomFieldViewHolder(View itemView) {
			super(itemView);
		}
	}
}
