/*
 * Converts a distance in meters to miles using one fixed factor.
 */
package com.evdedor.android.utils.model;

public class ConversionUtils {

    /**
     * Meters to miles.
     */
    public static double meterToMiles(double meter) {
        return meter * 0.000621371192;
    }

}
