/*
 * Converts durations and timestamps in milliseconds and evaluates check-in and check-out time
 * tracking. The duration splitters use integer division on millisecond values.
 * roundToNearestHourAndMinute and convertDurationInHoursToMillis are built on those splitters or
 * on getHoursMinutesSeconds and getDurationInMillisFromHoursAndMinutes. The CheckInOutPair helpers
 * sum completed spans or find an open check-in. The Calendar-based helpers use the default time
 * zone to compare days, find midnight or the next 7 AM, and shift dates.
 */
package com.evdedor.android.utils;

import android.text.format.DateUtils;

import com.evdedor.android.assignments.model.CheckInOutPair;
import com.evdedor.android.assignments.model.TimeTrackingEntry;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Triple;

public class TimeUtils {

    /**
     * Whole hours in a millisecond duration. Example: 5,400,000 ms gives 1. Zero or negative input
     * gives 0.
     */
    public static long getHoursFromDuration(long duration) {
        if (duration <= 0) {
            return 0;
        }

        return duration / (60 * 60 * 1000);
    }

    public static long getMinutesFromDuration(long duration) {
        if (duration <= 0) {
            return 0;
        }

        // Minutes left after removing whole hours. Example: 5,400,000 % 3,600,000 = 1,800,000,
        // which gives 30.
        return (duration % (60 * 60 * 1000)) / 60000;
    }

    public static long getSecondsFromDuration(long duration) {
        if (duration <= 0) {
            return 0;
        }

        // Seconds left after removing whole minutes. Example: 61,500 ms gives 1.
        return (duration % (60 * 1000)) / 1000;
    }

    /**
     * Drops the seconds and milliseconds instead of rounding them. Example: 3,661,500 ms becomes
     * 3,660,000 ms. Zero and negative values are returned unchanged, while the getters above
     * return 0 for them.
     */
    public static long roundToNearestHourAndMinute(long duration) {
        if (duration <= 0) {
            return duration;
        }

        long hours = getHoursFromDuration(duration) * (60 * 60 * 1000);
        long minutes = getMinutesFromDuration(duration) * (60 * 1000);

        return hours + minutes;
    }

    /**
     * Example: 1.51 hours splits into 1 h, 30 min (0.51 × 60 = 30.6) and 36 s (0.6 × 60), giving
     * 5,436,000 ms. Null input gives 0 before getHoursMinutesSeconds could dereference it.
     */
    public static long convertDurationInHoursToMillis(BigDecimal rawDuration) {
        if (rawDuration == null) {
            return 0;
        }

        Triple<Long, Long, Long> hoursMinutesSeconds = getHoursMinutesSeconds(rawDuration);
        return getDurationInMillisFromHoursAndMinutes(
                hoursMinutesSeconds.getFirst(),
                hoursMinutesSeconds.getSecond(),
                hoursMinutesSeconds.getThird());
    }

    /**
     * Sums up all the time in between each check-in and check-out pair. Disregards invalid pairs.
     * @param checkInOuts The list containing pairs of check-ins and check-outs
     * @return The total length of time in millis for all pairs
     */
    public static long getTimeOnJobFromCheckInOutInMillis(List<CheckInOutPair> checkInOuts) {
        long timeOnJobInMillis = 0;
        if (checkInOuts != null) {
            for (CheckInOutPair checkInOutPair : checkInOuts) {
                if (checkInOutPair == null) {
                    continue;
                }

                TimeTrackingEntry checkInEntry = checkInOutPair.getCheckIn();
                TimeTrackingEntry checkOutEntry = checkInOutPair.getCheckOut();
                if (checkInEntry == null || checkOutEntry == null
                        || checkInEntry.getTimestamp() == null || checkOutEntry.getTimestamp() == null) {
                    continue;
                }

                long startTimeInMillis = checkInEntry.getTimestamp();
                long endTimeInMillis = checkOutEntry.getTimestamp();
                long checkInToOutTimeInMillis = endTimeInMillis - startTimeInMillis;
                // A span of zero or less, such as a check-out at or before its check-in, is
                // ignored. Example: (1000→4000) and (5000→5000) sum to 3000.
                if (checkInToOutTimeInMillis > 0) {
                    timeOnJobInMillis += checkInToOutTimeInMillis;
                }
            }
        }

        return timeOnJobInMillis;
    }

