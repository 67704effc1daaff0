package com.evdedor.android.utils;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.util.Pair;

import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.R;
import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.assignments.model.CheckInOutPair;
import com.evdedor.android.assignments.model.Location;
import com.evdedor.android.assignments.model.Message;
import com.evdedor.android.assignments.model.Milestones;
import com.evdedor.android.assignments.model.Payment;
import com.evdedor.android.assignments.model.PhoneNumber;
import com.evdedor.android.assignments.model.Pricing;
import com.evdedor.android.assignments.model.Schedule;
import com.evdedor.android.assignments.model.Shipment;
import com.evdedor.android.funds.model.Account;
import com.evdedor.android.profile.model.Country;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text formatting for money, dates, numbers and addresses. Money and dates follow the device
 * locale; dates are shown in the device time zone.
 */
public class FormatUtils {

    public static final int PER_UNIT_DEFAULT_MIN_FRACTION_DIGITS = 2;
    public static final int PER_UNIT_DEFAULT_MAX_FRACTION_DIGITS = 3;

    private static final String RESCHEDULE_DATE_PATTERN = "EEE, MMM d, yyyy";
    private static final String RESCHEDULE_TIME_PATTERN = "h:mm a";
    private static final String SHORT_DATE_PATTERN = "MM/dd/yyyy";
    private static final String DATE_PATTERN = "MMM d, yyyy";
    private static final String DATE_TIME_PATTERN = "MMM d, yyyy h:mm a";

    /**
     * The time of day a parsed filter date is moved to.
     */
    public enum Time {
        NONE,
        MID_NIGHT,
        END_OF_DAY
    }

    // ---------------------------------------------------------------------------------------------
    // Money and numbers

    public static String localizedCurrencyString(@Nullable BigDecimal amount) {
        if (amount == null) {
            return "";
        }
        return NumberFormat.getCurrencyInstance(Locale.getDefault()).format(amount);
    }

    public static String localizedCurrencyString(@Nullable BigDecimal amount, int minFractionDigits, int maxFractionDigits) {
        if (amount == null) {
            return "";
        }
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        format.setMinimumFractionDigits(minFractionDigits);
        format.setMaximumFractionDigits(maxFractionDigits);
        return format.format(amount);
    }

    public static String localizedCurrencyStringWithNoSymbol(@Nullable BigDecimal amount) {
        return localizedCurrencyStringWithNoSymbolCustomDecimals(amount, 2, 2);
    }

    public static String localizedCurrencyStringWithNoSymbolCustomDecimals(@Nullable BigDecimal amount, int minFractionDigits, int maxFractionDigits) {
        if (amount == null) {
            return "";
        }
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        format.setMinimumFractionDigits(minFractionDigits);
        format.setMaximumFractionDigits(maxFractionDigits);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(amount);
    }

    public static String localizedCurrencyStringWithAddition(@Nullable BigDecimal amount) {
        return "+ " + localizedCurrencyString(amount == null ? null : amount.abs());
    }

    public static String localizedCurrencyStringWithSubtract(@Nullable BigDecimal amount) {
        return "- " + localizedCurrencyString(amount == null ? null : amount.abs());
    }

    /**
     * The value is a percentage already: 5 gives "5%", 2.5 gives "2.5%".
     */
    public static String formatPercent(@Nullable Number percent) {
        if (percent == null) {
            return "";
        }
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        format.setMaximumFractionDigits(2);
        return format.format(percent) + "%";
    }

    public static String formatToOneDecmial(@Nullable Number value) {
        if (value == null) {
            return "";
        }
        return String.format(Locale.getDefault(), "%.1f", value.doubleValue());
    }

    /**
     * Keeps only digits and the decimal point, e.g. "$1,234.50" gives 1234.50. Null when nothing
     * numeric is left.
     */
    public static BigDecimal bigDecimalFromPriceString(@Nullable String price) {
        if (price == null) {
            return null;
        }
        String digits = price.replaceAll("[^0-9.]", "");
        if (digits.isEmpty() || digits.equals(".")) {
            return null;
        }
        return new BigDecimal(digits);
    }

