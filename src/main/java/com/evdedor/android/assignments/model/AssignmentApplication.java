/*
 * Holds an application or counter-offer on an assignment as an immutable AutoValue type. Its
 * pricing, schedule, message, expiration time and tiered-pricing flag may each be null. Gson reads
 * and writes it through typeAdapter, and Android parcels it through the AutoValue subclass.
 * Instances come from create or builder. Three validators judge the same fields for different
 * flows: isValidApplication for incoming requests (backed by isStartDateAfterExpiryDate, which
 * reads resolved schedule times), isValidApplicationForNewCounteroffer (which delegates to
 * isValidScheduleAndExpiry, reading requested start times), and isValidNotesOnlyCounteroffer for
 * message-only replies.
 */
package com.evdedor.android.assignments.model;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

@AutoValue
public abstract class AssignmentApplication implements Parcelable {

    @SerializedName("pricing")
    @Nullable
    public abstract Pricing getPricing();

    @SerializedName("schedule")
    @Nullable
    public abstract Schedule getSchedule();

    @SerializedName("message")
    @Nullable
    public abstract String getMessage();

    @SerializedName("expirationDate")
    @Nullable
    public abstract Long getExpirationDate();

    @SerializedName("tieredPricingAccepted")
    @Nullable
    public abstract Boolean getTieredPricingAccepted();

    public static TypeAdapter<AssignmentApplication> typeAdapter(Gson gson) {
        return new $AutoValue_AssignmentApplication.GsonTypeAdapter(gson);
    }

    /**
     * Argument order matches the AutoValue constructor: pricing, schedule, message, expiry, then
     * tiered flag, and any of them may be null.
     */
    public static AssignmentApplication create(Pricing pricing, Schedule schedule, String message, Long expiryDate, Boolean allowTieredPricing) {
        return new AutoValue_AssignmentApplication(pricing, schedule, message, expiryDate, allowTieredPricing);
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract AssignmentApplication build();

        public abstract Builder pricing(Pricing pricing);

        public abstract Builder schedule(Schedule schedule);

        public abstract Builder message(String message);

        public abstract Builder expirationDate(Long expiryDate);

        public abstract Builder tieredPricingAccepted(Boolean allowTieredPricing);
    }

    public static Builder builder() {
        return new $$$AutoValue_AssignmentApplication.Builder();
    }

