/*
 * Stand-in for net.cachapa.expandablelayout.ExpandableLayout (expandablelayout, not served): a
 * FrameLayout that shows its content at full size when expanded and none of it when collapsed,
 * animating the change and reporting each step to its OnExpansionUpdateListener. Reads the layout
 * attributes el_expanded, el_duration, el_parallax and android:orientation when given.
 */
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ExpandableLayout extends FrameLayout {

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    public static final int DEFAULT_DURATION = 300;

    /** Values of the state passed to OnExpansionUpdateListener */
    public interface State {
        int COLLAPSED = 0;
        int COLLAPSING = 1;
        int EXPANDING = 2;
        int EXPANDED = 3;
    }

    public interface OnExpansionUpdateListener {
        /**
         * @param expansionFraction 0 (collapsed) to 1 (expanded)
         * @param state             one of State
         */
        void onExpansionUpdate(float expansionFraction, int state);
    }

    private int duration = DEFAULT_DURATION;
    private float parallax;
    private float expansion;
    private int orientation = LinearLayout.VERTICAL;
    private boolean expanded;
    private int state = State.COLLAPSED;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            String appNamespace = "http://schemas.android.com/apk/res/" + context.getPackageName();
            duration = attrs.getAttributeIntValue(RES_AUTO, "el_duration",
                    attrs.getAttributeIntValue(appNamespace, "el_duration", DEFAULT_DURATION));
            expanded = attrs.getAttributeBooleanValue(RES_AUTO, "el_expanded",
                    attrs.getAttributeBooleanValue(appNamespace, "el_expanded", false));
            parallax = attrs.getAttributeFloatValue(RES_AUTO, "el_parallax",
                    attrs.getAttributeFloatValue(appNamespace, "el_parallax", 1f));
            orientation = attrs.getAttributeIntValue(ANDROID, "orientation", LinearLayout.VERTICAL);
            setParallax(parallax);
        }
        expansion = expanded ? 1 : 0;
        state = expanded ? State.EXPANDED : State.COLLAPSED;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int size = orientation == LinearLayout.HORIZONTAL ? width : height;
        setVisibility(expansion == 0 && size == 0 ? GONE : VISIBLE);
        int expansionDelta = size - Math.round(size * expansion);
        if (parallax > 0) {
            float parallaxDelta = expansionDelta * parallax;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (orientation == LinearLayout.HORIZONTAL) {
                    child.setTranslationX(-parallaxDelta);
                } else {
                    child.setTranslationY(-parallaxDelta);
                }
            }
        }
        if (orientation == LinearLayout.HORIZONTAL) {
            setMeasuredDimension(width - expansionDelta, height);
        } else {
            setMeasuredDimension(width, height - expansionDelta);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        setExpanded(!expanded, true);
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    public void setExpanded(boolean expand, boolean animate) {
        if (expand == expanded) {
            return;
        }
        expanded = expand;
        float target = expand ? 1 : 0;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (animate) {
            // The library eases with FastOutSlowInInterpolator by default, while this stub always
            // uses AccelerateDecelerateInterpolator.
            animator = ValueAnimator.ofFloat(expansion, target);
            animator.setDuration(duration);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(animation -> setExpansion((float) animation.getAnimatedValue()));
            animator.start();
        } else {
            setExpansion(target);
        }
    }

    public void setExpansion(float expansion) {
        if (this.expansion == expansion) {
            return;
        }
        float delta = expansion - this.expansion;
        if (expansion == 0) {
            state = State.COLLAPSED;
        } else if (expansion == 1) {
            state = State.EXPANDED;
        } else if (delta < 0) {
            state = State.COLLAPSING;
        } else if (delta > 0) {
            state = State.EXPANDING;
        }
        this.expansion = expansion;
        setVisibility(state == State.COLLAPSED ? GONE : VISIBLE);
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(expansion, state);
        }
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    public void setParallax(float parallax) {
        this.parallax = Math.min(1, Math.max(0, parallax));
    }
}