    /**
     * Reads back text written by localizedCurrencyString. Null when it cannot be parsed.
     */
    public static BigDecimal getBigDecimalFromLocalizedCurrencyString(@Nullable String currency) {
        if (currency == null) {
            return null;
        }
        try {
            Number number = NumberFormat.getCurrencyInstance(Locale.getDefault()).parse(currency.trim());
            return new BigDecimal(number.toString());
        } catch (ParseException e) {
            return bigDecimalFromPriceString(currency);
        }
    }

    private static String formatNumber(@Nullable BigDecimal value) {
        if (value == null) {
            return "0";
        }
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        format.setMaximumFractionDigits(2);
        return format.format(value);
    }

    // ---------------------------------------------------------------------------------------------
    // Budget labels

    public static String getLoggedHoursLabel(@Nullable BigDecimal rate, @Nullable BigDecimal hours, PriceTag priceTag) {
        String hoursText = getPluralizedHoursString(hours);
        switch (priceTag) {
            case PAYMENT_EXPLANATION:
            case BLENDED_PAYMENT_EXPLANATION:
                return hoursText;
            default:
                if (rate == null) {
                    return hoursText;
                }
                return localizedCurrencyString(rate) + " x " + hoursText;
        }
    }

    public static String getFormattedUnitPriceLabel(Context context, @Nullable BigDecimal perUnit, @Nullable BigDecimal maxUnits) {
        String unitsText = getPluralizedUnitString(maxUnits);
        if (perUnit == null) {
            return unitsText;
        }
        return localizedCurrencyString(perUnit, PER_UNIT_DEFAULT_MIN_FRACTION_DIGITS, PER_UNIT_DEFAULT_MAX_FRACTION_DIGITS) + " x " + unitsText;
    }

    public static String getPluralizedUnitString(@Nullable BigDecimal units) {
        return EvdeDorApplication.getInstance().getResources()
                .getQuantityString(R.plurals.units, quantityOf(units), formatNumber(units));
    }

    private static String getPluralizedHoursString(@Nullable BigDecimal hours) {
        return EvdeDorApplication.getInstance().getResources()
                .getQuantityString(R.plurals.hours, quantityOf(hours), formatNumber(hours));
    }

    private static int quantityOf(@Nullable BigDecimal value) {
        return value != null && value.compareTo(BigDecimal.ONE) == 0 ? 1 : 2;
    }

    /**
     * The string resource takes the rate and the hours, e.g. "%1$s per hour up to %2$s".
     */
    public static String formatCompletePerHourBudgetedLabel(@StringRes int stringRes, @Nullable BigDecimal price, long maxHoursInMillis) {
        BigDecimal hours = new BigDecimal(maxHoursInMillis).divide(new BigDecimal(DateUtils.HOUR_IN_MILLIS), 2, RoundingMode.HALF_UP).stripTrailingZeros();
        return String.format(EvdeDorApplication.getInstance().getString(stringRes), localizedCurrencyString(price), getPluralizedHoursString(hours));
    }

    public static String formatCompletePerUnitBudgetedLabel(@Nullable BigDecimal perUnitPrice, @Nullable BigDecimal maxUnits, boolean increased) {
        String label = localizedCurrencyString(perUnitPrice, PER_UNIT_DEFAULT_MIN_FRACTION_DIGITS, PER_UNIT_DEFAULT_MAX_FRACTION_DIGITS)
                + " x " + getPluralizedUnitString(maxUnits);
        return increased ? label + " *" : label;
    }

    /**
     * Whole hours and minutes, e.g. "2h 05m".
     */
    public static String formatCompleteHoursLoggedLabel(long timeOnJobInMillis) {
        return formatDuration(timeOnJobInMillis);
    }

    private static String formatDuration(long millis) {
        long totalMinutes = millis / DateUtils.MINUTE_IN_MILLIS;
        return String.format(Locale.getDefault(), "%dh %02dm", totalMinutes / 60, totalMinutes % 60);
    }

