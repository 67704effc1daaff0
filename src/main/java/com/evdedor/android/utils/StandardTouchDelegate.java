/*
 * Enlarges a view's tappable area by installing a TouchDelegate on its parent, sized either by the
 * given values or by the default size and padding dimensions. A parent holds only one
 * TouchDelegate, so attaching a second child to the same parent replaces the first.
 */
package com.evdedor.android.utils;

import android.view.TouchDelegate;
import android.view.View;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;

public class StandardTouchDelegate {

    public static void attach(View view) {
        attach(view, getDefaultSize(), getDefaultPadding());
    }

    public static void attach(View view, int delegateSize, int delegatePadding) {
        //Don't setup delegate if view can't have a parent, thus it too cannot get a parents TouchDelegate
        if (!View.class.isInstance(view.getParent())) {
            return;
        }
        final View viewParent = (View) view.getParent();
        // Posting defers the hit-rectangle calculation to a later pass of the UI thread, after
        // layout has had a chance to give the view its bounds.
        viewParent.post(() -> {
            final TouchDelegate touchDelegate = new TouchDelegate(LayoutUtils.calculateHitRect(view, delegateSize, delegatePadding), view);
            viewParent.setTouchDelegate(touchDelegate);
        });
    }

    private static int getDefaultPadding() {
        return EvdeDorApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.global_small_margin_8dp);
    }

    private static int getDefaultSize() {
        return EvdeDorApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.global_xl_margin_48dp);
    }
}