    /**
     * Validation for incoming application requests.
     *
     * valid when any one of these is present:
     * valid pricing: (flatPrice > 0) || (perUnit > 0 && maxUnits > 0) || (perHour > 0 && maxHours > 0) ||
     * (blendedPerHour > 0 && initialHours > 0 && perAdditionalHour > 0 && maxAdditionalHours > 0)
     * valid schedule: (resolvedStart > 0) || (resolvedWindowBegin > 0 && resolvedWindowEnd > 0)
     * valid expiration date: expirationDate > 0
     * valid message: !empty(message)
     *
     * and
     *
     * the start of the applied schedule is always after the expiration date of the application counter-offer.
     */
    public boolean isValidApplication() {
        // Computed once because every accepting branch below returns it, so a valid pricing,
        // schedule, expiry or message only counts when the schedule start also falls after the
        // expiry.
        boolean startDateAfterExpiryDate = isStartDateAfterExpiryDate();
        // Shapes are tried in order and the first with all its amounts present and positive
        // decides. For example, flatPrice 0 with perHour 20 and maxHours 4 passes at the hourly
        // check.
        if (getPricing() != null) {
            // compareTo == 1 means strictly greater than zero; BigDecimal comparison ignores
            // scale, so 0.00 counts as zero.
            if (getPricing().getFlatPrice() != null && getPricing().getFlatPrice().compareTo(BigDecimal.ZERO) == 1) {
                return startDateAfterExpiryDate;
            }

            if (getPricing().getPerUnit() != null && getPricing().getMaxUnits() != null && getPricing().getPerUnit().compareTo(BigDecimal.ZERO) == 1 && getPricing().getMaxUnits().compareTo(BigDecimal.ZERO) == 1) {
                return startDateAfterExpiryDate;
            }

            if (getPricing().getPerHour() != null && getPricing().getMaxHours() != null && getPricing().getPerHour().compareTo(BigDecimal.ZERO) == 1 && getPricing().getMaxHours().compareTo(BigDecimal.ZERO) == 1) {
                return startDateAfterExpiryDate;
            }

            // All four blended amounts must be positive; a single null or zero drops through to
            // the schedule checks.
            if (getPricing().getBlendedPerHour() != null && getPricing().getInitialHours() != null && getPricing().getPerAdditionalHour() != null
                    && getPricing().getMaxAdditionalHours() != null && getPricing().getBlendedPerHour().compareTo(BigDecimal.ZERO) == 1
                    && getPricing().getInitialHours().compareTo(BigDecimal.ZERO) == 1 && getPricing().getPerAdditionalHour().compareTo(BigDecimal.ZERO) == 1
                    && getPricing().getMaxAdditionalHours().compareTo(BigDecimal.ZERO) == 1) {
                return startDateAfterExpiryDate;
            }
        }

        if (getSchedule() != null) {
            if (getSchedule().getResolvedStart() != null && getSchedule().getResolvedStart() > 0) {
                return startDateAfterExpiryDate;
            }

            // Both window ends must be positive; their order relative to each other is not
            // checked.
            if (getSchedule().getResolvedWindowBegin() != null && getSchedule().getResolvedWindowBegin() > 0 && getSchedule().getResolvedWindowEnd() != null && getSchedule().getResolvedWindowEnd() > 0) {
                return startDateAfterExpiryDate;
            }
        }

        if (getExpirationDate() != null && getExpirationDate() > 0) {
            return startDateAfterExpiryDate;
        }

        // With nothing else valid, a non-empty message alone suffices. For example, a message with
        // expiry 0 passes, because an expiry of 0 or less also satisfies the start-after-expiry
        // rule.
        return !TextUtils.isEmpty(getMessage()) && startDateAfterExpiryDate;
    }

    /**
     * Takes the resolved start, but the resolved window end overrides it when a full window
     * exists. A missing start, a missing expiry or an expiry of 0 or less all pass. For example,
     * resolvedStart 100, window 50 to 500 and expiry 400 gives start 500 > 400, so true; with
     * expiry 600 the result is false.
     */
    private boolean isStartDateAfterExpiryDate() {
        Long startTime = null;
        Schedule schedule = getSchedule();
        if (schedule != null) {
            if (getSchedule().getResolvedStart() != null && getSchedule().getResolvedStart() > 0) {
                startTime = getSchedule().getResolvedStart();
            }
            if (getSchedule().getResolvedWindowBegin() != null && getSchedule().getResolvedWindowBegin() > 0 && getSchedule().getResolvedWindowEnd() != null && getSchedule().getResolvedWindowEnd() > 0) {
                startTime = getSchedule().getResolvedWindowEnd();
            }
        }
        return ((startTime == null) || getExpirationDate() == null || getExpirationDate() <= 0 || startTime > getExpirationDate());
    }

