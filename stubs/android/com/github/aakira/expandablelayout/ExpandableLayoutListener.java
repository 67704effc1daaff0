/*
 * Stand-in for com.github.aakira.expandablelayout.ExpandableLayoutListener (expandable-layout, not
 * served): told before an ExpandableRelativeLayout opens or closes.
 */
package com.github.aakira.expandablelayout;

public interface ExpandableLayoutListener {

    void onPreOpen();

    void onPreClose();
}