    public static boolean getIsCurrentlyCheckedIn(List<CheckInOutPair> checkInOuts) {
        if (checkInOuts != null) {
            for (CheckInOutPair timeTrackingGroupsPair : checkInOuts) {
                // An open pair has a check-in timestamp but no check-out or no check-out
                // timestamp. The list elements themselves are not null-checked here.
                if (timeTrackingGroupsPair.getCheckIn() != null
                        && timeTrackingGroupsPair.getCheckIn().getTimestamp() != null
                        && (timeTrackingGroupsPair.getCheckOut() == null || timeTrackingGroupsPair.getCheckOut().getTimestamp() == null)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static long getCheckInTimestampFromCheckedOutPair(List<CheckInOutPair> checkInOuts) {
        if (checkInOuts != null) {
            for (CheckInOutPair pair : checkInOuts) {
                if (pair.getCheckIn() != null
                        && pair.getCheckIn().getTimestamp() != null
                        && (pair.getCheckOut() == null || pair.getCheckOut().getTimestamp() == null)) {
                    // Returns the check-in time of the first open pair, using the same test as
                    // getIsCurrentlyCheckedIn. Returns 0 when no pair is open.
                    return pair.getCheckIn().getTimestamp();
                }
            }
        }
        return 0;
    }

    /**
     * Compares year, month and day-of-month in the default time zone, so two instants on the same
     * UTC day can still differ locally.
     */
    public static boolean isSameDate(long timestamp1, long timestamp2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date(timestamp1));

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date(timestamp2));

        boolean sameYear = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
        boolean sameMonth = sameYear && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        return sameMonth && calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }

    public static long getMidNightTodayInMillis() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        return today.getTimeInMillis();
    }

    public enum PartOfDay {
        MORNING, AFTERNOON, EVENING
    }

    /**
     * Reads the hour from the given calendar rather than the current time: 0–11 is MORNING, 12–17
     * is AFTERNOON and 18–23 is EVENING.
     */
    public static PartOfDay getPartOfDayNow(Calendar cal) {
        final int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
        PartOfDay partOfDay;
        if (hourOfDay >= 0 && hourOfDay < 12) {
            partOfDay = PartOfDay.MORNING;
        } else if (hourOfDay >= 12 && hourOfDay < 18) {
            partOfDay = PartOfDay.AFTERNOON;
        } else {
            partOfDay = PartOfDay.EVENING;
        }
        return partOfDay;
    }

    public static boolean isPastDue(long timeStamp) {
        // Strictly after, so a timestamp equal to the current instant is not past due.
        return new Date().after(new Date(timeStamp));
    }

    public static boolean isAtLeastNextDayAt7(long timestamp) {
        long timeAddressed = getNext7AMInMillisForTime(timestamp);

        Calendar currentDate = Calendar.getInstance();
        return (currentDate.getTimeInMillis() >= timeAddressed);
    }

    /**
     * Hours 0–6 map to 7:00 on the same day, and hours 7–23 map to 7:00 on the next day. Example:
     * 06:59 gives 07:00 that day, and 07:00 gives 07:00 the next day.
     */
    public static long getNext7AMInMillisForTime(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        int originalHour = calendar.get(Calendar.HOUR_OF_DAY);

        calendar.set(Calendar.HOUR_OF_DAY, 7);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long timeAddressed = calendar.getTimeInMillis();

        if (originalHour >= 7 && originalHour <= 23) {
            // Adds a fixed 24 hours in milliseconds rather than one calendar day.
            timeAddressed += DateUtils.DAY_IN_MILLIS;
        }

        return timeAddressed;
    }

    /**
     * Convert seconds into minutes. Remainder seconds are rounded up
     * to the nearest minute.
     */
    public static long getMinuteFromSecondsRoundedUp(long seconds) {
        long minutes = TimeUnit.SECONDS.toMinutes(seconds);
        // Example: 61 s gives 1 + 1 = 2 minutes, and 120 s gives exactly 2.
        return minutes + ((seconds % 60 == 0) ? 0 : 1);
    }

    public static long getAdjustedDateByDay(long timeInMillis, int daysToAdjust) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);

        // Calendar.add keeps the local wall-clock time, and a negative value moves the date back.
        calendar.add(Calendar.DATE, daysToAdjust);
        return calendar.getTimeInMillis();
    }

    public static double getHoursFromMinutes(Double minutes) {
        // Unboxes the Double, so null input throws. Example: 90 gives 1.5.
        return minutes / 60;
    }

    public static Triple<Long, Long, Long> getHoursMinutesSeconds(BigDecimal decimalDuration) {
        // toHours from HOURS returns its input unchanged. longValue truncates the fraction, so
        // 1.51 gives 1.
        long hours = TimeUnit.HOURS.toHours(decimalDuration.longValue());
        BigDecimal minutes = decimalDuration.remainder(BigDecimal.ONE).multiply(new BigDecimal(60));
        long minutesRounded = minutes.longValue();
        // The leftover fraction of a minute becomes seconds, rounded by PricingUtils, while
        // minutesRounded is truncated.
        long secondsRounded = PricingUtils.setRoundHalfUpScale(minutes.remainder(BigDecimal.ONE).multiply(new BigDecimal(60))).longValue();

        return new Triple<>(hours, minutesRounded, secondsRounded);
    }

    public static long getDurationInMillisFromHoursAndMinutes(long hours, long minutes, long seconds) {
        return (hours * DateUtils.HOUR_IN_MILLIS) +
                (minutes * DateUtils.MINUTE_IN_MILLIS) +
                (seconds * DateUtils.SECOND_IN_MILLIS);
    }
}
