/*
 * Lets the user edit the find-work filters (on-site or virtual, how the location is chosen,
 * distance, sort, budget types and start dates) and stores them as preferences. onCreate reads the
 * saved preferences and pushes them into the views through initUIWithValues. From then on the
 * views hold the pending choices, as selected or checked states and date texts, until Apply.
 * onApplyClicked stores sort, budget types and dates at once, then settles the location: profile
 * address and virtual close the screen directly, near me goes through permissions and
 * LocationDelegate, and a zip code is geocoded first. The click handlers and the date picker share
 * currentSelectedDateView and currentSelectedStartDateType to know where a picked date goes.
 */
package com.evdedor.android.feed.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment;
import com.evdedor.android.core.BaseModalActivity;
import com.evdedor.android.core.spans.NoUnderlineClickableSpan;
import com.evdedor.android.databinding.ActivityFindWorkFilterBinding;
import com.evdedor.android.feed.LocationDelegate;
import com.evdedor.android.location.LocationHandler;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.utils.FormatUtils;
import com.evdedor.android.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Acts as the callback for LocationDelegate, as the listener for confirmation dialog buttons
 * (which it forwards to the delegate) and as the date picker's listener, so results from all three
 * arrive in the override methods near the end.
 */
public class FindWorkFilterActivity extends BaseModalActivity implements LocationDelegate.Callback, ConfirmationDialogFragment.DialogButtonClickedListener, CalendarDatePickerDialogFragment.OnDateSetListener {

    /**
     * Stored as an ordinal because the location filter preference holds an integer index into
     * LocationFilter.values(); the reset menu turns it back into the enum the same way.
     */
    public static final int DEFAULT_LOCATION_OPTION = PreferenceProvider.LocationFilter.PROFILE_ADDRESS.ordinal();
    /**
     * Used by the reset menu. handleSort treats FEED_POSTED_DATE as having no button and clears
     * all three sort buttons, after which saveSort resets the stored sort.
     */
    public static final PreferenceProvider.SortBy DEFAULT_SORT_FOR_FEED = PreferenceProvider.SortBy.FEED_POSTED_DATE;

    /**
     * Inflated in onCreate before super.onCreate, so getRootView and getSnackBarParentId already
     * have views if the base class asks for them during its own onCreate.
     */
    ActivityFindWorkFilterBinding binding;
    /**
     * Created in onCreate with this activity as its callback, then destroyed and dropped in
     * onDestroy. It runs the near-me flow that handleNearMeSelected, the dialog button methods and
     * the permission result hand over to it.
     */
    LocationDelegate locationDelegate;

    /**
     * Filled by the injection call in onCreate; shared by the delegate and by the zip code
     * geocoding in reverseGeocodeLocation.
     */
    @Inject LocationHandler locationHandler;

    /**
     * Kept so onDestroy can unsubscribe a geocoding request still in flight, which stops its
     * result handler from running against the views after the activity is gone.
     */
    private Subscription zipCodeSubscription;

    /**
     * Tells onDateSet and the range spans which half of the combined from-to text a picked date
     * replaces.
     */
    public enum StartDateType {
        SPECIFIC_DATE, FROM_DATE, TO_DATE
    }

    // We use the view as a poor man's switch to determine which view has been selected. Hacky but it works.
    TextView currentSelectedDateView = null;
    /**
     * Mirrors which sort button is selected, or null when none is. onVirtualClicked deselects the
     * proximity button without clearing this, so onSiteClicked can reselect it later.
     */
    PreferenceProvider.SortBy currentSelectedSortBy;
    /**
     * Set by the from and to handlers and by the range spans before the picker opens; read in
     * onDateSet only when the target view is the combined range view.
     */
    StartDateType currentSelectedStartDateType = null;

    /**
     * Returns 0 here; the menu with the reset item is inflated in onCreateOptionsMenu instead.
     */
    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected int getSnackBarParentId() {
        return binding.findWorkFilterRoot.getId();
    }

    @Override
    protected View getRootView() {
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityFindWorkFilterBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        // Injection has to run before the delegate is built on the next line, since
        // locationHandler is passed into it.
        EvdeDorApplication.getInstance().getAppComponent().inject(this);

        locationDelegate = new LocationDelegate(this, getSupportFragmentManager(), locationHandler, this);
        // Click listeners are attached before initUI, because initStartDate triggers the start
        // date radio handlers through performClick.
        setOnClickListeners();
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationDelegate.destroy();
        locationDelegate = null;
        if (zipCodeSubscription != null) {
            zipCodeSubscription.unsubscribe();
        }
    }

    void initUI() {
        // The location filter and sort preferences hold enum ordinals, so each stored integer must
        // be a valid index into values(). The dates are epoch milliseconds, and initStartDate
        // treats negative values as unset.
        PreferenceProvider.LocationFilter locationFilter = PreferenceProvider.LocationFilter.values()[PreferenceProvider.IntegerPrefs.FIND_WORK_LOCATION_FILTER.get()];
        int distance = PreferenceProvider.IntegerPrefs.FIND_WORK_DISTANCE_FILTER.get();
        PreferenceProvider.SortBy sortBy = PreferenceProvider.SortBy.values()[PreferenceProvider.IntegerPrefs.FIND_WORK_SORT.get()];
        long fromDate = PreferenceProvider.LongPrefs.FROM_DATE.get();
        long toDate = PreferenceProvider.LongPrefs.TO_DATE.get();

        // Registered before initUIWithValues so that its setChecked calls fire these listeners,
        // which uncheck the other two location options and keep them exclusive.
        initLocationRadioButtons();

        initUIWithValues(locationFilter, distance, sortBy, PreferenceProvider.StringSetPrefs.BUDGET_TYPES.get(), fromDate, toDate);
    }

    private void setOnClickListeners() {
        binding.includeWorkFilterVirtualOnsite.findWorkFilterOnSite.setOnClickListener(view -> onSiteClicked());
        binding.includeWorkFilterVirtualOnsite.findWorkFilterVirtual.setOnClickListener(view -> onVirtualClicked());
        binding.includeWorkFilterStartDate.findWorkFilterStartDateAllRadio.setOnClickListener(view -> onAllRadioClicked());
        binding.includeWorkFilterStartDate.findWorkFilterSpecificDateRadio.setOnClickListener(view -> onSpecificDateRadioClicked());
        binding.includeWorkFilterStartDate.findWorkFilterSpecificDate.setOnClickListener(view -> onSpecificDateClicked());
        binding.includeWorkFilterStartDate.findWorkFilterDateRangeRadio.setOnClickListener(view -> onDateRangeRadioClicked());
        binding.includeWorkFilterStartDate.findWorkFilterDateRangeFrom.setOnClickListener(view -> onDateRangeFromClicked());
        binding.includeWorkFilterStartDate.findWorkFilterDateRangeTo.setOnClickListener(view -> onDateRangeToClicked());
        binding.findWorkFilterApply.setOnClickListener(view -> onApplyClicked());
        binding.includeWorkFilterSort.findWorkFilterSortStartDate.setOnClickListener(view -> onSortStartDateClicked());
        binding.includeWorkFilterSort.findWorkFilterSortProximity.setOnClickListener(view -> onSortProximityClicked());
        binding.includeWorkFilterSort.findWorkFilterSortBudget.setOnClickListener(view -> onSortBudgetClicked());
        binding.includeWorkFilterBudgetType.findWorkFilterFlatRate.setOnClickListener(view -> onFlatRateClicked());
        binding.includeWorkFilterBudgetType.findWorkFilterPerHour.setOnClickListener(view -> onPerHourClicked());
        binding.includeWorkFilterBudgetType.findWorkFilterPerUnit.setOnClickListener(view -> onPerUnitClicked());
    }

