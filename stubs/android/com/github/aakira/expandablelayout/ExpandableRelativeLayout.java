/*
 * Stand-in for com.github.aakira.expandablelayout.ExpandableRelativeLayout (expandable-layout, not
 * served): a RelativeLayout that opens to its content's height and closes to none, animating the
 * change and telling its listener before it starts. Reads the layout attributes ael_expanded and
 * ael_duration when given.
 */
package com.github.aakira.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

public class ExpandableRelativeLayout extends RelativeLayout {

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    private static final int DEFAULT_DURATION = 300;

    private int duration = DEFAULT_DURATION;
    private boolean expanded;
    /** Visible fraction of the content, 0 (closed) to 1 (open) */
    private float expansion;
    private ExpandableLayoutListener listener;
    private ValueAnimator animator;

    public ExpandableRelativeLayout(Context context) {
        this(context, null);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only ael_duration and ael_expanded are read; the library's other attributes, such as
        // ael_orientation and ael_interpolator, are ignored, and only the height changes.
        if (attrs != null) {
            String appNamespace = "http://schemas.android.com/apk/res/" + context.getPackageName();
            duration = attrs.getAttributeIntValue(RES_AUTO, "ael_duration",
                    attrs.getAttributeIntValue(appNamespace, "ael_duration", DEFAULT_DURATION));
            expanded = attrs.getAttributeBooleanValue(RES_AUTO, "ael_expanded",
                    attrs.getAttributeBooleanValue(appNamespace, "ael_expanded", false));
        }
        expansion = expanded ? 1 : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), Math.round(height * expansion));
    }

    public void setListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        move(true);
    }

    public void collapse() {
        move(false);
    }

    private void move(boolean open) {
        if (animator != null) {
            animator.cancel();
        }
        expanded = open;
        // Only the pre-open and pre-close calls are made, unlike the library, which also reports
        // animation start and end and the opened and closed states.
        if (listener != null) {
            if (open) {
                listener.onPreOpen();
            } else {
                listener.onPreClose();
            }
        }
        setVisibility(View.VISIBLE);
        animator = ValueAnimator.ofFloat(expansion, open ? 1f : 0f);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            expansion = (float) animation.getAnimatedValue();
            requestLayout();
        });
        animator.start();
    }
}
