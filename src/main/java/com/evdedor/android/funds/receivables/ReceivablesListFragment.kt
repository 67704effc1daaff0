/*
 * Shows a paged list of receivables for one assignment status and switches between an assignments
 * feed and a payments feed. onCreate reads the status from the arguments, and onCreateView wires
 * the refresh handler, adapter and paging handler before it starts the first fetch. fetchData
 * requests the current page of the selected feed on an io thread and handles the result on the
 * main thread, through handleServiceSuccess or handleServiceFail. Choosing another list, or a
 * successful fast-fund result, triggers a refresh. The inner paging actions turn paging events
 * into adapter states and refresh-bar text.
 */
package com.evdedor.android.funds.receivables

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignments.AssignmentStatus
import com.evdedor.android.assignments.commands.AssignmentActionCommands
import com.evdedor.android.assignments.commands.CompanyCommand
import com.evdedor.android.assignments.commands.FastFundCommand
import com.evdedor.android.assignments.commands.IntentDelegate
import com.evdedor.android.assignments.commands.OpenAssignmentCommand
import com.evdedor.android.assignments.commands.OpenBundleParentCommand
import com.evdedor.android.assignments.commands.SendReminderCommand
import com.evdedor.android.core.BaseActivity
import com.evdedor.android.core.adapters.AbstractPaginatedListAdapter
import com.evdedor.android.core.analytics.AnalyticsFragment
import com.evdedor.android.core.handlers.PagingHandler
import com.evdedor.android.core.handlers.SimpleLoadingDelegate
import com.evdedor.android.core.handlers.refresh.RefreshableDataHandler
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.databinding.FragmentInvoicedReceivablesBinding
import com.evdedor.android.funds.receivables.model.PayStatus
import com.evdedor.android.utils.FormatUtils
import java.util.Date
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ReceivablesListFragment : AnalyticsFragment(), ReceivablesListSelectorCallback {

  @Inject
  lateinit var service: EvdeDorService

  private var _binding: FragmentInvoicedReceivablesBinding? = null
  /**
   * Non-null accessor for _binding; it throws NullPointerException if read before onCreateView has
   * inflated the layout.
   */
  val binding: FragmentInvoicedReceivablesBinding get() = _binding!!

  lateinit var pagingActions: PagingHandler.PagingActions
  private var fetchSubscription: Subscription? = null
  private var pagingHandler: PagingHandler? = null
  private var refreshableDataHandler: RefreshableDataHandler? = null
  lateinit var receivablesType: AssignmentStatus
  private var adapter: ReceivablesListAdapter? = null
  private var location: Location? = null
  /**
   * Decides which service call fetchData makes; it changes only through selectList.
   */
  private var selectedList = ReceivablesListAdapter.SelectedList.ASSIGNMENTS

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    EvdeDorApplication.getInstance().appComponent.inject(this)

    val types = AssignmentStatus.values()
    // A fragment built without arguments fails here, so instances are expected to come from
    // withStatus.
    val args = arguments ?: throw IllegalStateException("Missing AssignmentStatus intent value")
    // Turns the ordinal stored by withStatus back into the enum; an ordinal outside the range of
    // values() throws ArrayIndexOutOfBoundsException.
    receivablesType = types[args.getInt(LIST_TYPE_ID)]
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    _binding = FragmentInvoicedReceivablesBinding.inflate(inflater, container, false)

    // The handler gets fetchData and refreshState as callbacks, so a refresh it starts calls back
    // into this fragment.
    refreshableDataHandler = RefreshableDataHandler(
      null,
      binding.invoicedSwipeLayout,
      binding.invoicedRefreshBar,
      { fetchData() },
      { refreshState() },
    )
    adapter = ReceivablesListAdapter().apply {
      this.assignmentActionCommands = this@ReceivablesListFragment.assignmentActionCommands
      selectorCallback = this@ReceivablesListFragment
      assignmentsStatus = receivablesType
      // Passes any location stored by setLocation before the view existed, so an earlier call is
      // not lost.
      setLocation(location)
    }
    binding.invoicedRecyclerView.adapter = adapter
    binding.invoicedRecyclerView.layoutManager = LinearLayoutManager(context)
    binding.invoicedRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val handler = getRefreshableDataHandler()
        // The bar is left alone while a load runs; otherwise it is told whether this scroll moved
        // downward (dy > 0).
        if (handler != null && !handler.isLoading()) {
          binding.invoicedRefreshBar.displayWithAnimation(dy > 0)
        }
      }
    })

    pagingActions = ReceivablesListPagingActions()
    pagingHandler = PagingHandler(
      viewToPage = binding.invoicedRecyclerView,
      loadingDelegate = SimpleLoadingDelegate(adapter!!, refreshableDataHandler!!)
    )

    binding.invoicedRefreshBar.setRefreshClickListener {
      // Turns off the swipe gesture before starting the refresh from the bar.
      binding.invoicedSwipeLayout.isEnabled = false
      refreshableDataHandler?.refresh()
    }

    binding.loadingView.showLoadingView()
    // Paging is reset before the first fetch, so the first request asks for the starting page.
    pagingHandler?.resetPagingData()
    refreshableDataHandler?.fetchData()
    return binding.root
  }

  /**
   * Does nothing until onCreateView has created pagingHandler; the previous subscription is
   * dropped first, so an older response cannot overwrite a newer request.
   */
  fun fetchData() {
    pagingHandler?.let { handler ->
      adapter?.startLoading()
      fetchSubscription?.unsubscribe()

      when (selectedList) {
        ReceivablesListAdapter.SelectedList.ASSIGNMENTS -> {
          fetchSubscription = service
            .getAssignments(
              handler.getPage(),
              receivablesType,
              "",
              pagingActions
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
              {
                handleServiceSuccess {
                  adapter?.finishedLoadingAssignments(it)
                }
              },
              {
                handleServiceFail()
              }
            )
        }

        ReceivablesListAdapter.SelectedList.PAYMENTS -> {
          // The payments feed supports only INVOICED and PAID; any other status makes error()
          // throw IllegalStateException.
          val paymentStatus = when (receivablesType) {
            AssignmentStatus.INVOICED -> PayStatus.INVOICED
            AssignmentStatus.PAID -> PayStatus.PAID
            else -> error("Missing or unexpected AssignmentStatus value")
          }

          fetchSubscription = service
            .getPaymentList(
              handler.getPage(),
              paymentStatus,
              pagingActions
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
              {
                handleServiceSuccess {
                  adapter?.finishedLoadingPayments(it)
                }
              },
              {
                handleServiceFail()
              }
            )
        }

        else -> {
          // No-op
        }
      }
    }
  }

  /**
   * The page number is incremented before the adapter receives the items, so the next fetchData
   * asks for the following page.
   */
  private fun handleServiceSuccess(function: () -> Unit) {
    refreshableDataHandler?.onHandleSuccess {
      binding.loadingView?.hideLoadingView()
      pagingHandler?.incrementPageNumber()
      function()
    }
  }

  /**
   * Marks the whole list as ERROR and rebinds every row through notifyDataSetChanged.
   */
  private fun handleServiceFail() {
    refreshableDataHandler?.onHandleFailure {
      adapter?.state = AbstractPaginatedListAdapter.State.ERROR
      adapter?.notifyDataSetChanged()
    }
  }

  /**
   * Resets the page count and clears the adapter, ready for a fetch from the first page.
   */
  fun refreshState() {
    pagingHandler?.resetPagingData()
    adapter?.refreshAdapter()
  }

  /**
   * Each read builds a new command set, with null in the slots for actions this screen does not
   * offer; OpenBundleParentCommand uses requireContext, which throws if the fragment is not
   * attached.
   */
  val assignmentActionCommands: AssignmentActionCommands
    get() {
      return AssignmentActionCommands(
        context,
        service,
        receivablesType,
        null,
        OpenAssignmentCommand(
          context,
          receivablesType,
          IntentDelegate { intent, _ -> startActivityForResult(intent, ASSIGNMENT_REQUEST_CODE) }
        ),
        null,
        null,
        null,
        null,
        null,
        null,
        SendReminderCommand(
          context,
          receivablesType,
          IntentDelegate { intent, _ -> startActivity(intent) }
        ),
        FastFundCommand(
          context,
          receivablesType,
          IntentDelegate { intent, _ -> startActivityForResult(intent, FAST_FUND_REQUEST_CODE) }
        ),
        CompanyCommand(
          context,
          receivablesType,
          IntentDelegate { intent, _ -> startActivity(intent) }
        ),
        OpenBundleParentCommand(
          requireContext(),
          receivablesType,
          IntentDelegate { intent, _ -> startActivityForResult(intent, ASSIGNMENT_REQUEST_CODE) }
        )
      )
    }

  override fun selectList(selectedList: ReceivablesListAdapter.SelectedList) {
    // Choosing the list already shown is ignored, so no reload happens.
    if (this.selectedList != selectedList) {
      this.selectedList = selectedList
      refreshableDataHandler?.refresh()
    }
  }

  override fun onDestroy() {
    // Stops any request still running, so its callbacks do not reach a destroyed fragment.
    fetchSubscription?.unsubscribe()
    super.onDestroy()
  }

  fun getAdapter(): ReceivablesListAdapter? {
    return adapter
  }

  fun getRefreshableDataHandler(): RefreshableDataHandler? {
    return refreshableDataHandler
  }

  /**
   * Keeps the location for an adapter created later and also forwards it to the current adapter,
   * if there is one.
   */
  fun setLocation(location: Location?) {
    this.location = location
    adapter?.setLocation(location)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Only the pair of request code 2 and result code 1001 triggers a refresh and the toast; every
    // other result goes to the superclass.
    if (requestCode == FAST_FUND_REQUEST_CODE && resultCode == FASTFUND_CODE) {
      refreshableDataHandler?.refresh()
      Toast.makeText(context, R.string.fast_fund_success, Toast.LENGTH_SHORT).show()
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  inner class ReceivablesListPagingActions : PagingHandler.PagingActions {
    override fun noMoreDataAction() {
      // Posted to the main looper; an EMPTY or ERROR state is kept so DONE does not hide it.
      Handler(Looper.getMainLooper()).post {
        getAdapter()?.let {
          if (it.state != AbstractPaginatedListAdapter.State.EMPTY && it.state != AbstractPaginatedListAdapter.State.ERROR) {
            it.state = AbstractPaginatedListAdapter.State.DONE
          }
        }
      }
    }

    override fun failedToLoadMoreAction() {
      // Unlike the other actions, this sets the state directly on the calling thread.
      getAdapter()?.state = AbstractPaginatedListAdapter.State.LOAD_MORE_ERROR
    }

    override fun apiCallFailedAction() {
      Handler(Looper.getMainLooper()).post {
        // Skips the snackbar when the host activity already shows its no-connection snackbar, or
        // when the view is gone.
        if (activity is BaseActivity && !(activity as BaseActivity).isNoConnectionSnackBarVisible) {
          view?.let {
            Snackbar.make(it, R.string.global_unable_to_update, Snackbar.LENGTH_LONG).show()
          }
        }
      }
    }

    override fun apiCallSucceededAction() {
      Handler(Looper.getMainLooper()).post {
        // Stamps the refresh bar with the current time after each successful call.
        binding.invoicedRefreshBar.setText(FormatUtils.formatLastUpdatedDate(Date()))
      }
    }
  }

  companion object {
    private const val LIST_TYPE_ID = "LIST_TYPE_ID"
    private const val FASTFUND_CODE = 1001
    private const val FAST_FUND_REQUEST_CODE = 2
    private const val ASSIGNMENT_REQUEST_CODE = 1010

    /**
     * Stores the status ordinal for onCreate to read back, so both sides depend on the same order
     * of AssignmentStatus values.
     */
    fun withStatus(status: AssignmentStatus): ReceivablesListFragment {
      val bundle = Bundle()
      bundle.putInt(LIST_TYPE_ID, status.ordinal)
      return ReceivablesListFragment().apply { arguments = bundle }
    }
  }
}