    /**
     * Also called by the reset menu with default values. Each part goes through the same handlers
     * the user's clicks use, so views, enabled states and currentSelectedSortBy stay consistent
     * with one another.
     */
    void initUIWithValues(PreferenceProvider.LocationFilter locationFilter,
                          int distance, PreferenceProvider.SortBy sortBy, Set<String> budgetTypes, long fromDate, long toDate) {
        // Every on-site option goes through onSiteClicked first, so the location views are enabled
        // before one of them is checked; VIRTUAL disables them instead. onSiteClicked and
        // onVirtualClicked do nothing when their button is already selected.
        switch (locationFilter) {
            case NEAR_ME:
                onSiteClicked();
                binding.includeWorkFilterSearchBy.findWorkFilterNearMe.setChecked(true);
                break;
            case PROFILE_ADDRESS:
                onSiteClicked();
                binding.includeWorkFilterSearchBy.findWorkFilterProfileAddress.setChecked(true);
                break;
            case NEAR_ZIPCODE:
                onSiteClicked();
                binding.includeWorkFilterSearchBy.findWorkFilterZipcode.setChecked(true);
                String postalCode = PreferenceProvider.StringPrefs.FILTER_ZIPCODE.get();
                binding.includeWorkFilterSearchBy.findWorkFilterZipcodeTil.setText(postalCode);
                // The restored code must be non-null here, since its length is used to place the
                // cursor.
                binding.includeWorkFilterSearchBy.findWorkFilterZipcodeTil.setSelection(postalCode.length());
                binding.includeWorkFilterSearchBy.findWorkFilterZipcodeTil.clearFocus();
                break;
            case VIRTUAL:
                onVirtualClicked();
                break;
            default:
                break;
        }
        // The seek bar starts at a distance of 5
        int progress = distance - 5;
        // Example: the reset menu passes 65, giving progress 60; finishAndSaveDistance adds the 5
        // back and stores 65 again.
        binding.includeWorkFilterDistance.findWorkFilterDistanceSeekBar.getSeekBar().setProgress(progress);
        binding.includeWorkFilterDistance.findWorkFilterDistanceSeekBar.updateIndicatorText(progress);
        // handleSort toggles the matching button. At startup no sort button is selected yet, so
        // this selects the stored sort; for FEED_POSTED_DATE it clears all sort buttons.
        handleSort(sortBy);
        initBudgetType(budgetTypes);
        initStartDate(fromDate, toDate);
    }

    /**
     * Selecting on-site enables the location and distance views, re-enables proximity sorting and
     * shows the distance indicator. The guard makes a second tap on the already selected button a
     * no-op.
     */
    public void onSiteClicked() {
        if (!binding.includeWorkFilterVirtualOnsite.findWorkFilterOnSite.isSelected()) {
            binding.includeWorkFilterVirtualOnsite.findWorkFilterOnSite.setSelected(true);
            binding.includeWorkFilterVirtualOnsite.findWorkFilterVirtual.setSelected(false);
            enableLocationFilters();
            binding.includeWorkFilterSort.findWorkFilterSortProximity.setEnabled(true);
            // Restores the proximity selection that onVirtualClicked removed from the view, since
            // currentSelectedSortBy was left at PROXIMITY.
            if (currentSelectedSortBy == PreferenceProvider.SortBy.PROXIMITY) {
                binding.includeWorkFilterSort.findWorkFilterSortProximity.setSelected(true);
            }
            binding.includeWorkFilterDistance.findWorkFilterDistanceSeekBar.getIndicator().setVisibility(View.VISIBLE);
        }
    }

