/*
 * Lists pending labor cloud invitations in a paged RecyclerView and lets the user accept or
 * decline each one. onCreate injects the service, builds the adapter and PagingHandler, and then
 * hands fetchInvitations and refreshState to a RefreshableDataHandler, whose fetchData starts the
 * first load. Each fetch asks the service for the current page on the io scheduler and passes the
 * result, on the main thread, to handleResults or handleFailure. PagingHandler calls back through
 * isLoading, serverStillHasData and loadMoreData, which read the adapter's state. Accept and
 * decline calls go to the service, then either remove the row with an animation or re-bind it, and
 * clear the per-group flag in actionCommands.
 */
package com.evdedor.android.laborcloud

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.BaseActivity
import com.evdedor.android.core.handlers.PagingHandler
import com.evdedor.android.core.handlers.refresh.FetchAction
import com.evdedor.android.core.handlers.refresh.RefreshAction
import com.evdedor.android.core.handlers.refresh.RefreshableDataHandler
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.core.views.GlobalRefreshBar
import com.evdedor.android.databinding.ActivityTalentPoolInvitationsBinding
import com.evdedor.android.laborcloud.adapters.LaborCloudPendingInvitedRecyclerViewAdapter
import com.evdedor.android.laborcloud.model.LaborCloudPendingInvited
import com.evdedor.android.laborcloud.model.LaborCloudPendingInvitedActionCommands
import com.evdedor.android.laborcloud.viewholders.LaborCloudPendingInvitedHolderClickListener
import com.evdedor.android.preferences.PreferenceProvider
import com.evdedor.android.utils.FormatUtils
import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator
import jp.wasabeef.recyclerview.animators.OvershootInRightAnimator
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