    /**
     * The current budget as HTML, e.g. "<b>$200.00</b> ($25.00 x 8 hours)".
     */
    public static String budgetBreakDownFormat(@Nullable Pricing pricing) {
        if (pricing == null) {
            return "";
        }
        BigDecimal total = PricingUtils.calculateTotalBudget(pricing);
        StringBuilder builder = new StringBuilder();
        builder.append("<b>").append(localizedCurrencyString(total)).append("</b>");
        switch (pricing.getPricingType()) {
            case PER_HOUR:
                builder.append(" (").append(getLoggedHoursLabel(pricing.getPerHour(), pricing.getMaxHours(), PriceTag.PER_HOUR)).append(")");
                break;
            case PER_UNIT:
                builder.append(" (").append(getFormattedUnitPriceLabel(EvdeDorApplication.getInstance(), pricing.getPerUnit(), pricing.getMaxUnits())).append(")");
                break;
            case BLENDED_PER_HOUR:
                builder.append(" (").append(getLoggedHoursLabel(pricing.getBlendedPerHour(), pricing.getInitialHours(), PriceTag.PER_HOUR))
                        .append(" + ").append(getLoggedHoursLabel(pricing.getPerAdditionalHour(), pricing.getMaxAdditionalHours(), PriceTag.PER_HOUR)).append(")");
                break;
            default:
                break;
        }
        return builder.toString();
    }

    /**
     * Payment terms of the assignment, or null when it has none.
     */
    public static String budgetTermsFormat(@Nullable Assignment assignment) {
        if (assignment == null || assignment.getPayment() == null || assignment.getPayment().getPaymentTermsDays() == null) {
            return null;
        }
        return String.format(EvdeDorApplication.getInstance().getString(R.string.assignment_details_payment_terms_message),
                assignment.getPayment().getPaymentTermsDays());
    }

    /**
     * Empty unless the assignment is paid outside the platform.
     */
    public static String formatOffPlatformPaymentForApply(@Nullable Assignment assignment) {
        if (assignment == null || assignment.getPricing() == null || !Boolean.TRUE.equals(assignment.getPricing().getOfflinePayment())) {
            return "";
        }
        String companyName = assignment.getCompany() != null ? assignment.getCompany().getName() : null;
        return offPlatformText(companyName);
    }