    /**
     * The reverse of onSiteClicked. Proximity is deselected only in the view. If proximity was the
     * chosen sort, an Apply while virtual finds no sort button selected, and saveSort resets the
     * stored sort.
     */
    public void onVirtualClicked() {
        if (!binding.includeWorkFilterVirtualOnsite.findWorkFilterVirtual.isSelected()) {
            binding.includeWorkFilterVirtualOnsite.findWorkFilterVirtual.setSelected(true);
            binding.includeWorkFilterVirtualOnsite.findWorkFilterOnSite.setSelected(false);
            disableLocationFilters();
            binding.includeWorkFilterSort.findWorkFilterSortProximity.setEnabled(false);
            binding.includeWorkFilterSort.findWorkFilterSortProximity.setSelected(false);
            // INVISIBLE rather than GONE keeps the indicator's space in the layout.
            binding.includeWorkFilterDistance.findWorkFilterDistanceSeekBar.getIndicator().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Choosing all dates hides every date view and returns the texts to their empty or placeholder
     * values. saveStartDate reads this state as no date and resets both stored dates.
     */
    public void onAllRadioClicked() {
        binding.includeWorkFilterStartDate.findWorkFilterSpecificDate.setVisibility(View.GONE);
        binding.includeWorkFilterStartDate.findWorkFilterDateRange.setVisibility(View.GONE);
        binding.includeWorkFilterStartDate.findWorkFilterDateRangeFrom.setVisibility(View.GONE);
        binding.includeWorkFilterStartDate.findWorkFilterDateRangeTo.setVisibility(View.GONE);
        resetFromDateText();
        resetToDateText();
        resetFromAndToDateText();
        resetSpecificDateText();
        currentSelectedDateView = null;
    }

    /**
     * The specific date view stays hidden until it holds a date. The target is set before the
     * picker opens so onDateSet writes into the specific view, and the null calendar opens the
     * picker with no preselected day.
     */
    public void onSpecificDateRadioClicked() {
        handleHideAllDateViewUIExceptSpecific();
        currentSelectedDateView = binding.includeWorkFilterStartDate.findWorkFilterSpecificDate;
        resetFromDateText();
        resetToDateText();
        resetFromAndToDateText();
        showDateChooser(null);
    }

    /**
     * Reopens the picker on the date already shown, parsed back from the view's text with no time
     * of day.
     */
    public void onSpecificDateClicked() {
        currentSelectedDateView = binding.includeWorkFilterStartDate.findWorkFilterSpecificDate;
        showDateChooser(FormatUtils.getFindWorkFilterDateFromString(currentSelectedDateView.getText().toString(), FormatUtils.Time.NONE));
    }

    /**
     * Shows the separate From and To labels in place of the specific date and the combined range
     * text.
     */
    public void onDateRangeRadioClicked() {
        binding.includeWorkFilterStartDate.findWorkFilterSpecificDate.setVisibility(View.GONE);
        binding.includeWorkFilterStartDate.findWorkFilterDateRange.setVisibility(View.GONE);
        binding.includeWorkFilterStartDate.findWorkFilterDateRangeFrom.setVisibility(View.VISIBLE);
        binding.includeWorkFilterStartDate.findWorkFilterDateRangeTo.setVisibility(View.VISIBLE);
        // The specific date is cleared so a leftover one does not override a from-only or to-only
        // choice in saveStartDate. The combined range text is cleared so a new choice replaces it.
        resetSpecificDateText();
        resetFromAndToDateText();
        currentSelectedDateView = null;
    }

    /**
     * If the To label no longer shows its placeholder, a to date already exists, so the picked
     * from date goes into the combined range text; otherwise it is written into the From label
     * alone. Example: To shows a date and the user picks a from date; onDateSet then builds the
     * combined from-to text and hides both labels.
     */
    public void onDateRangeFromClicked() {
        if (!getString(R.string.find_work_filter_to_date).equals(binding.includeWorkFilterStartDate.findWorkFilterDateRangeTo.getText().toString())) {
            currentSelectedDateView = binding.includeWorkFilterStartDate.findWorkFilterDateRange;
        } else {
            currentSelectedDateView = binding.includeWorkFilterStartDate.findWorkFilterDateRangeFrom;
        }
        currentSelectedStartDateType = StartDateType.FROM_DATE;
        showDateChooser(FormatUtils.getFindWorkFilterDateFromString(binding.includeWorkFilterStartDate.findWorkFilterDateRangeFrom.getText().toString(), FormatUtils.Time.NONE));
    }

    /**
     * Mirror of onDateRangeFromClicked: an existing from date sends the picked to date into the
     * combined range text; otherwise the date fills the To label.
     */
    public void onDateRangeToClicked() {
        if (!getString(R.string.find_work_filter_from_date).equals(binding.includeWorkFilterStartDate.findWorkFilterDateRangeFrom.getText().toString())) {
            currentSelectedDateView = binding.includeWorkFilterStartDate.findWorkFilterDateRange;
        } else {
            currentSelectedDateView = binding.includeWorkFilterStartDate.findWorkFilterDateRangeTo;
        }
        currentSelectedStartDateType = StartDateType.TO_DATE;
        showDateChooser(FormatUtils.getFindWorkFilterDateFromString(binding.includeWorkFilterStartDate.findWorkFilterDateRangeTo.getText().toString(), FormatUtils.Time.NONE));
    }

    /**
     * Hides the date range views and shows the specific date view only when it holds a date
     */
    void handleHideAllDateViewUIExceptSpecific() {
        // initStartDate calls this before setting the specific text, then shows the specific view
        // itself.
        if (!TextUtils.isEmpty(binding.includeWorkFilterStartDate.findWorkFilterSpecificDate.getText().toString())) {
            binding.includeWorkFilterStartDate.findWorkFilterSpecificDate.setVisibility(View.VISIBLE);
        } else {
            binding.includeWorkFilterStartDate.findWorkFilterSpecificDate.setVisibility(View.GONE);
        }

        binding.includeWorkFilterStartDate.findWorkFilterDateRange.setVisibility(View.GONE);
        binding.includeWorkFilterStartDate.findWorkFilterDateRangeFrom.setVisibility(View.GONE);
        binding.includeWorkFilterStartDate.findWorkFilterDateRangeTo.setVisibility(View.GONE);
    }

    /**
     * Sort, budget types and dates are stored before the location branch, so they are kept even
     * when that branch stops for a permission prompt, an empty zip code or a failed lookup. The
     * branch then closes the screen at once (profile address, virtual), later through the delegate
     * (near me) or after geocoding (zip code).
     */
    public void onApplyClicked() {
        saveSort();
        saveBudgetType();
        saveStartDate();

        if (binding.includeWorkFilterVirtualOnsite.findWorkFilterOnSite.isSelected()) {
            if (binding.includeWorkFilterSearchBy.findWorkFilterNearMe.isChecked()) {
                showLoadingForLocation();
                handleNearMeSelected();
            } else if (binding.includeWorkFilterSearchBy.findWorkFilterZipcode.isChecked()) {
                handleNearZipCode();
            } else {
                // Profile address needs no lookup, so its ordinal is stored and the screen closes
                // straight away.
                PreferenceProvider.IntegerPrefs.FIND_WORK_LOCATION_FILTER.put(PreferenceProvider.LocationFilter.PROFILE_ADDRESS.ordinal());
                finishAndSaveDistance();
            }
        } else {
            // Virtual uses no location, so only the filter type is stored before closing.
            PreferenceProvider.IntegerPrefs.FIND_WORK_LOCATION_FILTER.put(PreferenceProvider.LocationFilter.VIRTUAL.ordinal());
            finishAndSaveDistance();
        }
        // Runs on every Apply tap after whichever branch ran above, including when the screen
        // stays open with a zip code error.
        sendFilterAnalytics();
    }

    /**
     * The location type comes from the views rather than from preferences, because the zip code
     * branch stores its filter only after geocoding succeeds. Budget types and sort are read back
     * from the values saveBudgetType and saveSort have just stored.
     */
    void sendFilterAnalytics() {
        PreferenceProvider.LocationFilter locationFilter;
        if (!binding.includeWorkFilterVirtualOnsite.findWorkFilterOnSite.isSelected()) {
            locationFilter = PreferenceProvider.LocationFilter.VIRTUAL;
        } else if (binding.includeWorkFilterSearchBy.findWorkFilterNearMe.isChecked()) {
            locationFilter = PreferenceProvider.LocationFilter.NEAR_ME;
        } else if (binding.includeWorkFilterSearchBy.findWorkFilterZipcode.isChecked()) {
            locationFilter = PreferenceProvider.LocationFilter.NEAR_ZIPCODE;
        } else {
            locationFilter = PreferenceProvider.LocationFilter.PROFILE_ADDRESS;
        }
        String locationFilterType = locationFilter.getAnalyticsValue();
        int distance = PreferenceProvider.IntegerPrefs.FIND_WORK_DISTANCE_FILTER.get();
        String budgetType = FormatUtils.formatBudgetTypesSetToBarSeparatedStringsUrlEncoded(PreferenceProvider.StringSetPrefs.BUDGET_TYPES.get());
        if (TextUtils.isEmpty(budgetType)) {
            budgetType = getString(R.string.analytics_type_none);
        }
        // The label follows the checked start date radio: all, a single date, or otherwise a date
        // range.
        String startDate = binding.includeWorkFilterStartDate.findWorkFilterStartDateAllRadio.isChecked() ? getString(R.string.analytics_start_date_all) :
                binding.includeWorkFilterStartDate.findWorkFilterSpecificDateRadio.isChecked() ? getString(R.string.analytics_start_date_date) : getString(R.string.analytics_start_date_date_range);
        String sortBy = PreferenceProvider.SortBy.values()[PreferenceProvider.IntegerPrefs.FIND_WORK_SORT.get()].getAnalyticsValue();
        getAnalyticsHandler().sendFindWorkFilterAnalytics(locationFilterType, distance, budgetType, startDate, sortBy);
    }

    /**
     * Picks one case in this order: combined from-to text, specific date, From label alone, To
     * label alone, nothing. Start bounds use MID_NIGHT and end bounds use END_OF_DAY, so a whole
     * day is covered. A specific date stores both bounds on the same day, which initStartDate
     * recognises through isSameDate to restore the specific mode.
     */
    void saveStartDate() {
        // A label counts as chosen when its text differs from its placeholder string;
        // resetFromDateText and resetToDateText put the placeholder back.
        boolean fromDateChanged = !getString(R.string.find_work_filter_from_date).equals(binding.includeWorkFilterStartDate.findWorkFilterDateRangeFrom.getText().toString());
        boolean toDateChanged = !getString(R.string.find_work_filter_to_date).equals(binding.includeWorkFilterStartDate.findWorkFilterDateRangeTo.getText().toString());

        // Date range from and to have been selected
        if (!TextUtils.isEmpty(binding.includeWorkFilterStartDate.findWorkFilterDateRange.getText().toString())) {
            // Both halves are read back from the combined text by splitting it at the separator.
            String fromDate = getDateInDateRangeFromAndToByType(StartDateType.FROM_DATE);
            PreferenceProvider.LongPrefs.FROM_DATE.put(
                    FormatUtils.getFindWorkFilterDateFromString(fromDate,
                            FormatUtils.Time.MID_NIGHT)
                            .getTimeInMillis());
            String toDate = getDateInDateRangeFromAndToByType(StartDateType.TO_DATE);
            PreferenceProvider.LongPrefs.TO_DATE.put(
                    FormatUtils.getFindWorkFilterDateFromString(toDate,
                            FormatUtils.Time.END_OF_DAY)
                            .getTimeInMillis());
            // Specific date selected
        } else if (!TextUtils.isEmpty(binding.includeWorkFilterStartDate.findWorkFilterSpecificDate.getText().toString())) {
            long specificFromTimeInMillis = FormatUtils.getFindWorkFilterDateFromString(binding.includeWorkFilterStartDate.findWorkFilterSpecificDate.getText().toString(),
                    FormatUtils.Time.MID_NIGHT)
                    .getTimeInMillis();
            long specificToTimeInMillis = FormatUtils.getFindWorkFilterDateFromString(binding.includeWorkFilterStartDate.findWorkFilterSpecificDate.getText().toString(),
                    FormatUtils.Time.END_OF_DAY)
                    .getTimeInMillis();
            PreferenceProvider.LongPrefs.FROM_DATE.put(specificFromTimeInMillis);
            PreferenceProvider.LongPrefs.TO_DATE.put(specificToTimeInMillis);
            // Specific from date has been selected
        } else if (fromDateChanged) {
            long fromTimeInMillis = FormatUtils.getFindWorkFilterDateFromString(binding.includeWorkFilterStartDate.findWorkFilterDateRangeFrom.getText().toString(),
                    FormatUtils.Time.MID_NIGHT)
                    .getTimeInMillis();
            PreferenceProvider.LongPrefs.FROM_DATE.put(fromTimeInMillis);
            // Clears any to date left from an earlier Apply, so only the from bound filters.
            PreferenceProvider.LongPrefs.TO_DATE.reset();
            // Specific to date has been selected
        } else if (toDateChanged) {
            long toTimeInMillis = FormatUtils.getFindWorkFilterDateFromString(binding.includeWorkFilterStartDate.findWorkFilterDateRangeTo.getText().toString(),
                    FormatUtils.Time.END_OF_DAY)
                    .getTimeInMillis();
            // Clears any from date left from an earlier Apply, so only the to bound filters.
            PreferenceProvider.LongPrefs.FROM_DATE.reset();
            PreferenceProvider.LongPrefs.TO_DATE.put(toTimeInMillis);
        } else {
            // Nothing chosen, as after the All radio: both stored bounds are cleared.
            PreferenceProvider.LongPrefs.FROM_DATE.reset();
            PreferenceProvider.LongPrefs.TO_DATE.reset();
        }
    }

    /**
     * Each selected toggle adds its string. With none selected an empty set is stored, which
     * initBudgetType later reads as all toggles off.
     */
    void saveBudgetType() {
        HashSet<String> budgetTypes = new HashSet<>();
        if (binding.includeWorkFilterBudgetType.findWorkFilterFlatRate.isSelected()) {
            budgetTypes.add(PreferenceProvider.BudgetType.FLAT_RATE.getTypeInString());
        }
        if (binding.includeWorkFilterBudgetType.findWorkFilterPerHour.isSelected()) {
            budgetTypes.add(PreferenceProvider.BudgetType.PER_HOUR.getTypeInString());
        }
        if (binding.includeWorkFilterBudgetType.findWorkFilterPerUnit.isSelected()) {
            budgetTypes.add(PreferenceProvider.BudgetType.PER_UNIT.getTypeInString());
        }
        PreferenceProvider.StringSetPrefs.BUDGET_TYPES.put(budgetTypes);
    }

    /**
     * handleSort keeps at most one sort button selected, so the order of these checks does not
     * change the outcome. With none selected the stored sort is reset.
     */
    void saveSort() {
        if (binding.includeWorkFilterSort.findWorkFilterSortStartDate.isSelected()) {
            PreferenceProvider.IntegerPrefs.FIND_WORK_SORT.put(PreferenceProvider.SortBy.FEED_START_DATE.ordinal());
        } else if (binding.includeWorkFilterSort.findWorkFilterSortProximity.isSelected()) {
            PreferenceProvider.IntegerPrefs.FIND_WORK_SORT.put(PreferenceProvider.SortBy.PROXIMITY.ordinal());
        } else if (binding.includeWorkFilterSort.findWorkFilterSortBudget.isSelected()) {
            PreferenceProvider.IntegerPrefs.FIND_WORK_SORT.put(PreferenceProvider.SortBy.BUDGET.ordinal());
        } else {
            PreferenceProvider.IntegerPrefs.FIND_WORK_SORT.reset();
        }
    }

    /**
     * Sort buttons toggle through handleSort, so tapping the selected one clears it.
     */
    public void onSortStartDateClicked() {
        handleSort(PreferenceProvider.SortBy.FEED_START_DATE);
    }

    public void onSortProximityClicked() {
        handleSort(PreferenceProvider.SortBy.PROXIMITY);
    }

    public void onSortBudgetClicked() {
        handleSort(PreferenceProvider.SortBy.BUDGET);
    }

    /**
     * Budget toggles are independent; any combination, including none, can be selected.
     */
    public void onFlatRateClicked() {
        binding.includeWorkFilterBudgetType.findWorkFilterFlatRate.setSelected(!binding.includeWorkFilterBudgetType.findWorkFilterFlatRate.isSelected());
    }

    public void onPerHourClicked() {
        binding.includeWorkFilterBudgetType.findWorkFilterPerHour.setSelected(!binding.includeWorkFilterBudgetType.findWorkFilterPerHour.isSelected());
    }

    public void onPerUnitClicked() {
        binding.includeWorkFilterBudgetType.findWorkFilterPerUnit.setSelected(!binding.includeWorkFilterBudgetType.findWorkFilterPerUnit.isSelected());
    }

    /**
     * Toggles the button for the given sort. Turning it on clears the other two and records the
     * sort in currentSelectedSortBy; turning it off sets that to null. Example: with proximity
     * selected, tapping budget selects budget, clears proximity and records BUDGET; tapping budget
     * again leaves nothing selected and null.
     */
    void handleSort(PreferenceProvider.SortBy sortBy) {
        switch (sortBy) {
            case FEED_START_DATE:
                binding.includeWorkFilterSort.findWorkFilterSortStartDate.setSelected(!binding.includeWorkFilterSort.findWorkFilterSortStartDate.isSelected());
                if (binding.includeWorkFilterSort.findWorkFilterSortStartDate.isSelected()) {
                    currentSelectedSortBy = PreferenceProvider.SortBy.FEED_START_DATE;
                    binding.includeWorkFilterSort.findWorkFilterSortProximity.setSelected(false);
                    binding.includeWorkFilterSort.findWorkFilterSortBudget.setSelected(false);
                } else {
                    currentSelectedSortBy = null;
                }
                break;
            case PROXIMITY:
                binding.includeWorkFilterSort.findWorkFilterSortProximity.setSelected(!binding.includeWorkFilterSort.findWorkFilterSortProximity.isSelected());
                if (binding.includeWorkFilterSort.findWorkFilterSortProximity.isSelected()) {
                    currentSelectedSortBy = PreferenceProvider.SortBy.PROXIMITY;
                    binding.includeWorkFilterSort.findWorkFilterSortStartDate.setSelected(false);
                    binding.includeWorkFilterSort.findWorkFilterSortBudget.setSelected(false);
                } else {
                    currentSelectedSortBy = null;
                }
                break;
            case BUDGET:
                binding.includeWorkFilterSort.findWorkFilterSortBudget.setSelected(!binding.includeWorkFilterSort.findWorkFilterSortBudget.isSelected());
                if (binding.includeWorkFilterSort.findWorkFilterSortBudget.isSelected()) {
                    currentSelectedSortBy = PreferenceProvider.SortBy.BUDGET;
                    binding.includeWorkFilterSort.findWorkFilterSortProximity.setSelected(false);
                    binding.includeWorkFilterSort.findWorkFilterSortStartDate.setSelected(false);
                } else {
                    currentSelectedSortBy = null;
                }
                break;
            // Posted date has no button of its own, so it is shown as no sort button selected.
            case FEED_POSTED_DATE:
                binding.includeWorkFilterSort.findWorkFilterSortProximity.setSelected(false);
                binding.includeWorkFilterSort.findWorkFilterSortStartDate.setSelected(false);
                binding.includeWorkFilterSort.findWorkFilterSortBudget.setSelected(false);
                currentSelectedSortBy = null;
                break;
            default:
                break;
        }
    }

    /**
     * Selects the budget type buttons for the given budget types
     */
    void initBudgetType(Set<String> type) {
        if (type == null || type.isEmpty()) { // explicitly set all false
            binding.includeWorkFilterBudgetType.findWorkFilterFlatRate.setSelected(false);
            binding.includeWorkFilterBudgetType.findWorkFilterPerHour.setSelected(false);
            binding.includeWorkFilterBudgetType.findWorkFilterPerUnit.setSelected(false);
        } else {
            // Buttons are only switched on here, so a button not named in the set keeps whatever
            // state it had.
            for (String budgetType : type) {
                switch (PreferenceProvider.BudgetType.getBudgetTypeByString(budgetType)) {
                    case FLAT_RATE:
                        binding.includeWorkFilterBudgetType.findWorkFilterFlatRate.setSelected(true);
                        break;
                    case PER_HOUR:
                        binding.includeWorkFilterBudgetType.findWorkFilterPerHour.setSelected(true);
                        break;
                    case PER_UNIT:
                        binding.includeWorkFilterBudgetType.findWorkFilterPerUnit.setSelected(true);
                        break;
                }
            }
        }
    }

    /**
     * Negative values mean no date was chosen. Both dates on the same day restore the specific
     * date mode, and both negative select All. Anything else opens the range mode and fills the
     * From label, the To label or the combined text, depending on which bounds are set. Example: a
     * from date with a negative to date shows only the From label, holding that date.
     */
    void initStartDate(long fromDateLong, long toDateLong) {
        Calendar fromDateNullifiedTime = Calendar.getInstance();
        fromDateNullifiedTime.setTime(new Date(fromDateLong));
        Calendar toDateNullifiedTime = Calendar.getInstance();
        toDateNullifiedTime.setTime(new Date(toDateLong));

        // Specific date selected
        if (fromDateLong >= 0 && toDateLong >= 0 &&
                TimeUtils.isSameDate(fromDateLong, toDateLong)) {
            handleHideAllDateViewUIExceptSpecific();
            binding.includeWorkFilterStartDate.findWorkFilterSpecificDate.setVisibility(View.VISIBLE);
            binding.includeWorkFilterStartDate.findWorkFilterSpecificDate.setText(FormatUtils.shortDateFormat(fromDateLong));
            binding.includeWorkFilterStartDate.findWorkFilterSpecificDateRadio.setChecked(true);

            // User hasn't selected any from or to date
        } else if (fromDateLong < 0 && toDateLong < 0) {
            // performClick checks the radio and runs its click listener from setOnClickListeners,
            // so onAllRadioClicked clears the date views.
            binding.includeWorkFilterStartDate.findWorkFilterStartDateAllRadio.performClick();

            // Date range has been selected
        } else {
            // Runs onDateRangeRadioClicked through its click listener. That shows the separate
            // labels and clears the combined text before the branches below fill them.
            binding.includeWorkFilterStartDate.findWorkFilterDateRangeRadio.performClick();

            // Only from date has been selected
            if (fromDateLong >= 0 && toDateLong < 0) {
                binding.includeWorkFilterStartDate.findWorkFilterDateRangeFrom.setText(FormatUtils.shortDateFormat(fromDateLong));

                // Only to date has been selected
            } else if (fromDateLong < 0 && toDateLong >= 0) {
                binding.includeWorkFilterStartDate.findWorkFilterDateRangeTo.setText(FormatUtils.shortDateFormat(toDateLong));
                binding.includeWorkFilterStartDate.findWorkFilterDateRange.setVisibility(View.GONE);

                // 'From' and 'to' date has been selected
            } else {
                Spannable fromAndToDate = getFromAndToDateSpannableWithLong(fromDateLong, toDateLong);
                binding.includeWorkFilterStartDate.findWorkFilterDateRange.setText(fromAndToDate);
                binding.includeWorkFilterStartDate.findWorkFilterDateRange.setVisibility(View.VISIBLE);
                // LinkMovementMethod is needed so the clickable spans in the combined text receive
                // taps.
                binding.includeWorkFilterStartDate.findWorkFilterDateRange.setMovementMethod(LinkMovementMethod.getInstance());

                // With both bounds in the combined text, the separate labels are hidden. This
                // matches the state onDateSet leaves after a range pick.
                binding.includeWorkFilterStartDate.findWorkFilterDateRangeFrom.setVisibility(View.GONE);
                binding.includeWorkFilterStartDate.findWorkFilterDateRangeTo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * @return the clickable "from to to" text for the given dates
     */
    Spannable getFromAndToDateSpannableWithLong(long fromDateLong, long toDateLong) {
        return getFromAndToDateSpannable(FormatUtils.shortDateFormat(fromDateLong), FormatUtils.shortDateFormat((toDateLong)));
    }

    /**
     * Should be used while updating the selected date chosen, not when calling save.
     */
    void updateFromDateInDateRangeFromAndTo(String fromDate) {
        String toDate;
        // Example: the To label holds a date and the user picks a from date, so that label's text
        // becomes the to half. Once onDateSet has merged the range it puts the placeholders back,
        // so later edits take the to half from the existing combined text instead.
        if (!getString(R.string.find_work_filter_to_date).equals(binding.includeWorkFilterStartDate.findWorkFilterDateRangeTo.getText().toString())) {
            toDate = binding.includeWorkFilterStartDate.findWorkFilterDateRangeTo.getText().toString();
        } else {
            toDate = getDateInDateRangeFromAndToByType(StartDateType.TO_DATE);
        }
        binding.includeWorkFilterStartDate.findWorkFilterDateRange.setText(getFromAndToDateSpannable(fromDate, toDate));
        binding.includeWorkFilterStartDate.findWorkFilterDateRange.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Should be used while updating the selected date chosen, not when calling save.
     */
    void updateToDateInDateRangeFromAndTo(String toDate) {
        String fromDate;
        // Mirror of the from case: a real date in the From label wins; otherwise the from half is
        // read from the combined text.
        if (!getString(R.string.find_work_filter_from_date).equals(binding.includeWorkFilterStartDate.findWorkFilterDateRangeFrom.getText().toString())) {
            fromDate = binding.includeWorkFilterStartDate.findWorkFilterDateRangeFrom.getText().toString();
        } else {
            fromDate = getDateInDateRangeFromAndToByType(StartDateType.FROM_DATE);
        }
        binding.includeWorkFilterStartDate.findWorkFilterDateRange.setText(getFromAndToDateSpannable(fromDate, toDate));
        binding.includeWorkFilterStartDate.findWorkFilterDateRange.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds the from date, separator and to date, with the separator taken from the global_to
     * string padded by spaces. Each date becomes a clickable span that targets the combined view,
     * sets which half to edit and opens the picker on that half's current date. Both spans are
     * added as observers of this activity's lifecycle.
     */
    Spannable getFromAndToDateSpannable(String fromDate, String toDate) {
        String seperator = " " + getString(R.string.global_to) + " ";

        String fromAndToDate = fromDate + seperator + toDate;
        Spannable spantableNoAutofillData = new SpannableString(fromAndToDate);

        NoUnderlineClickableSpan fromDateSpan = new NoUnderlineClickableSpan(() -> {
            currentSelectedDateView = binding.includeWorkFilterStartDate.findWorkFilterDateRange;
            currentSelectedStartDateType = StartDateType.FROM_DATE;
            showDateChooser(FormatUtils.getFindWorkFilterDateFromString(getDateInDateRangeFromAndToByType(currentSelectedStartDateType), FormatUtils.Time.NONE));
        });
        getLifecycle().addObserver(fromDateSpan);

        NoUnderlineClickableSpan toDateSpan = new NoUnderlineClickableSpan(() -> {
            currentSelectedDateView = binding.includeWorkFilterStartDate.findWorkFilterDateRange;
            currentSelectedStartDateType = StartDateType.TO_DATE;
            showDateChooser(FormatUtils.getFindWorkFilterDateFromString(getDateInDateRangeFromAndToByType(currentSelectedStartDateType), FormatUtils.Time.NONE));
        });
        getLifecycle().addObserver(toDateSpan);

        // The from span runs from 0 to the first separator, and the to span from just after it to
        // the end. Example: a 10-character from date and a 4-character separator give spans 0 to
        // 10 and 14 to the end, so the separator itself is not clickable.
        spantableNoAutofillData.setSpan(
                fromDateSpan,
                0,
                fromAndToDate.indexOf(seperator),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spantableNoAutofillData.setSpan(
                toDateSpan,
                fromAndToDate.indexOf(seperator) + seperator.length(),
                fromAndToDate.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spantableNoAutofillData;
    }

    /**
     * Splits the combined range text at the first separator, the inverse of
     * getFromAndToDateSpannable. It expects the text to contain that separator, and it returns
     * null for SPECIFIC_DATE.
     */
    String getDateInDateRangeFromAndToByType(StartDateType startDateType) {
        String separator = " " + getString(R.string.global_to) + " ";
        String fromAndToDate = binding.includeWorkFilterStartDate.findWorkFilterDateRange.getText().toString();
        switch (startDateType) {
            case FROM_DATE:
                return fromAndToDate.substring(0, fromAndToDate.indexOf(separator));
            case TO_DATE:
                return fromAndToDate.substring(fromAndToDate.indexOf(separator) + separator.length(), fromAndToDate.length());
        }
        return null;
    }

    /**
     * The seek bar's progress is offset by 5 from the distance, so progress 0 is stored as 5. The
     * distance is stored only here, just before RESULT_OK and finish, so every path that closes
     * the screen after Apply passes through this method.
     */
    void finishAndSaveDistance() {
        int progress = binding.includeWorkFilterDistance.findWorkFilterDistanceSeekBar.getSeekBar().getProgress();
        PreferenceProvider.IntegerPrefs.FIND_WORK_DISTANCE_FILTER.put(progress + 5);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Handles the near me option: asks for location permissions or for enabling location when needed,
     * otherwise updates the location and finishes
     */
    void handleNearMeSelected() {
        // The application context is used for the permission checks and the location service
        // lookup.
        Context context = EvdeDorApplication.getInstance();
        // Check to see if location is enabled, when it is not pop up dialog prompting the user to enable it (or no thanks)
        LocationManager lm = (LocationManager) context.getSystemService(LOCATION_SERVICE);

        // User has not given permissions to access either coarse or fine location
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the location permission request
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            // Gps and network location are disabled
        } else if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationDelegate.showEnableLocationDialog();
        } else { // Permissions already granted
            // The delegate takes over from here with this activity as its callback; its
            // doFinishedForLocation call closes the screen.
            locationDelegate.updateLocationAndFinish();
        }
    }

    /**
     * Turns on the same views that disableLocationFilters turns off; the two lists must be kept in
     * step.
     */
    void enableLocationFilters() {
        binding.includeWorkFilterSearchBy.findWorkFilterSearchBy.setEnabled(true);
        binding.includeWorkFilterSearchBy.findWorkFilterSearchByTitle.setEnabled(true);
        binding.includeWorkFilterSearchBy.findWorkFilterProfileAddress.setEnabled(true);
        binding.includeWorkFilterSearchBy.findWorkFilterNearMe.setEnabled(true);
        binding.includeWorkFilterSearchBy.findWorkFilterZipcode.setEnabled(true);
        binding.includeWorkFilterSearchBy.findWorkFilterZipcodeTil.setEnabled(true);
        binding.includeWorkFilterDistance.findWorkFilterDistance.setEnabled(true);
        binding.includeWorkFilterDistance.findWorkFilterDistanceTitle.setEnabled(true);
        binding.includeWorkFilterDistance.findWorkFilterDistanceSeekBar.getSeekBar().setEnabled(true);
        binding.includeWorkFilterDistance.findWorkFilterDistanceMinLabel.setEnabled(true);
        binding.includeWorkFilterDistance.findWorkFilterDistanceMaxLabel.setEnabled(true);
    }

    void disableLocationFilters() {
        binding.includeWorkFilterSearchBy.findWorkFilterSearchBy.setEnabled(false);
        binding.includeWorkFilterSearchBy.findWorkFilterSearchByTitle.setEnabled(false);
        binding.includeWorkFilterSearchBy.findWorkFilterProfileAddress.setEnabled(false);
        binding.includeWorkFilterSearchBy.findWorkFilterNearMe.setEnabled(false);
        binding.includeWorkFilterSearchBy.findWorkFilterZipcode.setEnabled(false);
        binding.includeWorkFilterSearchBy.findWorkFilterZipcodeTil.setEnabled(false);
        binding.includeWorkFilterDistance.findWorkFilterDistance.setEnabled(false);
        binding.includeWorkFilterDistance.findWorkFilterDistanceTitle.setEnabled(false);
        binding.includeWorkFilterDistance.findWorkFilterDistanceSeekBar.getSeekBar().setEnabled(false);
        binding.includeWorkFilterDistance.findWorkFilterDistanceMinLabel.setEnabled(false);
        binding.includeWorkFilterDistance.findWorkFilterDistanceMaxLabel.setEnabled(false);
    }

    /**
     * An empty specific date text means no specific date to saveStartDate and
     * handleHideAllDateViewUIExceptSpecific.
     */
    void resetSpecificDateText() {
        binding.includeWorkFilterStartDate.findWorkFilterSpecificDate.setText("");
    }

    /**
     * The placeholder string doubles as the no-from-date marker that the range click handlers,
     * saveStartDate and updateToDateInDateRangeFromAndTo compare against.
     */
    void resetFromDateText() {
        binding.includeWorkFilterStartDate.findWorkFilterDateRangeFrom.setText(R.string.find_work_filter_from_date);
    }

    /**
     * The placeholder string doubles as the no-to-date marker that the range click handlers,
     * saveStartDate and updateFromDateInDateRangeFromAndTo compare against.
     */
    void resetToDateText() {
        binding.includeWorkFilterStartDate.findWorkFilterDateRangeTo.setText(R.string.find_work_filter_to_date);
    }

    /**
     * Empty combined text means no full range to saveStartDate.
     */
    void resetFromAndToDateText() {
        binding.includeWorkFilterStartDate.findWorkFilterDateRange.setText("");
    }

    /**
     * Opens the picker with this activity as the date listener, preselecting the given day when
     * one is passed. Dismissing it clears currentSelectedDateView. The range uses a no-argument
     * CalendarDay as the lower bound and null as the upper bound, and the class name serves as the
     * fragment tag.
     */
    void showDateChooser(Calendar calendarParam) {
        CalendarDatePickerDialogFragment dialog = new CalendarDatePickerDialogFragment();
        dialog.setOnDateSetListener(this);
        dialog.setOnDismissListener(dialog1 -> currentSelectedDateView = null);
        if (calendarParam != null) {
            dialog.setPreselectedDate(calendarParam.get(Calendar.YEAR), calendarParam.get(Calendar.MONTH), calendarParam.get(Calendar.DAY_OF_MONTH));
        }
        dialog.setDateRange(new MonthAdapter.CalendarDay(), null);
        dialog.show(getSupportFragmentManager(), CalendarDatePickerDialogFragment.class.getName());
    }

    /**
     * Inflates the reset item before the base class adds to the menu; returning true lets the menu
     * show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_find_work_filter_menu, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        final int menuId = menuItem.getItemId();

        // Resetting changes only the views; nothing is stored until Apply.
        if (menuId == R.id.find_work_card_reset) {
            // -1 marks both dates as not selected
            initUIWithValues(PreferenceProvider.LocationFilter.values()[DEFAULT_LOCATION_OPTION], 65, DEFAULT_SORT_FOR_FEED, null, -1L, -1L);
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 is the enable location request
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // The user enabled location, so the near-me flow carries on through the delegate.
                locationDelegate.updateLocationAndFinish();
            } else if (resultCode == RESULT_CANCELED) {
                // Cancelled: the spinner shown by onApplyClicked is hidden and the screen stays
                // open.
                hideLoadingForLocation();
            }
        }
    }

    /**
     * Request code 1 is the one handleNearMeSelected uses, so its result goes to the delegate;
     * other codes go to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                locationDelegate.handleLocationPermissionResult(requestCode, permissions, grantResults);
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Called when the delegate's location flow is done; it stores the distance and closes with
     * RESULT_OK.
     */
    @Override
    public void doFinishedForLocation() {
        finishAndSaveDistance();
    }

    @Override
    public void hideLoadingForLocation() {
        binding.loadingSpinner.hideLoadingView();
    }

    /**
     * Shown by the near-me and zip code branches while they wait; hideLoadingForLocation removes
     * it when they stop without closing the screen.
     */
    public void showLoadingForLocation() {
        binding.loadingSpinner.showLoadingView();
    }

    /**
     * Button taps from the confirmation dialog are handed to the delegate unchanged, with their
     * request code.
     */
    @Override
    public void onPositiveClicked(int requestCode) {
        locationDelegate.onPositiveClicked(requestCode);
    }

    @Override
    public void onNegativeClicked(int requestCode) {
        locationDelegate.onNegativeClicked(requestCode);
    }

    /**
     * Formats the picked day and sends it to the view chosen before the picker opened. A plain
     * view (specific date, From or To label) just takes the text. The combined view gets the
     * matching half replaced and is shown, and the separate labels return to placeholders and are
     * hidden. The target is cleared at the end, so a later pick needs a new choice.
     */
    @Override
    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
        String dateString = FormatUtils.findWorkFilterDateFormatFromCalendar(year, monthOfYear, dayOfMonth);
        if (currentSelectedDateView != binding.includeWorkFilterStartDate.findWorkFilterDateRange) {
            currentSelectedDateView.setText(dateString);
            // The specific view may still be hidden by handleHideAllDateViewUIExceptSpecific, so
            // it is shown once it holds a date.
            if (currentSelectedDateView == binding.includeWorkFilterStartDate.findWorkFilterSpecificDate) {
                currentSelectedDateView.setVisibility(View.VISIBLE);
            }
        } else {
            switch (currentSelectedStartDateType) {
                case FROM_DATE:
                    updateFromDateInDateRangeFromAndTo(dateString);
                    break;
                case TO_DATE:
                    updateToDateInDateRangeFromAndTo(dateString);
                    break;
            }
            binding.includeWorkFilterStartDate.findWorkFilterDateRange.setVisibility(View.VISIBLE);
            // With the labels back on their placeholders, later edits through the spans or the
            // update methods read both halves from the combined text.
            resetFromDateText();
            resetToDateText();
            binding.includeWorkFilterStartDate.findWorkFilterDateRangeFrom.setVisibility(View.GONE);
            binding.includeWorkFilterStartDate.findWorkFilterDateRangeTo.setVisibility(View.GONE);
        }
        currentSelectedDateView = null;
    }

    /**
     * The three location options are separate check controls, kept mutually exclusive by these
     * listeners: checking one unchecks the other two. Choosing near me or profile address also
     * clears the zip field's focus and error, and focusing the field checks the zip code option.
     */
    private void initLocationRadioButtons() {
        binding.includeWorkFilterSearchBy.findWorkFilterNearMe.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.includeWorkFilterSearchBy.findWorkFilterProfileAddress.setChecked(false);
                binding.includeWorkFilterSearchBy.findWorkFilterZipcode.setChecked(false);
                binding.includeWorkFilterSearchBy.findWorkFilterZipcodeTil.clearFocus();
                binding.includeWorkFilterSearchBy.findWorkFilterZipcodeTil.setError(null);
            }
        });

        binding.includeWorkFilterSearchBy.findWorkFilterProfileAddress.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.includeWorkFilterSearchBy.findWorkFilterNearMe.setChecked(false);
                binding.includeWorkFilterSearchBy.findWorkFilterZipcode.setChecked(false);
                binding.includeWorkFilterSearchBy.findWorkFilterZipcodeTil.clearFocus();
                binding.includeWorkFilterSearchBy.findWorkFilterZipcodeTil.setError(null);
            }
        });

        binding.includeWorkFilterSearchBy.findWorkFilterZipcode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.includeWorkFilterSearchBy.findWorkFilterNearMe.setChecked(false);
                binding.includeWorkFilterSearchBy.findWorkFilterProfileAddress.setChecked(false);
                binding.includeWorkFilterSearchBy.findWorkFilterZipcodeTil.requestFocus();
            }
        });

        // Typing into the field therefore selects zip code, and checking it fires the zip
        // listener, which unchecks the other two options.
        binding.includeWorkFilterSearchBy.findWorkFilterZipcodeTil.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.includeWorkFilterSearchBy.findWorkFilterZipcode.setChecked(true);
            }
        });
    }

    /**
     * Geocodes the zip code, saves its coordinates and finishes, or shows an error.
     */
    private void reverseGeocodeLocation(String postalCode) {
        // Request reverse geocoded info and update UI accordingly
        zipCodeSubscription = locationHandler.getAddressFromZipCode(this, postalCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addresses -> {
                    // Only the first address is used. The code, its latitude and longitude as
                    // strings, and the zip location filter are stored only on success, so an empty
                    // or failed lookup leaves the earlier zip code preferences in place.
                    if (addresses != null && addresses.size() > 0) {
                        Address fromLocation = addresses.get(0);
                        PreferenceProvider.StringPrefs.FILTER_ZIPCODE.put(postalCode);
                        PreferenceProvider.StringPrefs.FILTER_ZIPCODE_LATITUDE.put(String.valueOf(fromLocation.getLatitude()));
                        PreferenceProvider.StringPrefs.FILTER_ZIPCODE_LONGITUDE.put(String.valueOf(fromLocation.getLongitude()));
                        PreferenceProvider.IntegerPrefs.FIND_WORK_LOCATION_FILTER.put(PreferenceProvider.LocationFilter.NEAR_ZIPCODE.ordinal());
                        Timber.d("Reverse geocode lat/long: %f, %f", fromLocation.getLatitude(), fromLocation.getLongitude());
                        finishAndSaveDistance();
                    } else {
                        Timber.d("Reverse geocode returned no addresses");
                        // No match: the spinner goes away and the field shows the invalid zip
                        // error, leaving the screen open for a correction.
                        hideLoadingForLocation();
                        binding.includeWorkFilterSearchBy.findWorkFilterZipcodeTil.setError(getString(R.string.find_work_filter_zip_postal_invalid));
                    }
                }, throwable -> {
                    // A failed lookup hides the spinner and shows a toast; nothing is stored and
                    // the screen stays open.
                    hideLoadingForLocation();
                    Timber.e(throwable, "Reverse geocode failed");
                    Toast.makeText(this, getString(R.string.find_work_action_failed), Toast.LENGTH_LONG).show();
                });
    }

    /**
     * Blank or whitespace-only input gets the required-field error without a lookup. Otherwise any
     * old error is cleared and the trimmed code is geocoded while the spinner shows.
     */
    private void handleNearZipCode() {
        if (TextUtils.isEmpty(binding.includeWorkFilterSearchBy.findWorkFilterZipcodeTil.getText().toString().trim())) {
            binding.includeWorkFilterSearchBy.findWorkFilterZipcodeTil.setError(getString(R.string.find_work_filter_zip_postal_error));
        } else {
            showLoadingForLocation();
            binding.includeWorkFilterSearchBy.findWorkFilterZipcodeTil.setError(null);
            reverseGeocodeLocation(binding.includeWorkFilterSearchBy.findWorkFilterZipcodeTil.getText().toString().trim());
        }
    }

}