class LaborCloudPendingInvitedActivity : BaseActivity(), PagingHandler.LoadingDelegate,
    GlobalRefreshBar.RefreshClickListener, LaborCloudPendingInvitedHolderClickListener {

    @Inject
    lateinit var service: EvdeDorService
    private lateinit var pagingHandler: PagingHandler
    private lateinit var refreshableDataHandler: RefreshableDataHandler
    private lateinit var actionCommands: LaborCloudPendingInvitedActionCommands
    /**
     * Duration in milliseconds given to the item animator's removeDuration when an accepted or
     * declined row is removed.
     */
    private val CHANGE_ANIMATION_DURATION = 500

    val binding: ActivityTalentPoolInvitationsBinding by lazy {
        ActivityTalentPoolInvitationsBinding.inflate(layoutInflater)
    }

    lateinit var adapter: LaborCloudPendingInvitedRecyclerViewAdapter

    override fun getRootView(): View = binding.root

    override fun getSnackBarParentId() = binding.talentPoolInvitationsRoot.id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EvdeDorApplication.getInstance().appComponent.inject(this)

        setSupportActionBar(binding.talentPoolInvitationsActivityToolbar)

        supportActionBar?.setTitle(R.string.talent_pool_invitations_title)

        // Shows the timestamp saved after the last successful load before any new data arrives;
        // handleResults writes this preference.
        binding.invitationsRefreshBar.setText(PreferenceProvider.StringPrefs.LAST_UPDATED_TALENT_POOL_INVITATIONS_TIME_STAMP.get())

        actionCommands = LaborCloudPendingInvitedActionCommands(this)

        adapter = LaborCloudPendingInvitedRecyclerViewAdapter(
            ArrayList<LaborCloudPendingInvited>(), actionCommands
        )

        // Paging starts at page 0; getPage supplies the number sent to the service, and
        // handleResults advances it.
        pagingHandler = PagingHandler(binding.invitationsCardList, this, startPage = 0)
        binding.invitationsRefreshBar.setRefreshClickListener(this)

        binding.invitationsCardList.adapter = adapter
        binding.invitationsCardList.layoutManager = LinearLayoutManager(this)
        // Shows the refresh bar when scrolling down, unless data is being loaded
        binding.invitationsCardList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Reads refreshableDataHandler, which is assigned later in this method; scroll
            // callbacks run on the main thread, so they cannot run until onCreate returns.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!refreshableDataHandler.isLoading()) {
                    // Passes true when dy is positive and false for upward scrolls or a dy of
                    // zero; nothing changes while a load is running.
                    binding.invitationsRefreshBar.displayWithAnimation(dy > 0)
                }
            }
        })

        pagingHandler.resetPagingData()

        // fetchData below runs the first fetch; refresh uses refreshState to return to page 0
        // before fetching again.
        refreshableDataHandler = RefreshableDataHandler(
            null,
            binding.invitationsSwipeLayout,
            binding.invitationsRefreshBar,
            FetchAction(this::fetchInvitations),
            RefreshAction(this::refreshState)
        )
        refreshableDataHandler.fetchData()
    }

    /**
     * Resets the page number to the start and resets the adapter, so the next fetch reloads from
     * the first page.
     */
    private fun refreshState() {
        pagingHandler.resetPagingData()
        adapter.refreshAdapter()
    }

    /**
     * Writes visibility only when the bar is not already visible.
     */
    private fun showRefreshBar() {
        if (binding.invitationsRefreshBar.visibility != View.VISIBLE) {
            binding.invitationsRefreshBar.visibility = View.VISIBLE
        }
    }

    /**
     * Swipe-to-refresh is disabled before the request and the adapter is put into its loading
     * state before the service call.
     */
    private fun fetchInvitations() {
        binding.invitationsSwipeLayout.isEnabled = false
        adapter.startLoading()
        // The four lambdas are service callbacks: mark all data loaded, flag a load-more error,
        // show an "unable to update" snackbar, and stamp the refresh bar with the current time.
        service.getPendingInvitedLaborClouds(
            pagingHandler.getPage(),
            {
                runOnUiThread {
                    // EMPTY and ERROR states are left as they are, so the all-loaded state never
                    // replaces them.
                    if (adapter.state !== LaborCloudPendingInvitedRecyclerViewAdapter.State.EMPTY
                        && adapter.state !== LaborCloudPendingInvitedRecyclerViewAdapter.State.ERROR
                    ) {
                        adapter.loadedAllData()
                    }
                }
            },
            { adapter.state = LaborCloudPendingInvitedRecyclerViewAdapter.State.LOAD_MORE_ERROR },
            {
                runOnUiThread {
                    // Skips the snackbar while the no-connection snackbar is showing, so the two
                    // never stack.
                    if (!this.isNoConnectionSnackBarVisible()) {
                        Snackbar.make(
                            binding.talentPoolInvitationsRoot, EvdeDorApplication.getInstance()
                                .getString(
                                    R.string.global_unable_to_update
                                ), Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
            },
            {
                runOnUiThread {
                    binding.invitationsRefreshBar.setText(
                        FormatUtils.formatLastUpdatedDate(Date())
                    )
                }
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result -> handleResults(result) }, { error -> handleFailure(error) })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home arrow behaves like the back button.
            android.R.id.home -> {
                super.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs inside onHandleSuccess. It saves and shows the new timestamp, then hands the list to
     * the adapter. The page advances only on a non-empty result: if page 0 returns 10 items, the
     * next page is 1; if page 1 then returns nothing, the page stays 1.
     */
    private fun handleResults(result: List<LaborCloudPendingInvited>) {
        refreshableDataHandler.onHandleSuccess {
            showRefreshBar()
            FormatUtils.formatLastUpdatedDate(Date()).let {
                PreferenceProvider.StringPrefs.LAST_UPDATED_TALENT_POOL_INVITATIONS_TIME_STAMP.put(it)
                binding.invitationsRefreshBar.setText(it)
            }
            adapter.finishedLoading(result)
            if (result.isNotEmpty()) {
                pagingHandler.incrementPageNumber()
            }
        }
    }

    /**
     * Logs only the exception message, then switches the adapter to its error view and shows the
     * refresh bar.
     */
    private fun handleFailure(e: Throwable) {
        refreshableDataHandler.onHandleFailure {
            Timber.e(e.message)
            adapter.showError()
            showRefreshBar()
        }
    }

    /**
     * Tapping the refresh bar disables swipe-to-refresh and starts a full refresh through
     * refreshableDataHandler.
     */
    override fun refreshClickHandler() {
        binding.invitationsSwipeLayout.isEnabled = false
        refreshableDataHandler.refresh()
    }

    override fun isLoading(): Boolean = refreshableDataHandler.isLoading()

    /**
     * Every state except DONE and EMPTY counts as having more data, including LOAD_MORE_ERROR, so
     * paging may try again after a failed page.
     */
    override fun serverStillHasData(): Boolean =
        adapter.state != LaborCloudPendingInvitedRecyclerViewAdapter.State.DONE
                && adapter.state != LaborCloudPendingInvitedRecyclerViewAdapter.State.EMPTY

    override fun loadMoreData() {
        // post queues the state check on the main thread after the current callback. A fetch
        // starts only when the adapter is neither LOADING nor REFRESHING, so a second fetch never
        // overlaps one already in progress.
        binding.invitationsCardList.post {
            val state = adapter.state
            if (state != LaborCloudPendingInvitedRecyclerViewAdapter.State.LOADING
                && state != LaborCloudPendingInvitedRecyclerViewAdapter.State.REFRESHING
            ) {
                refreshableDataHandler.fetchData()
            }
        }
    }

    /**
     * On success the invitation row is removed; on failure it is re-bound. Either way the applying
     * flag for the group is cleared.
     */
    override fun onApplyJoinClick(groupIdentifier: String) {
        service
            .applyGroup(groupIdentifier)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onApplyJoinClickSuccess(groupIdentifier) }, { onApplyJoinClickFail(groupIdentifier) })
    }

    override fun onDeclineClick(groupIdentifier: String) {
        service
            .declineGroup(groupIdentifier)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onDeclineClickSuccess(groupIdentifier) }, { onDeclineClickFail(groupIdentifier) })
    }

    /**
     * The animator and its removal duration are set before removeInvitation, so the removal uses
     * the overshoot-right animation.
     */
    private fun onApplyJoinClickSuccess(groupId: String) {
        actionCommands.updateIsApplying(groupId, false)
        binding.invitationsCardList.itemAnimator = OvershootInRightAnimator()
        binding.invitationsCardList.itemAnimator?.removeDuration = CHANGE_ANIMATION_DURATION.toLong()
        adapter.removeInvitation(groupId)
    }

    /**
     * Clears the applying flag and re-binds the row so it leaves the applying state.
     */
    private fun onApplyJoinClickFail(groupId: String) {
        actionCommands.updateIsApplying(groupId, false)
        adapter.updateInvitation(groupId)
    }

    /**
     * Same steps as an accepted invitation, but the removal uses a fade-in-left animator.
     */
    private fun onDeclineClickSuccess(groupId: String) {
        actionCommands.updateIsDeclining(groupId, false)
        binding.invitationsCardList.itemAnimator = FadeInLeftAnimator()
        binding.invitationsCardList.itemAnimator?.removeDuration = CHANGE_ANIMATION_DURATION.toLong()
        adapter.removeInvitation(groupId)
    }

    /**
     * Clears the declining flag and re-binds the row so the user can try again.
     */
    private fun onDeclineClickFail(groupId: String) {
        actionCommands.updateIsDeclining(groupId, false)
        adapter.updateInvitation(groupId)
    }
}
