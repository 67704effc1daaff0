/*
 * Stand-in for com.github.aakira.expandablelayout.Utils (expandable-layout, not served): the
 * library's interpolators by index; the app asks only for LINEAR_INTERPOLATOR (8).
 */
package com.github.aakira.expandablelayout;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

public final class Utils {

    public static final int LINEAR_INTERPOLATOR = 8;

    private Utils() {
    }

    public static TimeInterpolator createInterpolator(int interpolatorType) {
        return new LinearInterpolator();
    }
}
