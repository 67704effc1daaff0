/*
 * Shows a selector row at position 0 followed by either assignment cards or payment cards, each
 * kind kept in its own list. The selectedList value picks which list getCurrentList returns, and
 * that list drives getItemCount, getItemViewType and onBindViewHolder. The paginated state from
 * the base class adds a trailing loading row or replaces the content with a single empty or error
 * row. Results arrive through finishedLoadingAssignments and finishedLoadingPayments, which switch
 * the selection, clear or append, move the state and notify the RecyclerView. The lateinit fields
 * must be assigned before the RecyclerView creates or binds any holder.
 */
package com.evdedor.android.funds.receivables

import android.annotation.SuppressLint
import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evdedor.android.R
import com.evdedor.android.assignments.AssignmentStatus
import com.evdedor.android.assignments.commands.AssignmentActionCommands
import com.evdedor.android.assignments.model.Assignment
import com.evdedor.android.assignments.viewholder.AssignmentCardHolder
import com.evdedor.android.assignments.viewholder.AssignmentsEmptyHolder
import com.evdedor.android.assignments.viewholder.GlobalErrorHolder
import com.evdedor.android.assignments.viewholder.InvoicedCardHolder
import com.evdedor.android.assignments.viewholder.LoadingHolder
import com.evdedor.android.assignments.viewholder.PaidCardHolder
import com.evdedor.android.core.adapters.AbstractPaginatedListAdapter
import com.evdedor.android.core.views.CardSortView
import com.evdedor.android.databinding.FragmentAssignmentsCardBinding
import com.evdedor.android.databinding.GlobalPageEmptyViewBinding
import com.evdedor.android.databinding.GlobalPageErrorViewBinding
import com.evdedor.android.databinding.GlobalPageLoadingViewBinding
import com.evdedor.android.funds.receivables.model.Pay
import com.evdedor.android.utils.LayoutUtils

class ReceivablesListAdapter : AbstractPaginatedListAdapter() {

  /**
   * Its assignmentIdToActions map is looked up by assignment id at bind time to give each card its
   * actions.
   */
  lateinit var assignmentActionCommands: AssignmentActionCommands
  /**
   * Read only when holders are created, picking the invoiced or the paid variant for both card
   * kinds, so holders created earlier keep their variant.
   */
  lateinit var assignmentsStatus: AssignmentStatus
  lateinit var selectorCallback: ReceivablesListSelectorCallback
  /**
   * Passed to every assignment card on bind; setting it sends no notification, so cards on screen
   * keep the old value until they are rebound.
   */
  private var location: Location? = null
  private val assignmentsList: ArrayList<Assignment> = ArrayList()
  private val paymentsList: ArrayList<Pay> = ArrayList()

  /**
   * Changed only by the two finishedLoading methods, each switching to the list it just loaded.
   */
  private var selectedList = SelectedList.ASSIGNMENTS

  fun setLocation(location: Location?) {
    this.location = location
  }

