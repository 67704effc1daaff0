/*
 * Checks that UtcDateTypeAdapter, registered for Date on a Gson instance, writes an instant as
 * ISO-8601 UTC text with milliseconds and a Z suffix. It also checks that the adapter reads that
 * text, an offset form and bare epoch milliseconds, and maps JSON null both ways.
 */
package com.evdedor.android.core.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import org.junit.Test;

public class UtcDateTypeAdapterTest {
    private final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new UtcDateTypeAdapter()).create();

    @Test
    public void writesUtcAndReadsEveryFormTheBackendSends() {
        Date date = new Date(1580490300123L);
        assertEquals("\"2020-01-31T17:05:00.123Z\"", gson.toJson(date, Date.class));
        assertEquals(date, gson.fromJson("\"2020-01-31T17:05:00.123Z\"", Date.class));
        // The +01:00 form names a wall time one hour ahead of UTC, so it is the same instant minus
        // the 123 ms fraction it lacks: 1580490300123 - 123 = 1580490300000.
        assertEquals(new Date(1580490300000L), gson.fromJson("\"2020-01-31T18:05:00+01:00\"", Date.class));
        // A bare JSON number is read as epoch milliseconds.
        assertEquals(date, gson.fromJson("1580490300123", Date.class));
        assertNull(gson.fromJson("null", Date.class));
        assertEquals("null", gson.toJson(null, Date.class));
    }
}
