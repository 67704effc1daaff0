/*
 * Modal screen that loads the labels the worker may set on an assignment, shows them in a spinner
 * behind a hint row, and posts the chosen label with an optional note. Two DataHandlers wrap the
 * load and the post, each with the shared loading view and a method to run, and every completed
 * request is routed through their onHandleSuccess or onHandleFailure. hasLoadedLabels drives
 * getMenuResId, so the checkmark that triggers the post appears only after a non-empty load; a
 * failed or empty load shows the empty view instead.
 */
package com.evdedor.android.assignmentdetails.modal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.model.Label;
import com.evdedor.android.assignments.model.LabelPostData;
import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.core.handlers.refresh.DataHandler;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.core.service.exception.UserFriendlyException;
import com.evdedor.android.databinding.ActivityAddLabelBinding;
import com.evdedor.android.utils.HintAdapter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddLabelActivity extends BaseModalActivity {

  @Inject
  EvdeDorService service;

  ActivityAddLabelBinding binding;

  DataHandler addLabelDataHandler;
  DataHandler getLabelsDataHandler;

  Long assignmentId;

  boolean hasLoadedLabels = false;

  @SuppressLint("InflateParams")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Created before super.onCreate so the binding already exists if the base class calls
    // getRootView or getSnackBarParentId, both of which read it.
    binding = ActivityAddLabelBinding.inflate(getLayoutInflater());
    super.onCreate(savedInstanceState);

    EvdeDorApplication.getInstance().getAppComponent().inject(this);

    // Defaults to -1 when the intent has no id extra; fetchListOfValidLabels then returns before
    // sending any request.
    assignmentId = getIntent().getLongExtra("id", -1);

    getLabelsDataHandler = new DataHandler(binding.globalLoading, this::fetchListOfValidLabels);
    addLabelDataHandler = new DataHandler(binding.globalLoading, this::attemptToAddLabel);
  }

  @Override
  protected int getSnackBarParentId() {
    return binding.rootView.getId();
  }

  @Override
  protected View getRootView() {
    return binding.getRoot();
  }

  @Override
  protected int getMenuResId() {
    return hasLoadedLabels ? R.menu.global_checkmark_menu : 0;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads on every resume, so the list is fetched again after returning from another screen.
    getLabelsDataHandler.fetchData();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.global_checkmark_item) {
      addLabelDataHandler.fetchData();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void attemptToAddLabel() {
    // Position 0 counts as no selection; any higher position holds a Label from the array given to
    // initializeDropDownWithLabels.
    if (binding.labelSpinner.getSelectedItemPosition() > 0) {
      Label label = (Label) binding.labelSpinner.getSelectedItem();
      LabelPostData.Builder labelDataBuilder = LabelPostData.builder();

      if (!TextUtils.isEmpty(binding.addLabelNote.getText())) {
        labelDataBuilder.message(binding.addLabelNote.getText().toString());
      }

      service.addLabel(assignmentId, label.getId(), labelDataBuilder.build())
          .subscribeOn(Schedulers.newThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(response -> {
            // isError is checked first because a Result carrying a transport error has no
            // response; a non-2xx response also counts as a failure.
            if (!response.isError() && response.response().isSuccessful()) {
              addLabelDataHandler.onHandleSuccess(() -> {
                getAnalyticsHandler().sendAddLabelEvent(assignmentId.toString());
                setResult(RESULT_OK);
                finish();
              });
            } else {
              addLabelDataHandler.onHandleFailure(() -> Toast.makeText(getApplicationContext(),
                  R.string.add_label_failure, Toast.LENGTH_SHORT).show());
            }
          }, error -> {
            // Errors reaching this callback show their own message only when they are a
            // UserFriendlyException, otherwise the generic failure text.
            String errorMessage = (error instanceof UserFriendlyException)
                ? error.getMessage()
                : getString(R.string.add_label_failure);

            addLabelDataHandler.onHandleFailure(() -> {
              Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();

              getAnalyticsHandler()
                  .sendRxFailureAnalytics(R.string.analytics_add_label_event,
                      R.string.analytics_add_label_failure,
                      error);
            });
          });
    } else {
      addLabelDataHandler.onHandleFailure(() -> {
        Toast.makeText(getApplicationContext(), R.string.add_label_no_selection, Toast.LENGTH_SHORT)
            .show();
      });
    }
  }

  void initializeDropDownWithLabels(Object[] labels) {

    // An empty array, for example when every label was filtered out, shows the no-labels message
    // and hides the checkmark.
    if (labels.length > 0) {
      HintAdapter spinnerAdapter = new HintAdapter(
          new ArrayAdapter<>(this, R.layout.global_dropdown_item_1line_normal, labels),
          R.layout.add_label_activity_dropdown_hint, this) {

        // Zeroes the left padding of the view that getView returns, keeping the other three sides.
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
          View view = super.getView(position, convertView, parent);
          view.setPadding(0, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
          return view;
        }
      };

      binding.labelSpinner.setAdapter(spinnerAdapter);

      configureForSuccessfulLoad();
    } else {
      binding.includeGlobalEmptyView.globalEmptyMessage.setText(R.string.add_label_no_labels_message);
      configureForFailedLoad();
    }
  }

  void fetchListOfValidLabels() {
    if (assignmentId == null || assignmentId == -1l) {
      return;
    }

    service.getAddableLabels(assignmentId)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((data) -> {
          // Walks backwards so removals do not shift unvisited items: for [keep, drop, drop],
          // index 2 and then index 1 are removed and index 0 stays, whereas a forward loop would
          // skip the element after each removal.
          for (int index = data.size() - 1; index >= 0; index--) {
            if (!data.get(index).isWorkerCanUpdate()) {
              data.remove(index);
            }
          }

          getLabelsDataHandler.onHandleSuccess(() -> initializeDropDownWithLabels(data.toArray()));
        }, error -> {
          getLabelsDataHandler.onHandleFailure(() -> {
            String genericErrorText = getString(R.string.error_unknown);
            // A UserFriendlyException with a non-empty message is shown as is; anything else falls
            // back to the generic error text.
            String errorMessage = !TextUtils.isEmpty(error.getMessage()) && error instanceof UserFriendlyException
                ? error.getMessage()
                : genericErrorText;

            binding.includeGlobalEmptyView.globalEmptyMessage.setText(errorMessage);
            configureForFailedLoad();
          });
        });
  }

  private void configureForFailedLoad() {
    // invalidateOptionsMenu rebuilds the menu, and getMenuResId returns the checkmark only while
    // this flag is true and 0 otherwise.
    hasLoadedLabels = false;
    showEmptyView();
    invalidateOptionsMenu();
  }

  private void configureForSuccessfulLoad() {
    hasLoadedLabels = true;
    hideEmptyView();
    invalidateOptionsMenu();
  }

  private void showEmptyView() {
    binding.includeGlobalEmptyView.getRoot().setVisibility(View.VISIBLE);
    binding.addLabelContainer.setVisibility(View.GONE);
  }

  private void hideEmptyView() {
    binding.includeGlobalEmptyView.getRoot().setVisibility(View.GONE);
    binding.addLabelContainer.setVisibility(View.VISIBLE);
  }
}