  @SuppressLint("SwitchIntDef")
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Every branch returns, so only view types not matched here fall through to the payment card
    // below.
    when (viewType) {
      VIEW_TYPE_ASSIGNMENT -> {
        val binding = FragmentAssignmentsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return when (assignmentsStatus) {
          AssignmentStatus.INVOICED -> InvoicedCardHolder(binding, assignmentActionCommands)
          else -> PaidCardHolder(binding, assignmentActionCommands)
        }
      }
      VIEW_TYPE_LOADING -> {
        val binding = GlobalPageLoadingViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadingHolder(binding)
      }
      VIEW_TYPE_EMPTY -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.global_page_empty_view, parent, false)
        val binding = GlobalPageEmptyViewBinding.bind(view)
        LayoutUtils.matchViewHeightToParent(view, parent)
        return AssignmentsEmptyHolder(binding)
      }
      VIEW_TYPE_ERROR -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.global_page_error_view, parent, false)
        val binding = GlobalPageErrorViewBinding.bind(view)
        LayoutUtils.matchViewHeightToParent(view, parent)
        return GlobalErrorHolder(binding)
      }
      VIEW_TYPE_SORT -> {
        val sorts = listOf(parent.context.getString(R.string.receivables_assignments),
            parent.context.getString(R.string.receivables_payments))
        // Option order is assignments first, then payments.
        val sortView = CardSortView(parent.context).apply { setupButtons(sorts) }
        return ReceivablesListSelectorHolder(sortView, selectorCallback)
      }
    }
    // Any other view type is a payment card
    val view = LayoutInflater.from(parent.context).inflate(R.layout.receivables_fragment_payment_card, parent, false)
    return when (assignmentsStatus) {
      AssignmentStatus.INVOICED -> InvoicedPaymentsCardHolder(view)
      else -> PaidPaymentsCardHolder(view)
    }
  }

  // The selector row comes first; loading adds a trailing row, empty and error show a single row
  override fun getItemCount(): Int = when (state) {
    // Example: five loaded items while loading gives 7 rows, which are the selector, five cards
    // and one trailing row.
    State.LOADING, State.LOAD_MORE_ERROR -> getCurrentList().size + 2
    State.EMPTY, State.ERROR -> 2
    else -> getCurrentList().size + 1
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Positions are offset by one for the selector row, so position 1 binds list index 0.
    val itemViewType = getItemViewType(position)
    when (itemViewType) {
      VIEW_TYPE_ASSIGNMENT -> {
        (holder as AssignmentCardHolder).configureForAssignment(assignmentsList[position - 1], assignmentActionCommands.assignmentIdToActions[assignmentsList[position - 1].id], location)
      }
      VIEW_TYPE_PAYMENT -> {
        (holder as PaymentsCardHolder).configureForPayment(paymentsList[position - 1])
      }
      VIEW_TYPE_SORT -> {
        (holder as ReceivablesListSelectorHolder).setState(selectedList)
      }
    }
  }

  /**
   * Must stay in step with getItemCount; positions past the expected rows map to VIEW_TYPE_NONE.
   */
  override fun getItemViewType(position: Int) = when (state) {
    State.LOADING, State.LOAD_MORE_ERROR -> {
      when (position) {
        0 -> VIEW_TYPE_SORT
        in 1..getCurrentList().size -> {
          when (selectedList) {
            SelectedList.ASSIGNMENTS -> VIEW_TYPE_ASSIGNMENT
            SelectedList.PAYMENTS -> VIEW_TYPE_PAYMENT
          }
        }
        (getCurrentList().size + 1) -> VIEW_TYPE_LOADING
        else -> VIEW_TYPE_NONE
      }
    }
    State.EMPTY -> {
      when (position) {
        0 -> VIEW_TYPE_SORT
        1 -> VIEW_TYPE_EMPTY
        else -> VIEW_TYPE_NONE
      }
    }
    State.ERROR -> {
      when (position) {
        0 -> VIEW_TYPE_SORT
        1 -> VIEW_TYPE_ERROR
        else -> VIEW_TYPE_NONE
      }
    }

    State.DONE, State.IDLE, State.REFRESHING, State.INITIALIZED -> when (position) {
      0 -> VIEW_TYPE_SORT
      in 1..getCurrentList().size -> {
        when (selectedList) {
          SelectedList.ASSIGNMENTS -> VIEW_TYPE_ASSIGNMENT
          SelectedList.PAYMENTS -> VIEW_TYPE_PAYMENT
        }
      }
      else -> VIEW_TYPE_NONE
    }
  }

  /**
   * Returned as a star-projected list so the base class can size either kind without knowing the
   * element type.
   */
  override fun getCurrentList(): ArrayList<*> {
    return when (selectedList) {
      SelectedList.ASSIGNMENTS -> assignmentsList
      SelectedList.PAYMENTS -> paymentsList
    }
  }

  /**
   * Appends a page of assignments, but first wipes the list when payments were showing or
   * clearOnLoad was set, so a switch always starts from an empty list.
   */
  fun finishedLoadingAssignments(list: List<Assignment>) {
    val assignmentsListSelected = selectedList == SelectedList.ASSIGNMENTS
    if (!assignmentsListSelected || clearOnLoad) {
      assignmentsList.clear()
      selectedList = SelectedList.ASSIGNMENTS
      clearOnLoad = false
    }

    // Size before appending; zero means the first page, which takes the full refresh below.
    val preSize = assignmentsList.size
    this.assignmentsList.addAll(list)


    when {
      list.isNotEmpty() && (state == State.LOADING || state == State.INITIALIZED) -> {
        state = State.IDLE
        if (preSize > 0) {
          // Example: with 10 items and the loading row at position 11, five new items take
          // positions 11 to 15, the loading row moves to 16, and that position is then removed.
          notifyItemRangeInserted(preSize + 1, list.size)
          notifyItemRemoved(assignmentsList.size + 1)
        } else {
          notifyDataSetChanged()
        }
      }
      // A refresh replaces everything, so only a full data-set change fits.
      assignmentsList.isNotEmpty() && state == State.REFRESHING -> {
        state = State.IDLE
        notifyDataSetChanged()
      }
      // State stays DONE here, so no trailing loading row comes back.
      assignmentsList.isNotEmpty() && state == State.DONE -> {
        notifyDataSetChanged()
      }
      // Reached only when the page was empty and no earlier branch matched; the state returns to
      // IDLE and the trailing row is dropped.
      state == State.LOAD_MORE_ERROR -> {
        state = State.IDLE
        notifyItemRemoved(assignmentsList.size)
      }
      else -> {
        // Also reached when an empty page arrives while LOADING, so the screen then shows only the
        // selector and the empty row, whatever was loaded before.
        state = State.EMPTY
        notifyDataSetChanged()
      }
    }
  }

  /**
   * Same flow as finishedLoadingAssignments, applied to the payments list and the PAYMENTS
   * selection.
   */
  fun finishedLoadingPayments(list: List<Pay>) {
    val paymentsListSelected = selectedList == SelectedList.PAYMENTS
    if (!paymentsListSelected || clearOnLoad) {
      paymentsList.clear()
      selectedList = SelectedList.PAYMENTS
      clearOnLoad = false
    }

    val preSize = paymentsList.size
    this.paymentsList.addAll(list)


    when {
      list.isNotEmpty() && (state == State.LOADING || state == State.INITIALIZED) -> {
        state = State.IDLE
        if (preSize > 0) {
          // Inserts after the selector and the old items, then removes the trailing row that has
          // moved to the end.
          notifyItemRangeInserted(preSize + 1, list.size)
          notifyItemRemoved(paymentsList.size + 1)
        } else {
          notifyDataSetChanged()
        }
      }
      paymentsList.isNotEmpty() && state == State.REFRESHING -> {
        state = State.IDLE
        notifyDataSetChanged()
      }
      paymentsList.isNotEmpty() && state == State.DONE -> {
        notifyDataSetChanged()
      }
      state == State.LOAD_MORE_ERROR -> {
        state = State.IDLE
        notifyItemRemoved(paymentsList.size)
      }
      else -> {
        state = State.EMPTY
        notifyDataSetChanged()
      }
    }
  }

  /**
   * Passed to the selector holder on bind so it can mark the active option.
   */
  enum class SelectedList {
    ASSIGNMENTS, PAYMENTS
  }

  companion object {
    /**
     * Returned for positions past the expected rows; onCreateViewHolder builds a payment card for
     * it.
     */
    private const val VIEW_TYPE_NONE = 0
    private const val VIEW_TYPE_ASSIGNMENT = 1
    private const val VIEW_TYPE_PAYMENT = 2
    private const val VIEW_TYPE_LOADING = 3
    private const val VIEW_TYPE_EMPTY = 4
    private const val VIEW_TYPE_ERROR = 5
    private const val VIEW_TYPE_SORT = 6
  }
}
