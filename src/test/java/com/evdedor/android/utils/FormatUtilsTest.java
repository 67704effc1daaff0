/*
 * Checks pairs of FormatUtils conversions: a value formatted to text, and that text parsed back to
 * the same value. Only the application is started before each test; no AppDriver instance or
 * backend is created. The expected strings assume a US-style dollar format.
 */
package com.evdedor.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evdedor.android.AppDriver;

import java.math.BigDecimal;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FormatUtilsTest {
    @Before
    public void setUp() throws Exception {
        AppDriver.startApplication();
    }

    @Test
    public void currencyAndPercentTextsReadBackToTheirAmounts() {
        assertEquals("$1,234.50", FormatUtils.localizedCurrencyString(new BigDecimal("1234.5")));
        assertEquals("", FormatUtils.localizedCurrencyString(null));
        // The addition and subtraction variants print the sign themselves, followed by the
        // absolute amount. For example, -5 gives "+ $5.00" and 5 gives "- $5.00".
        assertEquals("+ $5.00", FormatUtils.localizedCurrencyStringWithAddition(new BigDecimal("-5")));
        assertEquals("- $5.00", FormatUtils.localizedCurrencyStringWithSubtract(new BigDecimal("5")));
        assertEquals(new BigDecimal("1234.5"), FormatUtils.getBigDecimalFromLocalizedCurrencyString("$1,234.50"));
        assertEquals(new BigDecimal("12.5"), FormatUtils.bigDecimalFromPriceString("$12.5"));
        // A price string with no digits parses to null instead of throwing.
        assertNull(FormatUtils.bigDecimalFromPriceString("$"));
        assertEquals("2.5%", FormatUtils.formatPercent(2.5));
        assertEquals("123-45-6789", FormatUtils.formatSsn("123456789"));
    }

    @Test
    public void rescheduleDateAndTimeTextsJoinIntoTheirTimestamp() {
        String date = FormatUtils.formatRescheduleDate(2030, Calendar.MARCH, 4);
        String time = FormatUtils.formatRescheduleTime(15, 30);
        Calendar expected = Calendar.getInstance();
        // clear() zeroes every field, including seconds and milliseconds, so the expected time has
        // minute precision like the date and time texts.
        expected.clear();
        expected.set(2030, Calendar.MARCH, 4, 15, 30);
        Long joined = FormatUtils.getTimestampFromDateAndTime(date, time);
        assertEquals(expected.getTimeInMillis(), joined.longValue());
        // Formatting the joined timestamp as a single date-time text and parsing it back must give
        // the same millisecond value.
        assertEquals(joined, FormatUtils.getRescheduleMillsFromString(FormatUtils.formatRescheduleDateTime(joined)));
        // An unparsable time text makes the join return null.
        assertNull(FormatUtils.getTimestampFromDateAndTime(date, "not a time"));
    }
}
