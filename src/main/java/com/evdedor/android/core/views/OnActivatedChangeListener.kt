package com.evdedor.android.core.views

// Called when the activated state of the view changes.
interface OnActivatedChangeListener {
    /**
     * activated is the new state after the change.
     */
    fun onActivatedChange(activated: Boolean)
}
