/*
 * Lets the adapter tell its host which receivables list to show.
 */
package com.evdedor.android.funds.receivables

interface ReceivablesListSelectorCallback {
  fun selectList(selectedList: ReceivablesListAdapter.SelectedList)
}
