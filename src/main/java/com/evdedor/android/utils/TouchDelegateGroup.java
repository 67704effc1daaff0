package com.evdedor.android.utils;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * A View holds only one TouchDelegate, so this one forwards each event to a delegate per attached
 * view.
 */
public class TouchDelegateGroup extends TouchDelegate {

    /**
     * Its own bounds are empty, and all hit testing is left to the child delegates.
     */
    private static final Rect emptyRect = new Rect();

    private final List<TouchDelegate> delegates = new ArrayList<>();
    private final List<TouchProfile> touchProfiles = new ArrayList<>();

    /**
     * Read once at construction from a dimension resource, so the application instance must
     * already exist.
     */
    private int size = getDefaultSize();

    /**
     * Instantiate this <code>TouchDelegateGroup</code>.
     *
     */
    public TouchDelegateGroup(final View view) {
        super(emptyRect, view);
    }

    /**
     * Add a given <code>TouchDelegate</code> to this
     * <code>TouchDelegateGroup</code>.
     *
     * @param delegate The <code>TouchDelegate</code> that should be handled by
     *                 this <code>TouchDelegateGroup</code>.
     */

    private void addDelegate(@Nullable TouchDelegate delegate) {
        if(delegate != null) {
            getDelegates().add(delegate);
        }
    }

    /**
     * Will forward touch events to the delegates in. If any of the
     * delegates claims
     * the event, true will be returned, otherwise false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean res = false;

        float x = event.getX();
        float y = event.getY();

        // The location is reset before each delegate because TouchDelegate.onTouchEvent may move
        // the event into its target's coordinates. Without the reset, later delegates would see
        // shifted points.
        for (TouchDelegate delegate : getDelegates()) {
            event.setLocation(x, y);

            // Every delegate receives the event even after one claims it, so each tracks its own
            // down/up sequence.
            if (delegate.onTouchEvent(event) || res) {
                res = true;
            }
        }

        return res;
    }

    /**
     * Attaches a view to {@link #touchProfiles}.  Should be called once before
     * {@link #attachToParent(View)}
     * or {@link #queueAttachToParent(ViewParent)} is called.
     *
     */
    public void attach(View view) {
        attach(view, size, getDefaultPadding());
    }

    /**
     * Attaches a view to {@link #touchProfiles}.  Should be called once before
     * {@link #attachToParent(View)}
     * or {@link #queueAttachToParent(ViewParent)} is called.
     *
     */
    @SuppressWarnings("SameParameterValue")
    private void attach(View view, int size, int padding) {
        getTouchProfiles().add(new TouchProfile(view, size, padding));
    }

    /**
     * Calculates the rect for each touch delegate, given the size of each
     * delegate
     * in {@link #touchProfiles} The delegates will not be attached
     * immediately as the layout for the target view is not yet available.  The
     * {@link #attachToParent(View)} method will be invoked once the layout is
     * available.
     *
     * @param parent Parent view.  Must contain all views passed to
     *               {@link #attach(View)}.
     */
    public void queueAttachToParent(ViewParent parent) {
        if (View.class.isInstance(parent)) {
            final View parentView = (View) parent;

            // Posted so it runs after the pending layout pass, when hit rects can be measured. A
            // parent that is not a View is ignored.
            parentView.post(() -> attachToParent(parentView));
        }
    }

    /**
     * Find the clickable rect of each view, attach the delegates and assign
     * the TouchDelegate instance to the parent view.
     * This needs to be called after the views/layout is fully initialized,
     * usually after the view
     * containing this TouchDelegateGroup has been drawn.
     */
    public void attachToParent(View parentView) {
        initTouchDelegatesForVisibleViews();
        parentView.setTouchDelegate(this);
    }

    /**
     * Call after visibility or layout changes. Clearing first stops stale rects from piling up
     * next to new ones.
     */
    public void relayoutTouchAreas() {
        getDelegates().clear();
        initTouchDelegatesForVisibleViews();
    }

    /**
     * Views that are not VISIBLE get no delegate. Rects use the group size and the default
     * padding, not the values stored in each profile.
     */
    private void initTouchDelegatesForVisibleViews() {
        for (TouchProfile touchProfile : getTouchProfiles()) {
            if(touchProfile.view.getVisibility() == View.VISIBLE) {
                Rect targetRect = LayoutUtils.calculateHitRect(touchProfile.view, size, getDefaultPadding());
                TouchDelegate delegate = new TouchDelegate(targetRect, touchProfile.view);
                addDelegate(delegate);
            }
        }

    }

    private int getDefaultPadding() {
        return EvdeDorApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.global_small_margin_8dp);
    }

    private int getDefaultSize() {
        return EvdeDorApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.global_xl_margin_48dp);
    }

    @VisibleForTesting
    public List<TouchDelegate> getDelegates() {
        return delegates;
    }

    @VisibleForTesting
    public List<TouchProfile> getTouchProfiles() {
        return touchProfiles;
    }

    /**
     * Container class that contains the relevant information for a touchable
     * view with a size and padding.
     *
     */
    @VisibleForTesting
    public class TouchProfile {
        final View view;
        final int size;
        final int padding;

        public TouchProfile(View view, int desiredSize, int padding) {
            super();
            this.view = view;
            this.size = desiredSize;
            this.padding = padding;
        }
    }
}
