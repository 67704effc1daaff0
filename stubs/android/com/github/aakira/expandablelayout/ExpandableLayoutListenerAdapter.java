/*
 * Stand-in for com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter
 * (expandable-layout, not served): an ExpandableLayoutListener that does nothing by default.
 */
package com.github.aakira.expandablelayout;

public abstract class ExpandableLayoutListenerAdapter implements ExpandableLayoutListener {

    @Override
    public void onPreOpen() {
    }

    @Override
    public void onPreClose() {
    }
}
