/*
 * A ViewPager that blocks both touch paths while swiping is off: it neither intercepts touches
 * meant for its children nor handles touches itself.
 */
package com.evdedor.android.core.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off; pages then change only through setCurrentItem.
 */
public class SwipeToggleViewPager extends ViewPager {

    private boolean canSwipe = true;

    public SwipeToggleViewPager(Context context) {
        super(context);
    }

    public SwipeToggleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When this is false, touches go on to the child views, so page content stays tappable.
        return canSwipe && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also drops the pager's own drag handling, so no page scroll starts.
        return canSwipe && super.onTouchEvent(ev);
    }
}
