/*
 * Feeds a RecyclerView from a paged list of notifications, with the inherited `state` deciding
 * which rows exist. In LOADING a loading row follows the items, EMPTY and ERROR replace the list
 * with one full-height row, and other states show one row per notification.
 * finishLoadingNotifications appends a fetched page, first clearing the list when the inherited
 * clearOnLoad flag is set. It then moves `state` on and issues the change notifications that match
 * the rows that moved. The remove, add and clear methods edit the list directly and notify at
 * once.
 */
package com.evdedor.android.usernotifications.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evdedor.android.R
import com.evdedor.android.assignments.viewholder.AssignmentsEmptyHolder
import com.evdedor.android.assignments.viewholder.GlobalErrorHolder
import com.evdedor.android.assignments.viewholder.LoadingHolder
import com.evdedor.android.core.adapters.AbstractPaginatedListAdapter
import com.evdedor.android.databinding.FragmentUserNotificationItemBinding
import com.evdedor.android.databinding.GlobalPageEmptyViewBinding
import com.evdedor.android.databinding.GlobalPageErrorViewBinding
import com.evdedor.android.databinding.GlobalPageLoadingViewBinding
import com.evdedor.android.usernotifications.holders.UserNotificationsHolder
import com.evdedor.android.usernotifications.models.UserNotification
import com.evdedor.android.utils.LayoutUtils

class UserNotificationsAdapter : AbstractPaginatedListAdapter() {

    /**
     * Backing list for item rows, with view type 0. Callers editing it directly must send their
     * own change notifications.
     */
    val userNotifications = arrayListOf<UserNotification>()

    override fun getCurrentList(): List<Any> = userNotifications

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            VIEW_TYPE_EMPTY -> {
                val rootView = inflater.inflate(R.layout.global_page_empty_view, parent, false)
                val binding = GlobalPageEmptyViewBinding.bind(rootView)
                // Stretches the empty view to the RecyclerView's height so it fills the page.
                LayoutUtils.matchViewHeightToParent(rootView, parent)
                AssignmentsEmptyHolder(binding)
            }
            VIEW_TYPE_LOADING -> {
                val binding = GlobalPageLoadingViewBinding.inflate(inflater, parent, false)
                LoadingHolder(binding)
            }
            VIEW_TYPE_ERROR -> {
                val rootView = inflater.inflate(R.layout.global_page_error_view, parent, false)
                val binding = GlobalPageErrorViewBinding.bind(rootView)
                LayoutUtils.matchViewHeightToParent(rootView, parent)
                GlobalErrorHolder(binding)
            }
            else -> {
                val binding = FragmentUserNotificationItemBinding.inflate(inflater, parent, false)
                UserNotificationsHolder(binding)
            }
        }
    }

    /**
     * With 20 items, LOADING gives 21 rows (the extra one is the loading footer), while EMPTY and
     * ERROR give 1 row even if items remain.
     */
    override fun getItemCount(): Int = when (state) {
        State.LOADING -> userNotifications.count() + 1
        State.EMPTY, State.ERROR -> 1
        else -> userNotifications.count()
    }

    override fun getItemViewType(position: Int): Int = when (state) {
        // A position at or past the list size can only be the loading footer.
        State.LOADING -> if (position >= userNotifications.size) VIEW_TYPE_LOADING else 0
        State.EMPTY -> VIEW_TYPE_EMPTY
        State.ERROR -> VIEW_TYPE_ERROR
        else -> 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only item rows are bound; loading, empty and error holders get no data here.
        if(getItemViewType(position) == 0) {
            (holder as UserNotificationsHolder).apply {
                (getCurrentList()[position] as UserNotification).let {
                    setData(it.createdOn, it.displayMessage)
                }
            }
        }
    }

    fun finishLoadingNotifications(list: List<UserNotification>) {

        if (clearOnLoad) {
            this.userNotifications.clear()
            clearOnLoad = false
        }

        // Old size is where the new page starts and where the loading footer sat.
        val startingPosition = this.userNotifications.size
        this.userNotifications.addAll(list)

        when {
            list.isNotEmpty() && (state == State.LOADING || state == State.INITIALIZED) -> {
                state = State.IDLE
                // With 20 items plus a footer at 20, adding 10 inserts rows 20 to 29 and pushes
                // the footer to 30, which is then removed.
                if (startingPosition > 0) {
                    notifyItemRangeInserted(startingPosition, list.size)
                    notifyItemRemoved(this.userNotifications.size)
                } else {
                    // A first page has nothing to animate from, so the whole set is redrawn.
                    notifyDataSetChanged()
                }
            }
            this.userNotifications.isNotEmpty() && state == State.REFRESHING -> {
                state = State.IDLE
                notifyDataSetChanged()
            }
            this.userNotifications.isNotEmpty() && state == State.DONE -> {
                notifyDataSetChanged()
            }
            // The LOADING half is reached only when the fetched page was empty, so just the footer
            // row goes away.
            state == State.LOAD_MORE_ERROR || (this.userNotifications.isNotEmpty() && state == State.LOADING) -> {
                state = State.IDLE
                notifyItemRemoved(this.userNotifications.size)
            }
            else -> {
                // Remaining cases, including an empty first load or an empty refresh, fall back to
                // the single empty row.
                state = State.EMPTY
                notifyDataSetChanged()
            }
        }
    }

    fun removeNotificationAt(position: Int) {
        // Throws for a position outside the list; no state change, so removing the last item
        // leaves zero rows rather than the empty view.
        userNotifications.removeAt(position)
        notifyItemRemoved(position)
    }

    fun addNotificationAt(position: Int, notification: UserNotification) {
        userNotifications.add(position, notification)
        notifyItemInserted(position)
    }

    fun clearNotifications() {
        userNotifications.clear()
        state = State.EMPTY
        notifyDataSetChanged()
    }

    companion object {

        /**
         * These are kept distinct from 0, which getItemViewType uses for notification rows.
         */
        const val VIEW_TYPE_LOADING = 1
        const val VIEW_TYPE_EMPTY = 2
        const val VIEW_TYPE_ERROR = 3
    }
}
