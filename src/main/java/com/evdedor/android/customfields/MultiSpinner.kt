/*
 * A spinner that opens a multi-choice dialog when tapped and shows the chosen labels as one
 * comma-joined line. setItemChoices must run first, because performClick and onDismiss dereference
 * items, selected and listener with !!. Checkbox taps write straight into the selected array.
 * Cancel restores the snapshot taken when the dialog opened. Every dismissal rebuilds the
 * one-entry adapter and reports the array to the listener.
 */
package com.evdedor.android.customfields

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner

class MultiSpinner :
  AppCompatSpinner,
  DialogInterface.OnMultiChoiceClickListener,
  DialogInterface.OnDismissListener,
  DialogInterface.OnCancelListener {

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

  private var defaultText: String? = null
  /**
   * This is the caller's own array, not a copy, so taps change the caller's data in place.
   */
  private lateinit var selected: BooleanArray
  /**
   * Holds a snapshot taken each time the dialog opens, used to undo the taps on Cancel.
   */
  private lateinit var previouslySelected: BooleanArray
  private var items: List<String>? = null
  private var listener: MultiSpinnerListener? = null

  override fun onClick(dialog: DialogInterface, which: Int, isChecked: Boolean) {
    selected[which] = isChecked
  }

  override fun onCancel(dialog: DialogInterface) {
    // copyInto keeps the same array object. Android dismisses after cancelling, so onDismiss then
    // runs with the restored values.
    previouslySelected.copyInto(selected)
  }

  override fun performClick(): Boolean {
    val builder = AlertDialog.Builder(context)
    builder.setMultiChoiceItems(items!!.toTypedArray(), selected, this)
    builder.setPositiveButton(android.R.string.ok) { dialog, _ ->
      dialog.dismiss()
    }
    builder.setNegativeButton(android.R.string.cancel) { dialog, _ ->
      dialog.cancel()
    }
    builder.setOnDismissListener(this)
    builder.setOnCancelListener(this)
    builder.show()
    previouslySelected = selected.clone()
    return true
  }

  override fun onDismiss(dialog: DialogInterface) {
    val spinnerBuffer = StringBuffer()
    var someSelected = false
    // For items [A, B, C] and selected [true, false, true], the buffer becomes "A, C, ", which is
    // then trimmed to "A, C".
    for (i in 0 until items!!.size) {
      if (selected[i]) {
        spinnerBuffer.append(items!![i])
        spinnerBuffer.append(", ")
        someSelected = true
      }
    }

    val spinnerText: String? = if (someSelected) {
      var text = spinnerBuffer.toString()
      // Drop the trailing ", " separator
      if (text.length > 2) {
        text = text.substring(0, text.length - 2)
      }
      text
    } else {
      defaultText
    }
    val adapter = ArrayAdapter(
      context,
      android.R.layout.simple_spinner_item,
      arrayOf<String?>(spinnerText)
    )
    setAdapter(adapter)
    // This is called on every dismissal, including Cancel, and passes the whole array rather than
    // only the changes.
    listener!!.onItemsSelected(selected)
  }

  fun setItemChoices(
    itemChoices: List<String>, itemsThatAreChosen: BooleanArray,
    actualValuesOfChosenItems: List<String>, prompt: String, multiSpinnerListener: MultiSpinnerListener
  ) {
    items = itemChoices
    defaultText = prompt
    listener = multiSpinnerListener

    selected = itemsThatAreChosen
    previouslySelected = itemsThatAreChosen.clone()

    // The initial text comes from actualValuesOfChosenItems, not from the boolean array. For
    // values [X, B] and choices [A, B] it shows "B", and with no overlap it shows the prompt.
    val intersection = actualValuesOfChosenItems.intersect(itemChoices)
    val spinnerText = intersection.joinToString(", ").ifEmpty { prompt }

    val adapter = ArrayAdapter(
      context,
      android.R.layout.simple_spinner_item,
      arrayOf<String?>(spinnerText)
    )
    setAdapter(adapter)
  }

  interface MultiSpinnerListener {
    fun onItemsSelected(selected: BooleanArray?)
  }
}
