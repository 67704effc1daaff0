package com.evdedor.android.assignmentdetails.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.evdedor.android.assignmentdetails.AssignmentDetailsBottomBarStatus;

/**
 * Bottom bar view that keeps track of its {@link AssignmentDetailsBottomBarStatus} and
 * consumes all touch events it receives.
 */
public class AssignmentDetailsBottomBarView extends RelativeLayout {

    /**
     * The status starts at INIT. setStatus accepts any value, including null, and enforces no
     * order of transitions.
     */
    private AssignmentDetailsBottomBarStatus status = AssignmentDetailsBottomBarStatus.INIT;

    public AssignmentDetailsBottomBarView(Context context) {
        super(context);
    }

    public AssignmentDetailsBottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AssignmentDetailsBottomBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the current status of the bottom action bar.
     * @return the current status.
     */
    public AssignmentDetailsBottomBarStatus getStatus() {
        return status;
    }

    /**
     * Sets the current status of the bottom action bar.
     * @param status the new status of the bottom action bar.
     */
    public void setStatus(AssignmentDetailsBottomBarStatus status) {
        this.status = status;
    }

    /**
     * Returning true for the down event also keeps the rest of the gesture (moves and up) with
     * this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consume the event so that elements located behind the bottom action bar
        // don't act on it.
        return true;
    }
}
