/*
 * Lets the user propose a new start for an assignment, either one date and time or a window
 * between two date and time values. onCreate reads the assignment id and current schedule from the
 * intent and chooses the mode that matches the schedule, which shows the matching fields. Tapping
 * a date field opens a picker whose starting value and bounds come from the other fields or the
 * schedule, and each pick or mode change re-runs the out-of-window alert and the past-time errors.
 * The submit menu item starts dataHandler, which runs submit to post the proposal and closes the
 * screen with RESULT_OK when the server accepts it.
 */
package com.evdedor.android.assignmentdetails.modal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignments.model.Reschedule;
import com.evdedor.android.assignments.model.Schedule;
import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.core.dialog.DateTimePickerDialogController;
import com.evdedor.android.core.handlers.refresh.DataHandler;
import com.evdedor.android.core.model.APIResponse;
import com.evdedor.android.core.service.EvdeDorService;
import com.evdedor.android.databinding.ActivityRescheduleBinding;
import com.evdedor.android.utils.FormatUtils;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.Result;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RescheduleActivity extends BaseModalActivity implements DateTimePickerDialogController.DateTimePickerDialogCallback, RadioGroup.OnCheckedChangeListener {

    /**
     * Current schedule from the intent; it gives the window used by the alert and the picker's
     * fallback start values.
     */
    Schedule schedule;
    /**
     * Id read from the intent, -1 when absent, and sent with the request.
     */
    long assignmentId;

    ActivityRescheduleBinding binding;
    @Inject
    EvdeDorService service;

    private DataHandler dataHandler;
    private DateTimePickerDialogController dateTimePickerDialogController;
    /**
     * Field that the next onDateTimeSelected writes to; set on tap and cleared after each pick.
     */
    private TextView curDateViewSelected;
    private boolean indeterminate = true;
    /**
     * Kept so onDestroy can cancel a request still in flight.
     */
    private Subscription rescheduleSubscription;

    @Override
    protected int getMenuResId() {
        return R.menu.global_modal_submit_menu;
    }

    @Override
    protected View getRootView() {
        return binding.getRoot();
    }

    @Override
    protected int getSnackBarParentId() {
        // 0 is returned as the snackbar parent id.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityRescheduleBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);

        // The schedule extra must be present, because it is read below and again by every
        // validation.
        assignmentId = getIntent().getLongExtra("id", -1L);
        schedule = getIntent().getParcelableExtra("scheduleKey");

        // Injection happens before any request, since submit needs the service.
        EvdeDorApplication.getInstance().getAppComponent().inject(this);
        // dataHandler owns the loading view and runs submit as its fetch action when the submit
        // menu item calls fetchData.
        dataHandler = new DataHandler(
                binding.globalLoading,
                this::submit
        );

        dateTimePickerDialogController = new DateTimePickerDialogController(this, this);
        // The listener is registered before the initial check below, so that check already runs
        // onCheckedChanged and sets field visibility and alerts.
        binding.rescheduleTypeRadioGroup.setOnCheckedChangeListener(this);

        setOnClickListener();
        // A schedule with a windowed start opens in window mode; any other schedule opens in
        // specific-time mode.
        if (schedule.isWindowedStart()) {
            binding.rescheduleTypeRadioGroup.check(R.id.reschedule_during_time_window);
        } else {
            binding.rescheduleTypeRadioGroup.check(R.id.reschedule_specific_time);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Shows only the fields for the chosen mode, then re-validates because the alert and
        // errors depend on the mode.
        if (checkedId == R.id.reschedule_specific_time) {
            binding.rescheduleSpecificDateTime.setVisibility(View.VISIBLE);
            binding.rescheduleWindowFromDateTime.setVisibility(View.GONE);
            binding.rescheduleWindowToDateTime.setVisibility(View.GONE);
        } else if (checkedId == R.id.reschedule_during_time_window) {
            binding.rescheduleSpecificDateTime.setVisibility(View.GONE);
            binding.rescheduleWindowFromDateTime.setVisibility(View.VISIBLE);
            binding.rescheduleWindowToDateTime.setVisibility(View.VISIBLE);
        }

        validateDateAndTimeWindowAlert();
    }

    private void setOnClickListener() {
        binding.rescheduleSpecificDateTime.setOnClickListener((v) -> onDateFieldFocus((TextView) v));
        binding.rescheduleWindowToDateTime.setOnClickListener((v) -> onDateFieldFocus((TextView) v));
        binding.rescheduleWindowFromDateTime.setOnClickListener((v) -> onDateFieldFocus((TextView) v));
    }

    /**
     * Chooses the picker's start value in three steps: the field's own parsed text, then the
     * schedule's resolved value for that field, then the current time. The From field is capped by
     * the To value and the To field is floored by the From value, so the window cannot be
     * inverted; the specific field has no bounds.
     */
    void onDateFieldFocus(TextView dateFieldView) {
        curDateViewSelected = dateFieldView;
        Long initialShownDateTime = FormatUtils.getRescheduleMillsFromString(dateFieldView.getText().toString());
        Long minDateTime = null;
        Long maxDateTime = null;
        if (dateFieldView == binding.rescheduleWindowFromDateTime) {
            initialShownDateTime = initialShownDateTime != null ? initialShownDateTime : schedule.getResolvedWindowBegin();
            maxDateTime = FormatUtils.getRescheduleMillsFromString(binding.rescheduleWindowToDateTime.getText().toString());
            if (maxDateTime == null)
                maxDateTime = null;
        } else if (dateFieldView == binding.rescheduleWindowToDateTime) {
            initialShownDateTime = initialShownDateTime != null ? initialShownDateTime : schedule.getResolvedWindowEnd();
            minDateTime = FormatUtils.getRescheduleMillsFromString(binding.rescheduleWindowFromDateTime.getText().toString());
            if (minDateTime == null)
                minDateTime = null;
        } else {
            initialShownDateTime = initialShownDateTime != null ? initialShownDateTime : schedule.getResolvedStart();
        }

        initialShownDateTime = initialShownDateTime != null ? initialShownDateTime : Calendar.getInstance().getTimeInMillis();
        dateTimePickerDialogController.show(initialShownDateTime, minDateTime, maxDateTime);
    }

    @Override
    public void onDateTimeSelected(long dateTimeInMillis) {
        // The picked time is written as formatted text, because every later check parses the
        // fields' text back into millis.
        curDateViewSelected.setText(FormatUtils.formatRescheduleDateTime(dateTimeInMillis));
        curDateViewSelected = null;

        validateDateAndTimeWindowAlert();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.global_submit_item) {
            // fetchData is how submit runs, so loading display and failure handling go through
            // dataHandler.
            dataHandler.fetchData();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a late reply from calling finish or showing a toast for a destroyed
        // activity.
        if (rescheduleSubscription != null) {
            rescheduleSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void submit() {
        Reschedule reschedule = createProposedSchedule();
        // A null proposal means the chosen mode has a field that does not parse yet, and the user
        // gets the incomplete message instead of a request.
        if (reschedule != null) {
            rescheduleSubscription = service.reschedule(assignmentId, reschedule)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            result     -> dataHandler.onHandleSuccess(() -> handleSuccess(result)),
                            throwable  -> dataHandler.onHandleFailure(() -> handleFail(throwable))
                    );
        } else {
            dataHandler.onHandleFailure(() -> Toast.makeText(RescheduleActivity.this, R.string.reschedule_activity_incomplete_message, Toast.LENGTH_SHORT).show());
        }
    }

    private void handleSuccess(Result<APIResponse<List<Object>>> response) {
        // Same rule as elsewhere: no transport error and an HTTP success code; otherwise the
        // screen stays open with analytics and a toast.
        if (!response.isError() && response.response().isSuccessful()) {
            setResult(RESULT_OK);
            finish();
        } else {

            getAnalyticsHandler().sendAssignmentActionFailureAnalytics(
                    EvdeDorApplication.getInstance().getString(R.string.assignment_details_activity_analytics_assignmentaction),
                    EvdeDorApplication.getInstance().getString(R.string.reschedule_activity_failure_message),
                    response,
                    getString(R.string.assignment_details_activity_analytics_assignmentaction_request_type_reschedule));
            Toast.makeText(RescheduleActivity.this, R.string.reschedule_activity_failure_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles errors from the Rx stream itself and reports them with the reschedule request type.
     */
    private void handleFail(Throwable throwable) {
        getAnalyticsHandler().sendAssignmentActionRxFailureAnalytics(
                EvdeDorApplication.getInstance().getString(R.string.assignment_details_activity_analytics_assignmentaction),
                EvdeDorApplication.getInstance().getString(R.string.reschedule_activity_failure_message),
                throwable,
                getString(R.string.assignment_details_activity_analytics_assignmentaction_request_type_reschedule));
        Toast.makeText(RescheduleActivity.this, R.string.reschedule_activity_failure_message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds from the fields of the checked mode only: one start in specific mode, both window
     * ends in window mode. Returns null when a needed field cannot be parsed into millis, and adds
     * the message as a note only when it is not empty.
     */
    private Reschedule createProposedSchedule() {
        Reschedule.Builder builder = null;

        if (binding.rescheduleSpecificTime.isChecked()) {
            Long startMills = FormatUtils.getRescheduleMillsFromString(binding.rescheduleSpecificDateTime.getText().toString());
            if (startMills != null) {
                builder = Reschedule.builder().start(startMills);
            }

        } else if (binding.rescheduleDuringTimeWindow.isChecked()) {
            Long fromMills = FormatUtils.getRescheduleMillsFromString(binding.rescheduleWindowFromDateTime.getText().toString());
            Long toMills = FormatUtils.getRescheduleMillsFromString(binding.rescheduleWindowToDateTime.getText().toString());
            if (fromMills != null && toMills != null) {
                builder = Reschedule.builder().startWindowBegin(fromMills).startWindowEnd(toMills);
            }
        }

        if (builder != null && !TextUtils.isEmpty(binding.rescheduleMessage.getText())) {
            builder.note(binding.rescheduleMessage.getText().toString());
        }

        return builder != null ? builder.build() : null;
    }

    /**
     * In specific mode the window check runs only when the field no longer shows its placeholder
     * text. In window mode it runs only when neither field shows its placeholder, and the alert
     * shows if either end is outside. validateValidTime runs after this on every path.
     */
    private void validateDateAndTimeWindowAlert() {
        // Without a windowed start the alert is always shown
        boolean isDateTimeOutsideWindow = true;
        if (schedule.isWindowedStart()) {
            if (binding.rescheduleSpecificTime.isChecked()) {
                boolean isDateOnlySelected = !binding.rescheduleSpecificDateTime.getText().toString().equals(getString(R.string.reschedule_set_time_date));
                if (isDateOnlySelected) {
                    isDateTimeOutsideWindow = dateTimeOutsideWindow(binding.rescheduleSpecificDateTime.getText().toString());
                } else {
                    isDateTimeOutsideWindow = false;
                }
            } else {
                boolean isDateOnlySelected = binding.rescheduleWindowFromDateTime.getText().toString().equals(getString(R.string.reschedule_set_start_time_date))
                        || binding.rescheduleWindowToDateTime.getText().toString().equals(getString(R.string.reschedule_set_end_time_date));

                if (!isDateOnlySelected) {
                    isDateTimeOutsideWindow = dateTimeOutsideWindow(binding.rescheduleWindowFromDateTime.getText().toString())
                            || dateTimeOutsideWindow(binding.rescheduleWindowToDateTime.getText().toString());
                } else {
                    isDateTimeOutsideWindow = false;
                }
            }
        }

        binding.outsideWindowAlertIcon.setVisibility(isDateTimeOutsideWindow ? View.VISIBLE : View.GONE);
        binding.outsideWindowAlertText.setVisibility(isDateTimeOutsideWindow ? View.VISIBLE : View.GONE);

        validateValidTime();
    }

    /**
     * Outside means the text does not parse, the schedule has no resolved window, or the time lies
     * beyond it. Both ends count as inside: with a window of 1000 to 2000, 2000 is inside and 2001
     * is outside.
     */
    private boolean dateTimeOutsideWindow(String dateTime) {
        Long startMills = FormatUtils.getRescheduleMillsFromString(dateTime);
        return startMills == null || schedule.getResolvedWindowBegin() == null || schedule.getResolvedWindowEnd() == null
                || (startMills < schedule.getResolvedWindowBegin() || startMills > schedule.getResolvedWindowEnd());
    }

    /**
     * Empty or unparsed fields show no error. A specific start errors only when it is before now,
     * so exactly now passes. In window mode the From error shows when From is not after now.
     */
    private void validateValidTime() {
        Long currentTime = Calendar.getInstance().getTimeInMillis();
        if (binding.rescheduleSpecificTime.isChecked()) {
            Long startMills = FormatUtils.getRescheduleMillsFromString(binding.rescheduleSpecificDateTime.getText().toString());
            binding.rescheduleSpecificDateTimeError.setVisibility(startMills == null || startMills >= currentTime ? View.GONE : View.VISIBLE);
            binding.rescheduleWindowFromDateTimeError.setVisibility(View.GONE);
            binding.rescheduleWindowToDateTimeError.setVisibility(View.GONE);
        } else {
            Long fromMills = FormatUtils.getRescheduleMillsFromString(binding.rescheduleWindowFromDateTime.getText().toString());
            Long toMills = FormatUtils.getRescheduleMillsFromString(binding.rescheduleWindowToDateTime.getText().toString());
            binding.rescheduleSpecificDateTimeError.setVisibility(View.GONE);
            binding.rescheduleWindowFromDateTimeError.setVisibility(fromMills == null || fromMills > currentTime ? View.GONE : View.VISIBLE);
            // && binds tighter than ||, so the To error shows only when both ends parse and To is
            // not after From or not after now; From 5 and To 5 give an error.
            binding.rescheduleWindowToDateTimeError.setVisibility(fromMills == null || toMills == null || fromMills < toMills && toMills > currentTime ? View.GONE : View.VISIBLE);
        }
    }
}
