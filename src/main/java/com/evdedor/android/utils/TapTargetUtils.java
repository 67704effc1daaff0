/*
 * Creates TapTargetView highlights in one shared style (blue outer circle at 90% alpha, white
 * description text) and sequences that walk through them. The resource-id overloads resolve
 * strings and delegate to the String overloads, which all end in the three-argument String
 * version.
 */
package com.evdedor.android.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.StringRes;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.evdedor.android.R;

public class TapTargetUtils {

    public static TapTarget newTapTarget(View target, String title, String description) {
        return TapTarget.forView(target, title, description)
                .outerCircleColor(R.color.wmOceanBlue)
                .outerCircleAlpha(0.90f)
                .descriptionTextColorInt(Color.WHITE);
    }

    /**
     * A description resource of 0 means "no description", and the target is built with a null
     * description.
     */
    public static TapTarget newTapTarget(View view, @StringRes int title, @StringRes int description) {
        return description == 0
                ? newTapTarget(view, view.getContext().getString(title))
                : newTapTarget(view, view.getContext().getString(title), view.getContext().getString(description));
    }

    public static TapTarget newTapTarget(View target, String title) {
        return newTapTarget(target, title, null);
    }

    public static TapTarget newTapTarget(View target, @StringRes int title) {
        return newTapTarget(target, title, 0);
    }

    /**
     * The sequence moves on to the next target when one is cancelled, and a tap outside the outer
     * circle counts as a cancel.
     */
    public static TapTargetSequence newSequence(Activity activity) {
        return new TapTargetSequence(activity)
                .continueOnCancel(true)
                .considerOuterCircleCanceled(true);
    }

    public static TapTargetSequence newSequence(Activity activity, TapTarget... targets) {
        return newSequence(activity).targets(targets);
    }

}