    public static CharSequence formatOffPlatformPaymentForCompleteToSpanned(boolean offPlatform, @Nullable String companyName) {
        if (!offPlatform) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(offPlatformText(companyName));
        builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private static String offPlatformText(@Nullable String companyName) {
        String text = EvdeDorApplication.getInstance().getString(R.string.assignment_details_summary_off_platform_payment);
        return TextUtils.isEmpty(companyName) ? text : text + " (" + companyName + ")";
    }

    public static String formatBudgetTypesSetToBarSeparatedStringsUrlEncoded(@Nullable Set<String> budgetTypes) {
        if (budgetTypes == null || budgetTypes.isEmpty()) {
            return null;
        }
        try {
            return URLEncoder.encode(TextUtils.join("|", budgetTypes), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Dates

    private static String format(String pattern, @Nullable Long millis) {
        if (millis == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatLastUpdatedDate(@Nullable Date date) {
        if (date == null) {
            return "";
        }
        return "Last updated " + format("MMM d, h:mm a", date);
    }

    public static String shortDateFormat(long millis) {
        return format(SHORT_DATE_PATTERN, millis);
    }

    public static String fullDateFormat(@Nullable Long millis) {
        return format("EEEE, MMMM d, yyyy h:mm a", millis);
    }

    public static String dayOfWeekMonthDayYearFormat(@Nullable Long millis) {
        return format(RESCHEDULE_DATE_PATTERN, millis);
    }

    public static String formatTime(@Nullable Long millis) {
        return format(RESCHEDULE_TIME_PATTERN, millis);
    }

    public static String formatScheduleDate(@Nullable Long millis) {
        return format(DATE_TIME_PATTERN, millis);
    }

    public static String assignmentCardFindWorkDateFormat(@Nullable Long millis) {
        return format("EEE, MMM d · h:mm a", millis);
    }

    /**
     * Relative posting time, e.g. "Posted 3 hours ago".
     */
    public static String assignmentCardPostedDateFormat(@Nullable Long postedMillis, long nowMillis) {
        if (postedMillis == null) {
            return "";
        }
        return "Posted " + DateUtils.getRelativeTimeSpanString(postedMillis, nowMillis, DateUtils.MINUTE_IN_MILLIS);
    }

    public static String formatNotificationPostedTime(@Nullable String postedTime, long nowMillis) {
        if (TextUtils.isEmpty(postedTime)) {
            return "";
        }
        Long millis = null;
        try {
            millis = Long.parseLong(postedTime);
        } catch (NumberFormatException e) {
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            iso.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            try {
                millis = iso.parse(postedTime).getTime();
            } catch (ParseException ignored) {
                return postedTime;
            }
        }
        return DateUtils.getRelativeTimeSpanString(millis, nowMillis, DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static String formatAssignmentCardDate(@Nullable Long start) {
        return format(DATE_TIME_PATTERN, start);
    }

    public static String formatAssignmentCardDate(@Nullable Long windowBegin, @Nullable Long windowEnd) {
        return dateRange(windowBegin, windowEnd);
    }

    private static String dateRange(@Nullable Long begin, @Nullable Long end) {
        if (end == null) {
            return format(DATE_TIME_PATTERN, begin);
        }
        if (begin == null) {
            return format(DATE_TIME_PATTERN, end);
        }
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(begin);
        Calendar e = Calendar.getInstance();
        e.setTimeInMillis(end);
        if (b.get(Calendar.YEAR) == e.get(Calendar.YEAR) && b.get(Calendar.DAY_OF_YEAR) == e.get(Calendar.DAY_OF_YEAR)) {
            return format(DATE_TIME_PATTERN, begin) + " - " + format(RESCHEDULE_TIME_PATTERN, end);
        }
        return format(DATE_TIME_PATTERN, begin) + " - " + format(DATE_TIME_PATTERN, end);
    }

    public static String formatAssignmentCardConfirmDate(@Nullable Long confirmWindowEnd) {
        return "Confirm by " + format(DATE_TIME_PATTERN, confirmWindowEnd);
    }

    public static String formatAssignmentCardCompletedDate(@Nullable Long completed) {
        return "Completed " + format(DATE_PATTERN, completed);
    }

    public static String formatAssignmentCardDueDate(@Nullable Long due) {
        return "Due " + format(DATE_PATTERN, due);
    }

    public static String formatAssignmentCardPaymentPaid(@Nullable Long paid) {
        return "Paid " + format(DATE_PATTERN, paid);
    }

    public static String formatAssignmentDetailsConfirmByCaption(@Nullable Long confirmWindowEnd) {
        return "Confirm by " + format(DATE_TIME_PATTERN, confirmWindowEnd);
    }

    public static String formatAssignmentDetailsTooEarlyConfirmCaption(@Nullable Long confirmWindowStart, @Nullable Long confirmWindowEnd) {
        return "Confirm between " + format(DATE_TIME_PATTERN, confirmWindowStart) + " and " + format(DATE_TIME_PATTERN, confirmWindowEnd);
    }

    public static String formatAssignmentDetailsInvoicedCaption(@Nullable Long dueDate) {
        return "Payment due " + format(DATE_PATTERN, dueDate);
    }

    public static String formatAssignmentDetailsPaidCaption(@Nullable Long paidDate) {
        return "Paid on " + format(DATE_PATTERN, paidDate);
    }

    public static String formatAssignmentDetailsPaidViaFastFundsCaption(@Nullable Long fastFundedDate) {
        return "Paid via FastFunds on " + format(DATE_PATTERN, fastFundedDate);
    }

    public static String formatFF2PaidDate(@Nullable Long fastFundedDate) {
        return format(DATE_PATTERN, fastFundedDate);
    }

    public static String formatStartDate(@Nullable Schedule schedule) {
        if (schedule == null) {
            return "";
        }
        if (schedule.getResolvedStart() != null) {
            return format(DATE_TIME_PATTERN, schedule.getResolvedStart());
        }
        return dateRange(schedule.getResolvedWindowBegin(), schedule.getResolvedWindowEnd());
    }

    public static String formatDueDate(@Nullable Schedule schedule) {
        if (schedule == null) {
            return "";
        }
        Long end = schedule.getResolvedWindowEnd() != null ? schedule.getResolvedWindowEnd() : schedule.getResolvedStart();
        return "Due " + format(DATE_TIME_PATTERN, end);
    }

    public static String formatPaidDate(@Nullable Payment payment) {
        if (payment == null || payment.getPaidDate() == null) {
            return "";
        }
        return "Paid " + format(DATE_PATTERN, payment.getPaidDate());
    }

    public static String formatCompletedDate(@Nullable Milestones milestones) {
        if (milestones == null || milestones.getCompletedDate() == null) {
            return "";
        }
        return "Completed " + format(DATE_PATTERN, milestones.getCompletedDate());
    }

    public static String assignmentDetailsSummaryDateFormat(@Nullable Long start, @Nullable Long end) {
        return dateRange(start, end);
    }

    /**
     * The resolved schedule of Schedule.getResolvedSchedule(): first the start, second the end or null.
     */
    public static String assignmentDetailsSummaryDateFormat(Pair<Long, Long> resolvedSchedule) {
        return assignmentDetailsSummaryDateFormat(resolvedSchedule.first, resolvedSchedule.second);
    }

    /**
     * A multi-day assignment runs every day from the first to the last date, at the window's hours.
     */
    public static String assignmentDetailsSummaryDateFormatMultipleDay(@Nullable Long windowBegin, @Nullable Long windowEnd, boolean isMultiDayExtra) {
        String range = format(DATE_PATTERN, windowBegin) + " - " + format(DATE_PATTERN, windowEnd)
                + ", " + format(RESCHEDULE_TIME_PATTERN, windowBegin) + " - " + format(RESCHEDULE_TIME_PATTERN, windowEnd);
        return isMultiDayExtra ? range + " (daily)" : range;
    }

    public static String assignmentDetailsOfferExpiresFormat(@Nullable Long expiresOn) {
        return "Offer expires " + format(DATE_TIME_PATTERN, expiresOn);
    }

    public static String assignmentDetailsOfferedTimeWindowFormat(@Nullable Schedule schedule) {
        if (schedule == null) {
            return "";
        }
        return schedule.getResolvedStart() != null
                ? format(DATE_TIME_PATTERN, schedule.getResolvedStart())
                : dateRange(schedule.getResolvedWindowBegin(), schedule.getResolvedWindowEnd());
    }

    public static String assignmentDetailsNotesFormat(@Nullable Message message) {
        if (message == null) {
            return "";
        }
        return message.getMessage() != null ? message.getMessage() : (message.getText() != null ? message.getText() : "");
    }

    public static String formatBackgroundCheckDate(@Nullable Long millis) {
        return format(DATE_PATTERN, millis);
    }

    public static String formatPendingWithdrawalDate(@Nullable Long millis) {
        return format(DATE_PATTERN, millis);
    }

    public static String formatPaymentCardDueDate(@Nullable Long dueDate, @StringRes int stringRes) {
        return String.format(EvdeDorApplication.getInstance().getString(stringRes), format(DATE_PATTERN, dueDate));
    }

    public static String formatTaxInfoDate(long millis) {
        return format(SHORT_DATE_PATTERN, millis);
    }

    public static String formatTaxInfoStatusDate(@Nullable Long millis) {
        return format(DATE_PATTERN, millis);
    }

    public static String formatDeliverableActionDate(@Nullable Long millis) {
        return format(DATE_TIME_PATTERN, millis);
    }

    public static String formatDeliverableName(Date date) {
        return format("yyyyMMdd_HHmmss", date);
    }

    public static String formatDeliverableRequirementBeforeDeadline(@Nullable Integer hoursToComplete) {
        int hours = hoursToComplete == null ? 0 : hoursToComplete;
        return "Deliverables are due " + hours + (hours == 1 ? " hour" : " hours") + " after the start time";
    }

    public static String formatDeliverableRequirementDeadline(int hoursLeft) {
        if (hoursLeft < 0) {
            return "Deliverables were due " + (-hoursLeft) + (hoursLeft == -1 ? " hour" : " hours") + " ago";
        }
        return "Deliverables due in " + hoursLeft + (hoursLeft == 1 ? " hour" : " hours");
    }

    /**
     * Total checked-in time of the completed pairs, e.g. "3h 20m".
     */
    public static String assignmentCardTimeOnJobFormat(@Nullable List<CheckInOutPair> pairs) {
        return formatDuration(TimeUtils.getTimeOnJobFromCheckInOutInMillis(pairs));
    }

    /**
     * One line per pair: "check in - check out".
     */
    public static String formatCheckInOutPairAsListing(@Nullable List<CheckInOutPair> pairs) {
        List<String> lines = new ArrayList<>();
        if (pairs != null) {
            for (CheckInOutPair pair : pairs) {
                String in = pair.getCheckIn() != null ? format(DATE_TIME_PATTERN, pair.getCheckIn().getTimestamp()) : "";
                String out = pair.getCheckOut() != null ? format(DATE_TIME_PATTERN, pair.getCheckOut().getTimestamp()) : "";
                lines.add(in + " - " + out);
            }
        }
        return TextUtils.join("\n", lines);
    }

    // Reschedule: the date, time and date-time texts below are read back by the parsers.

    public static String formatRescheduleDate(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, monthOfYear, dayOfMonth);
        return format(RESCHEDULE_DATE_PATTERN, calendar.getTime());
    }

    public static String formatRescheduleTime(int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        return format(RESCHEDULE_TIME_PATTERN, calendar.getTime());
    }

    public static String formatRescheduleDateTime(long millis) {
        return format(RESCHEDULE_DATE_PATTERN + " " + RESCHEDULE_TIME_PATTERN, millis);
    }

    public static String formatRescheduleNotificationTimeDate(Schedule schedule) {
        if (schedule.getResolvedStart() != null) {
            return formatRescheduleDateTime(schedule.getResolvedStart());
        }
        return dateRange(schedule.getResolvedWindowBegin(), schedule.getResolvedWindowEnd());
    }

    /**
     * Null when the text is not a formatRescheduleDateTime text.
     */
    public static Long getRescheduleMillsFromString(@Nullable String text) {
        Date date = parse(RESCHEDULE_DATE_PATTERN + " " + RESCHEDULE_TIME_PATTERN, text);
        return date == null ? null : date.getTime();
    }

    public static Calendar getRescheduleDateFromString(@Nullable String text) {
        return toCalendar(parse(RESCHEDULE_DATE_PATTERN, text));
    }

    public static Calendar getRescheduleTimeFromString(@Nullable String text) {
        return toCalendar(parse(RESCHEDULE_TIME_PATTERN, text));
    }

    /**
     * Joins a formatRescheduleDate text and a formatRescheduleTime text. Null when either does not
     * parse.
     */
    public static Long getTimestampFromDateAndTime(@Nullable String dateText, @Nullable String timeText) {
        Calendar date = getRescheduleDateFromString(dateText);
        Calendar time = getRescheduleTimeFromString(timeText);
        if (date == null || time == null) {
            return null;
        }
        date.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
        date.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        return date.getTimeInMillis();
    }

    private static Date parse(String pattern, @Nullable String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static Calendar toCalendar(@Nullable Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    // Find work filter dates, in the shortDateFormat form.

    public static String findWorkFilterDateFormatFromCalendar(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, monthOfYear, dayOfMonth);
        return format(SHORT_DATE_PATTERN, calendar.getTime());
    }

    /**
     * Text that does not parse gives today. MID_NIGHT moves to 00:00:00.000 and END_OF_DAY to
     * 23:59:59.999 of that day.
     */
    public static Calendar getFindWorkFilterDateFromString(@Nullable String text, Time time) {
        Calendar calendar = toCalendar(parse(SHORT_DATE_PATTERN, text));
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        switch (time) {
            case MID_NIGHT:
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                break;
            case END_OF_DAY:
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MILLISECOND, 999);
                break;
            default:
                break;
        }
        return calendar;
    }

    // Date of birth: shown as MM/dd/yyyy, sent as yyyy-MM-dd.

    public static String formatDateOfBirthString(int year, int month, int day) {
        return findWorkFilterDateFormatFromCalendar(year, month, day);
    }

    public static String formatDateOfBirthReadableToRequestScreening(@Nullable String text) {
        Date date = parse(SHORT_DATE_PATTERN, text);
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    public static Long formatDateOfBirthStringToLong(@Nullable String text) {
        Date date = parse(SHORT_DATE_PATTERN, text);
        return date == null ? null : date.getTime();
    }

    public static String getWelcomeStringForTimeOfDay() {
        switch (TimeUtils.getPartOfDayNow(Calendar.getInstance())) {
            case MORNING:
                return "Good morning";
            case AFTERNOON:
                return "Good afternoon";
            default:
                return "Good evening";
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Addresses, companies, accounts

    public static String assignmentCardLocationFormat(@Nullable String city, @Nullable String state) {
        if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(state)) {
            return city + ", " + state;
        }
        return !TextUtils.isEmpty(city) ? city : (state != null ? state : "");
    }

    public static String assignmentCardLocationFormat(@Nullable Location location) {
        return location == null ? "" : assignmentCardLocationFormat(location.getCity(), location.getState());
    }

    /**
     * Street lines, then "city, state postal code", then the country, one per line.
     */
    public static String assignmentDetailsSummaryAddressFormat(@Nullable Location location) {
        if (location == null) {
            return "";
        }
        List<String> lines = new ArrayList<>();
        if (!TextUtils.isEmpty(location.getAddress1())) {
            lines.add(location.getAddress1());
        }
        if (!TextUtils.isEmpty(location.getAddress2())) {
            lines.add(location.getAddress2());
        }
        String cityState = assignmentCardLocationFormat(location.getCity(), location.getState());
        if (!TextUtils.isEmpty(location.getPostalCode())) {
            cityState = cityState.isEmpty() ? location.getPostalCode() : cityState + " " + location.getPostalCode();
        }
        if (!cityState.isEmpty()) {
            lines.add(cityState);
        }
        if (!TextUtils.isEmpty(location.getCountry())) {
            lines.add(location.getCountry());
        }
        return TextUtils.join("\n", lines);
    }

    public static String assignmentDetailsSummaryClientFormat(@Nullable Assignment assignment) {
        if (assignment == null) {
            return "";
        }
        if (assignment.getClientCompany() != null && !TextUtils.isEmpty(assignment.getClientCompany().getName())) {
            return assignment.getClientCompany().getName();
        }
        return assignment.getCompany() != null && assignment.getCompany().getName() != null ? assignment.getCompany().getName() : "";
    }

    @Nullable
    private static Shipment findShipment(boolean sentTo, @Nullable Assignment assignment) {
        if (assignment == null || assignment.getShipments() == null) {
            return null;
        }
        for (Shipment shipment : assignment.getShipments()) {
            if (sentTo != Boolean.TRUE.equals(shipment.getReturnShipment())) {
                return shipment;
            }
        }
        return null;
    }

    /**
     * The parts sent to the worker (sentTo) or to be returned, one per line. Null when there are
     * none.
     */
    public static String assignmentDetailsPartsFormat(boolean sentTo, @Nullable Assignment assignment) {
        if (assignment == null || assignment.getShipments() == null) {
            return null;
        }
        List<String> lines = new ArrayList<>();
        for (Shipment shipment : assignment.getShipments()) {
            if (sentTo == Boolean.TRUE.equals(shipment.getReturnShipment())) {
                continue;
            }
            StringBuilder line = new StringBuilder();
            if (shipment.getName() != null) {
                line.append(shipment.getName());
            }
            if (!TextUtils.isEmpty(shipment.getNumber())) {
                line.append(" #").append(shipment.getNumber());
            }
            if (!TextUtils.isEmpty(shipment.getTrackingNumber())) {
                line.append(" (").append(shipment.getShippingProvider() != null ? shipment.getShippingProvider() + " " : "")
                        .append(shipment.getTrackingNumber()).append(")");
            }
            lines.add(line.toString().trim());
        }
        return lines.isEmpty() ? null : TextUtils.join("\n", lines);
    }

    public static String assignmentDetailsPartsAddressFormat(boolean sentTo, @Nullable Assignment assignment) {
        Shipment shipment = findShipment(sentTo, assignment);
        if (shipment == null || shipment.getShippingAddress() == null) {
            return null;
        }
        return assignmentDetailsSummaryAddressFormat(shipment.getShippingAddress());
    }

    public static String formatPaymentAccountDetailsBank(Account account) {
        String number = account.getAccountNumber();
        String lastDigits = number == null ? "" : number.substring(Math.max(0, number.length() - 4));
        String bank = account.getBankName() != null ? account.getBankName() : (account.getName() != null ? account.getName() : "");
        return lastDigits.isEmpty() ? bank : bank + " ••••" + lastDigits;
    }

    public static String formatPaymentAccountDetailsPaypalOrVisa(Account account) {
        if (!TextUtils.isEmpty(account.getName())) {
            return account.getName();
        }
        return account.getAccountNumber() != null ? account.getAccountNumber() : "";
    }

    public static String getFormattedDialogCountryCode(Country country) {
        return country.getName() + " (" + formatCountryCode(country.getCountryCode()) + ")";
    }

    // ---------------------------------------------------------------------------------------------
    // Phone numbers and tax numbers

    public static String normalizeNumber(@Nullable String number) {
        return number == null ? "" : number.replaceAll("[^0-9]", "");
    }

    public static String normalizeCountryCode(@Nullable String countryCode) {
        return normalizeNumber(countryCode);
    }

    /**
     * "+1" for "1"; empty when there are no digits.
     */
    public static String formatCountryCode(@Nullable String countryCode) {
        String digits = normalizeNumber(countryCode);
        return digits.isEmpty() ? "" : "+" + digits;
    }

    /**
     * Ten digits become "(555) 010-0100"; other lengths are returned as given.
     */
    public static String formatPhoneNumber(@Nullable String number) {
        if (number == null) {
            return "";
        }
        String digits = normalizeNumber(number);
        if (digits.length() == 11 && digits.startsWith("1")) {
            digits = digits.substring(1);
        }
        if (digits.length() == 10) {
            return "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6);
        }
        return number;
    }

    public static String assignmentDetailsPhoneNumberFormat(@Nullable PhoneNumber phoneNumber) {
        if (phoneNumber == null) {
            return "";
        }
        String number = phoneNumber.getFormmattedPhoneNumberCountryCode();
        if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(phoneNumber.getExtension())) {
            number = number + " ext. " + phoneNumber.getExtension();
        }
        return number;
    }

    public static String getStringResourcePhoneNumberType(@Nullable String type) {
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        return type.substring(0, 1).toUpperCase(Locale.getDefault()) + type.substring(1);
    }

    private static String groupDigits(@Nullable String number, int... groups) {
        String digits = normalizeNumber(number);
        int total = 0;
        for (int group : groups) {
            total += group;
        }
        if (digits.length() != total) {
            return number == null ? "" : number;
        }
        StringBuilder builder = new StringBuilder();
        int start = 0;
        for (int group : groups) {
            if (start > 0) {
                builder.append('-');
            }
            builder.append(digits, start, start + group);
            start += group;
        }
        return builder.toString();
    }

    public static String formatSsn(@Nullable String ssn) {
        return groupDigits(ssn, 3, 2, 4);
    }

    public static String formatEin(@Nullable String ein) {
        return groupDigits(ein, 2, 7);
    }

    public static String formatSin(@Nullable String sin) {
        return groupDigits(sin, 3, 3, 3);
    }

    public static String formatCanadianBusinessNumber(@Nullable String businessNumber) {
        return groupDigits(businessNumber, 9);
    }

    // ---------------------------------------------------------------------------------------------
    // Text and HTML

    public static String stripHtml(@Nullable String html) {
        if (html == null) {
            return "";
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    /**
     * The first href value of the HTML, or null.
     */
    @Nullable
    public static String extractHrefFromHtmlString(@Nullable String html) {
        if (html == null) {
            return null;
        }
        Matcher matcher = Pattern.compile("href\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE).matcher(html);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * Wraps HTML so a WebView shows it in the app font.
     */
    public static String formatHtmlForFontFamily(@Nullable String html) {
        return "<html><head><style type=\"text/css\">@font-face {font-family: OpenSans; src: url(\"file:///android_asset/fonts/OpenSans-Regular.ttf\")}"
                + " body {font-family: OpenSans; font-size: 14px; color: #4a4a4a; margin: 0; padding: 0}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
    }

    public static String replaceNewLineCharacters(@Nullable String text) {
        return text == null ? "" : text.replace("\r\n", "<br>").replace("\n", "<br>");
    }

    /**
     * The first maxLength characters, with an ellipsis when cut.
     */
    public static String truncateString(@Nullable CharSequence text, int maxLength) {
        if (text == null) {
            return "";
        }
        if (text.length() <= maxLength) {
            return text.toString();
        }
        return text.subSequence(0, Math.max(0, maxLength)).toString().trim() + "…";
    }

    /**
     * Adds the device language as the locale query parameter.
     */
    public static String getLocalizedUrl(String url) {
        String separator = url.contains("?") ? "&" : "?";
        return url + separator + "locale=" + Locale.getDefault().toLanguageTag();
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        if (model.toLowerCase(Locale.US).startsWith(manufacturer.toLowerCase(Locale.US))) {
            return model;
        }
        return manufacturer + " " + model;
    }
}
