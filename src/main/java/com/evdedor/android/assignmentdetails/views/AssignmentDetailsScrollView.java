package com.evdedor.android.assignmentdetails.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Custom scroll view for the assignment details screen, whose sole purpose is to hide/show
 * a view located at the bottom of the screen (BottomBarScrollController) based on the scrolling movement.
 * If you're scrolling down - the bottom action bar will be hidden, otherwise it will be shown.
 */
public class AssignmentDetailsScrollView extends NestedScrollView {

    private BottomBarScrollController bottomBarScrollController;

    public AssignmentDetailsScrollView(Context context) {
        super(context);
    }

    public AssignmentDetailsScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AssignmentDetailsScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A controller must be set before the first scroll, because it is read here without a null
     * check.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (bottomBarScrollController.shouldReactToScroll()) {
            // A growing top offset means scrolling down. For example, oldt 100 and t 120 give 20,
            // so the bar hides. A zero delta counts as not scrolling down and shows the bar.
            final boolean isScrollingDown = t - oldt > 0;
            if (isScrollingDown) {
                bottomBarScrollController.hideBottomActionBar();
            } else {
                bottomBarScrollController.showBottomActionBar();
            }
        }
    }

    public void setBottomBarScrollController(BottomBarScrollController bottomBarScrollController) {
        this.bottomBarScrollController = bottomBarScrollController;
    }

    public BottomBarScrollController getBottomBarScrollController() {
        return bottomBarScrollController;
    }

    // Always reports a zero vertical scroll extent
    @Override
    public int computeVerticalScrollExtent() {
        return 0;
    }
}
