/*
 * Tracks a pagination state and a clear-on-load flag for RecyclerView adapters. startLoading
 * switches to LOADING and notifies an insert at the last position. refreshAdapter marks REFRESHING
 * with clearOnLoad set.
 */
package com.evdedor.android.core.adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * Class representing an Adapter that extends RecyclerView.Adapter, which implements the Pagination Component
 */
abstract class AbstractPaginatedListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class State {
        DONE, EMPTY, ERROR, IDLE, INITIALIZED, LOADING, LOAD_MORE_ERROR, REFRESHING
    }

    var state = State.INITIALIZED
    var clearOnLoad: Boolean = false

    open fun startLoading() {
        // Skipped while already loading or refreshing, so repeated calls fire the insert
        // notification only once per load.
        if (state != State.REFRESHING && state != State.LOADING) {
            state = State.LOADING
            notifyItemInserted(itemCount - 1)
        }
    }

    open fun refreshAdapter() {
        state = State.REFRESHING
        clearOnLoad = true
    }

    abstract fun getCurrentList(): List<*>
}
