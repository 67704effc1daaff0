/*
 * A fragment that shows the user's notifications as a list, newest first, loaded ten at a time.
 * Rows can be swiped away to archive them, the menu can archive all of them after a confirmation
 * dialog, and the list can be refreshed by swiping or from the refresh bar. RefreshableDataHandler
 * drives loading: its fetch action calls fetchData and its refresh action calls refreshState. A
 * successful fetch goes through handleServiceSuccess, which advances the page, marks everything
 * read once per load cycle and appends the rows. The archive-all menu item is shown only when the
 * list has rows, so every change to the list is followed by invalidateOptionsMenu.
 */
package com.evdedor.android.usernotifications

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment
import com.evdedor.android.core.BaseActivity
import com.evdedor.android.core.adapters.AbstractPaginatedListAdapter.State
import com.evdedor.android.core.analytics.AnalyticsFragment
import com.evdedor.android.core.handlers.PagingHandler
import com.evdedor.android.core.handlers.SimpleLoadingDelegate
import com.evdedor.android.core.handlers.refresh.FetchAction
import com.evdedor.android.core.handlers.refresh.RefreshAction
import com.evdedor.android.core.handlers.refresh.RefreshableDataHandler
import com.evdedor.android.core.model.SortDirection
import com.evdedor.android.core.model.SortField
import com.evdedor.android.core.model.V3PaginationRequest
import com.evdedor.android.core.model.V3PaginationSort
import com.evdedor.android.core.model.V3Request
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.core.views.SwipeToActionCallback
import com.evdedor.android.databinding.FragmentUserNotificationsBinding
import com.evdedor.android.usernotifications.adapters.UserNotificationsAdapter
import com.evdedor.android.usernotifications.models.UserNotification
import com.evdedor.android.utils.DialogUtils
import com.evdedor.android.utils.FormatUtils
import java.util.Date
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class UserNotificationsFragment : AnalyticsFragment() {
    /**
     * Starts true so the first successful load marks all notifications read. refreshState sets it
     * back to true, and markNotificationsRead clears it, so the read call goes out once per load
     * cycle.
     */
    private var pendingMarkNotificationsRead: Boolean = true
    private var _binding: FragmentUserNotificationsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. Callbacks that can arrive late
     * check _binding first.
     */
    val binding: FragmentUserNotificationsBinding
        get() = _binding!!
    private var menu: Menu? = null
    private var pagingActions: PagingHandler.PagingActions? = null
    private var pagingHandler: PagingHandler? = null
    /**
     * Holds the page fetch in flight, so a new fetch can cancel the previous one and destroying
     * the view cancels it.
     */
    private var fetchSubscription: Subscription? = null

    var refreshableDataHandler: RefreshableDataHandler? = null
        private set
    var notificationsAdapter: UserNotificationsAdapter? = null
        private set
    /**
     * Set from outside the fragment. It is told the new-notification count is 0 when notifications
     * are marked read.
     */
    var userNotificationUpdateCallback: UserNotificationUpdateCallback? = null

    /**
     * Filled by the injection in onCreateView, which runs before any service call in
     * onViewCreated.
     */
    lateinit var service: EvdeDorService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        EvdeDorApplication.getInstance().appComponent.inject(this)
        _binding = FragmentUserNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }
    //region Option menu overrides
    /**
     * On Create Menu
     *
     * @param menu     - menu
     * @param inflater - menu inflater
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_user_notifications_menu, menu)
        this.menu = menu
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.includeToolbar.globalToolbar.title = getString(R.string.user_notifications_title)
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).setSupportActionBar(binding.includeToolbar.globalToolbar)
        }

        // Wires the swipe layout and refresh bar to this fragment: fetching calls fetchData and
        // refreshing calls refreshState.
        refreshableDataHandler = RefreshableDataHandler(
            null,
            binding.userNotificationsSwipeRefresh,
            binding.userNotificationsRefreshBar,
            FetchAction { fetchData() },
            RefreshAction { refreshState() }
        )

        notificationsAdapter = UserNotificationsAdapter()
        binding.userNotificationsList.adapter = notificationsAdapter
        binding.userNotificationsList.layoutManager = LinearLayoutManager(context)
        binding.userNotificationsList.addOnScrollListener(
            RecyclerViewScrollListener()
        )

        // A swipe on a row archives the notification at that row's adapter position.
        ItemTouchHelper(object : SwipeToActionCallback(
            requireContext(),
            R.drawable.ic_archive_white_24dp,
            resources.getColor(R.color.wmSquash),
            0
        ) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                archiveNotification(viewHolder.adapterPosition)
            }
        }).attachToRecyclerView(binding.userNotificationsList)

        pagingActions = NotificationsPagingActions()
        // Both !! assertions hold because the adapter and refresh handler are assigned a few lines
        // above.
        pagingHandler = PagingHandler(
            binding.userNotificationsList,
            SimpleLoadingDelegate(notificationsAdapter!!, refreshableDataHandler!!),
            PagingHandler.Direction.SCROLL_DOWN,
            0
        )

        binding.userNotificationsRefreshBar.setRefreshClickListener {
            // Swipe-to-refresh is turned off before a refresh is started from the bar.
            binding.userNotificationsSwipeRefresh.isEnabled = false
            refreshableDataHandler?.refresh()
        }

        binding.globalLoading.showLoadingView()

        // Paging is reset before the first fetch, so the request asks for the starting page.
        pagingHandler?.resetPagingData()
        refreshableDataHandler?.fetchData()

        analyticsHandler.sendBullhornNotificationAnalytics()
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pagingActions = null
        pagingHandler = null
        notificationsAdapter = null
        refreshableDataHandler = null

        // Cancelling the fetch keeps its callbacks from touching the adapter or binding once they
        // are cleared. Archive calls are not tracked, so their callbacks rely on null checks of
        // view, _binding or the adapter.
        fetchSubscription?.unsubscribe()
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.user_notifications_archive_all -> {
                DialogUtils.getUserNotificationsArchiveAllDialog().apply {
                    setListener(ArchiveAllDialogListener())
                }.also {
                    // If there is no fragment manager, the dialog is not shown.
                    // ArchiveAllDialogListener acts only when dialog number 1026 is confirmed.
                    fragmentManager?.let { manager ->
                        it.show(manager, "1026")
                    }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Runs after each invalidateOptionsMenu call. For example, archiving the last remaining
        // row leaves size 0, which hides the archive-all item.
        val adapter: UserNotificationsAdapter = binding.userNotificationsList.adapter as UserNotificationsAdapter
        menu.findItem(R.id.user_notifications_archive_all)?.let { userNotificationsArchiveAll ->
            userNotificationsArchiveAll.isVisible = adapter.userNotifications.size > 0
        }
    }
    //endregion

    //region DataHandler impl
    // DataHandler methods (@link RefreshableDataHandler)
    fun fetchData() {
        // Does nothing once onDestroyView has cleared pagingHandler.
        pagingHandler?.let {
            notificationsAdapter?.startLoading()
            // Only the latest request's result reaches the adapter.
            fetchSubscription?.unsubscribe()
            // The page comes from the paging handler. It is advanced only in handleServiceSuccess,
            // so a failed fetch asks for the same page again next time.
            val observable = service
                .getUserNotifications(getRequest(it.getPage()), pagingActions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            fetchSubscription = observable.subscribe(
                { notifications ->
                    handleServiceSuccess {
                        notificationsAdapter?.finishLoadingNotifications(notifications)
                    }
                },
                { handleServiceFail() }
            )
        }
    }

    /**
     * On service call success, after data modeled, flush updated data
     */
    private fun handleServiceSuccess(callback: () -> Unit) {
        activity?.invalidateOptionsMenu()

        // Inside the success block, the steps run in order: hide the loading view, advance the
        // page, mark notifications read, then hand the rows to the adapter.
        refreshableDataHandler?.onHandleSuccess {
            binding.globalLoading.hideLoadingView()
            pagingHandler?.incrementPageNumber()
            markNotificationsRead()
            callback()
        }
    }

    private fun handleServiceFail() {
        // On failure only the full-screen loading view is hidden. The list and page number are
        // left as they were.
        refreshableDataHandler?.onHandleFailure { binding.globalLoading.hideLoadingView() }
    }
    //endregion

    //region Service calls
    /**
     * Reset paging and adapter state on refresh
     */
    private fun refreshState() {
        // Resets the page, clears the adapter and re-arms the read flag, so the first load after a
        // refresh marks notifications read again.
        pagingHandler?.resetPagingData()
        notificationsAdapter?.refreshAdapter()
        pendingMarkNotificationsRead = true
    }

    private fun getRequest(pageIndex: Int): V3Request {
        val paginationSort = V3PaginationSort(SORT_BY, SORT_DIRECTION)
        // Ten items per page, sorted by creation date, newest first. For example, page index 2
        // asks for the third group of ten, if paging starts at 0.
        val paginationRequest = V3PaginationRequest(paginationSort, pageIndex, 10)
        return V3Request(paginationRequest)
    }

    fun archiveNotification(position: Int) {
        val userNotificationsAdapter = binding.userNotificationsList.adapter as UserNotificationsAdapter
        // The item is read before removal, because removal shifts the later rows up. The !!
        // assumes the slot at this position is not null.
        val userNotification: UserNotification = userNotificationsAdapter.userNotifications[position]!!
        // The row is removed right away, before the server answers. Both failure paths below put
        // it back at the same position.
        userNotificationsAdapter.removeNotificationAt(position)
        activity?.invalidateOptionsMenu()

        val observable = service.archiveUserNotification(userNotification)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // A result with archived == false puts the server's copy back and shows the failure
        // message. Any other result, including null or a null archived flag, counts as success. A
        // stream error puts back the original item.
        observable.subscribe({ jsonResult: UserNotification? ->
            if (jsonResult != null && jsonResult.archived == false) {
                // A returned UserNotification with archived set to false indicates archive error
                userNotificationsAdapter.addNotificationAt(position, jsonResult)
                activity?.invalidateOptionsMenu()
                view?.let {
                    Snackbar.make(it, R.string.user_notifications_archive_failure, Snackbar.LENGTH_SHORT).show()
                }
            } else {
                view?.let {
                    Snackbar.make(it, R.string.user_notifications_archive_success, Snackbar.LENGTH_SHORT).show()
                }
            }
        }) {
            userNotificationsAdapter.addNotificationAt(position, userNotification)
            activity?.invalidateOptionsMenu()
            view?.let {
                Snackbar.make(it, R.string.user_notifications_archive_failure, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    // If there are pending notifications, mark them read
    private fun markNotificationsRead() {
        if (pendingMarkNotificationsRead) {
            // The flag is cleared before the request is sent, and errors are swallowed below. A
            // failed read call is not retried until the next refresh.
            pendingMarkNotificationsRead = false
            // The badge count drops to zero at once, without waiting for the server to answer.
            userNotificationUpdateCallback?.setNewNotifications(0)

            val observable = service.setAllNotificationsRead()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // The subscription is not stored, so it is not cancelled when the view is destroyed.
            observable
                .onErrorResumeNext { Observable.empty<Void>() }
                .subscribe()
        }
    }
    //endregion

    //region Listeners

    /**
     * Archive All Dialog Listener
     */
    inner class ArchiveAllDialogListener : ConfirmationDialogFragment.DialogButtonClickedListener {

        override fun onPositiveClicked(dialogNumber: Int) {
            if (dialogNumber == 1026) {
                binding.globalLoading.showLoadingView()

                val observable = service.archiveAllUserNotifications()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                observable.subscribe({
                    // The list is emptied right away. The UI updates are posted to the main looper
                    // and skipped if the view has been destroyed by then.
                    notificationsAdapter?.clearNotifications()
                    Handler(Looper.getMainLooper()).post {
                        if (_binding != null) {
                            binding.userNotificationsRefreshBar
                                .setText(FormatUtils.formatLastUpdatedDate(Date()))
                            activity?.invalidateOptionsMenu()
                            binding.globalLoading.hideLoadingView()
                        }
                    }
                }, {
                    // On failure the rows stay in place. Only the loading view is hidden and a
                    // message is shown.
                    if (_binding != null) {
                        binding.globalLoading.hideLoadingView()
                        Snackbar.make(
                            binding.userNotificationsFragmentRoot,
                            R.string.user_notifications_archive_all_failure,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                })
            }
        }

        override fun onNegativeClicked(dialogNumber: Int) {
            // We won't do anything
        }

    }
    //endregion

    inner class NotificationsPagingActions : PagingHandler.PagingActions {
        override fun noMoreDataAction() {
            // Sets DONE unless the adapter is already EMPTY or ERROR, so those states keep their
            // own display when paging ends.
            Handler(Looper.getMainLooper()).post {
                notificationsAdapter?.let {
                    if (it.state !== State.EMPTY && it.state !== State.ERROR) {
                        it.state = State.DONE
                    }
                }
            }
        }

        override fun failedToLoadMoreAction() {
            // The state changes at once, while the redraw and message are posted to the main
            // looper.
            notificationsAdapter?.state = State.LOAD_MORE_ERROR
            Handler(Looper.getMainLooper()).post {
                notificationsAdapter?.notifyDataSetChanged()
                // The message is skipped while the host BaseActivity shows its no-connection
                // snackbar. A host that is not a BaseActivity never gets this message.
                if (activity is BaseActivity && !(activity as BaseActivity).isNoConnectionSnackBarVisible) {
                    view?.let {
                        Snackbar.make(it, R.string.global_unable_to_update, Snackbar.LENGTH_SHORT).show()
                    }
                }
            }
        }

        override fun apiCallFailedAction() {
            Handler(Looper.getMainLooper()).post {
                if (activity is BaseActivity && !(activity as BaseActivity).isNoConnectionSnackBarVisible) {
                    view?.let {
                        Snackbar.make(it, R.string.global_unable_to_update, Snackbar.LENGTH_SHORT).show()
                    }
                }
                // The message comes first, then the adapter switches to ERROR and redraws.
                notificationsAdapter?.state = State.ERROR
                notificationsAdapter?.notifyDataSetChanged()
            }
        }

        override fun apiCallSucceededAction() {
            Handler(Looper.getMainLooper()).post {
                // The view may already be destroyed when this posted block runs.
                if (_binding != null) {
                    binding.userNotificationsRefreshBar
                        .setText(FormatUtils.formatLastUpdatedDate(Date()))
                }
            }
        }
    }

    /**
     * On scroll listener that shows the refresh bar while
     * scrolling down and no load is in progress
     */
    inner class RecyclerViewScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // While nothing is loading, scrolling down (dy > 0) shows the refresh bar and
            // scrolling up or sideways passes false.
            if (refreshableDataHandler != null && !refreshableDataHandler!!.isLoading) {
                run {
                    binding.userNotificationsRefreshBar.displayWithAnimation(dy > 0)
                }
            }
        }
    }

    companion object {
        /**
         * Together with SORT_DIRECTION, this feeds every page request built in getRequest.
         */
        private val SORT_BY = SortField.CREATED_ON
        private val SORT_DIRECTION = SortDirection.DESC
    }
}
