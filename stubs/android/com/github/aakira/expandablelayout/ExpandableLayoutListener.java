/*
 * Stand-in for com.github.aakira.expandablelayout.ExpandableLayoutListener (expandable-layout, not
 * served): the stages of opening and closing an ExpandableRelativeLayout.
 */
package com.github.aakira.expandablelayout;

public interface ExpandableLayoutListener {

    void onAnimationStart();

    void onAnimationEnd();

    void onPreOpen();

    void onPreClose();

    void onOpened();

    void onClosed();
}