    /**
     * Validation for new counter-offers.
     *
     * valid pricing object:
     * (flatPrice > 0) || (perUnit > 0 && maxUnits > 0) || (perHour > 0 && maxHours > 0) ||
     * (blendedPerHour > 0 && initialHours > 0 && perAdditionalHour > 0 && maxAdditionalHours > 0)
     * and
     * a changed schedule or an expiration date, with a valid schedule and expiration date
     * or otherwise
     * pricing != currentPricing && (reimbursement == null || reimbursement > 0), with a valid schedule and expiration date
     */
    public boolean isValidApplicationForNewCounteroffer(Schedule schedule, Pricing budget) {
        // Rejects when pricing is absent or when no pricing shape has all its amounts present and
        // positive, which is the negation of the pricing test in isValidApplication.
        if (getPricing() == null || (getPricing().getFlatPrice() == null || getPricing().getFlatPrice().compareTo(BigDecimal.ZERO) <= 0) &&
                (getPricing().getPerUnit() == null || getPricing().getMaxUnits() == null || (getPricing().getPerUnit().compareTo(BigDecimal.ZERO) <= 0 || getPricing().getMaxUnits().compareTo(BigDecimal.ZERO) <= 0)) &&
                (getPricing().getPerHour() == null || getPricing().getMaxHours() == null || (getPricing().getPerHour().compareTo(BigDecimal.ZERO) <= 0 || getPricing().getMaxHours().compareTo(BigDecimal.ZERO) <= 0)) &&
                (getPricing().getBlendedPerHour() == null || getPricing().getInitialHours() == null || getPricing().getPerAdditionalHour() == null || getPricing().getMaxAdditionalHours() == null || (getPricing().getBlendedPerHour().compareTo(BigDecimal.ZERO) <= 0 || getPricing().getInitialHours().compareTo(BigDecimal.ZERO) <= 0 || getPricing().getPerAdditionalHour().compareTo(BigDecimal.ZERO) <= 0 || getPricing().getMaxAdditionalHours().compareTo(BigDecimal.ZERO) <= 0))) {
            return false;
        }

        // Parsed as (schedule set and unequal to the given one) or (expiry set); either kind of
        // change skips the price comparison and only needs a valid schedule and expiry.
        if (getSchedule() != null && !getSchedule().equals(schedule) || getExpirationDate() != null) {
            return isValidScheduleAndExpiry(schedule);
        }

        // Otherwise the price must differ from the budget by equalsBudget, and any reimbursement
        // must be positive. For example, pricing equal to the budget returns false whatever the
        // schedule.
        boolean pricingChanged = !budget.equalsBudget(getPricing()) && (getPricing().getReimbursement() == null || getPricing().getReimbursement().compareTo(BigDecimal.ZERO) > 0);
        return pricingChanged && isValidScheduleAndExpiry(schedule);
    }

    /**
     * Uses this application's schedule, falling back to currentSchedule, and takes its start
     * window end, or its start when the window is incomplete. The result is valid only if such a
     * time exists and any expiry is both after now and strictly before it. For example, with now
     * 1000, expiry 1500 and window end 2000 the result is true; with expiry 2000 it is false.
     */
    public boolean isValidScheduleAndExpiry(Schedule currentSchedule) {
        Schedule schedule = getSchedule() != null ? getSchedule() : currentSchedule;
        Long scheduleTime = null;
        boolean hasSchedule = false;
        if (schedule != null) {
            if (schedule.getStartWindowBegin() != null && schedule.getStartWindowEnd() != null) {
                scheduleTime = schedule.getStartWindowEnd();
                hasSchedule = true;
            } else if (schedule.getStart() != null) {
                scheduleTime = schedule.getStart();
                hasSchedule = true;
            }
        }

        return hasSchedule && !(getExpirationDate() != null && (getExpirationDate() <= System.currentTimeMillis() || getExpirationDate() >= scheduleTime));
    }

    /**
     * Validation for notes-only counter-offers.
     *
     * valid notes only:
     * valid schedule = nil or equal to the current schedule
     * valid end date = nil
     * valid tiered offer = nil or false
     * valid message not empty
     * valid pricing blob = equalsBudget(currentPricing, newPricing)
     */
    public boolean isValidNotesOnlyCounteroffer(Assignment currentAssignment) {
        // Notes-only means nothing but the message changes: no expiry, schedule absent or equal to
        // the assignment's, tiered pricing null or false, a non-empty message, and pricing present
        // on both sides and equal by equalsBudget. A null assignment fails immediately.
        return (currentAssignment != null) && getExpirationDate() == null
                && (getSchedule() == null || (currentAssignment.getSchedule() != null && getSchedule().equals(currentAssignment.getSchedule()))) &&
                (getTieredPricingAccepted() == null || !getTieredPricingAccepted()) && !TextUtils.isEmpty(getMessage()) &&
                getPricing() != null && currentAssignment.getPricing() != null && getPricing().equalsBudget(currentAssignment.getPricing());
    }

    public abstract AssignmentApplication withPricing(Pricing pricing);

    public abstract AssignmentApplication withSchedule(Schedule schedule);

    public abstract AssignmentApplication withMessage(String message);

    public abstract AssignmentApplication withExpirationDate(Long expirationDate);

    public abstract AssignmentApplication withTieredPricingAccepted(Boolean tieredPricingAccepted);
}
