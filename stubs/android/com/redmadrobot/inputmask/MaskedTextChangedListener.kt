/*
 * Stand-in for com.redmadrobot.inputmask.MaskedTextChangedListener (input-mask-android, not
 * served): formats an EditText with a mask (picked among the primary and affine formats) on every
 * edit and on focus, and reports completeness, extracted value and formatted text.
 */
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import java.lang.ref.WeakReference

open class MaskedTextChangedListener(
    var primaryFormat: String,
    var affineFormats: List<String> = emptyList(),
    var affinityCalculationStrategy: AffinityCalculationStrategy = AffinityCalculationStrategy.WHOLE_STRING,
    var autocomplete: Boolean = true,
    field: EditText,
    var listener: TextWatcher? = null,
    var valueListener: ValueListener? = null
) : TextWatcher, View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    constructor(
        format: String,
        autocomplete: Boolean,
        field: EditText,
        listener: TextWatcher?,
        valueListener: ValueListener?
    ) : this(
        primaryFormat = format,
        affineFormats = emptyList(),
        affinityCalculationStrategy = AffinityCalculationStrategy.WHOLE_STRING,
        autocomplete = autocomplete,
        field = field,
        listener = listener,
        valueListener = valueListener
    )

    private val field: WeakReference<EditText> = WeakReference(field)
    private var afterText: String = ""
    private var caretPosition: Int = 0

    private val primaryMask: Mask
        get() = Mask.Factory.getOrCreate(primaryFormat)

    private fun pickMask(text: CaretString): Mask {
        if (affineFormats.isEmpty()) {
            return primaryMask
        }
        val primaryAffinity = affinityCalculationStrategy.calculateAffinityOfMask(primaryMask, text)
        val candidates = affineFormats
            .map { Mask.Factory.getOrCreate(it) }
            .map { it to affinityCalculationStrategy.calculateAffinityOfMask(it, text) }
            .sortedByDescending { it.second }
            .toMutableList()
        val insertIndex = candidates.indexOfFirst { primaryAffinity >= it.second }
        if (insertIndex >= 0) {
            candidates.add(insertIndex, primaryMask to primaryAffinity)
        } else {
            candidates.add(primaryMask to primaryAffinity)
        }
        return candidates.first().first
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(text: CharSequence, cursorPosition: Int, before: Int, count: Int) {
        val isDeletion = before > 0 && count == 0
        val caret = if (isDeletion) cursorPosition else cursorPosition + count
        val gravity = if (isDeletion) {
            CaretString.CaretGravity.BACKWARD()
        } else {
            CaretString.CaretGravity.FORWARD(autocomplete)
        }
        val caretString = CaretString(text.toString(), caret, gravity)
        val result = pickMask(caretString).apply(caretString)
        afterText = result.formattedText.string
        caretPosition = result.formattedText.caretPosition
        valueListener?.onTextChanged(result.complete, result.extractedValue, afterText)
        listener?.onTextChanged(text, cursorPosition, before, count)
    }

    override fun afterTextChanged(edit: Editable?) {
        val field = this.field.get()
        field?.removeTextChangedListener(this)
        edit?.replace(0, edit.length, afterText)
        field?.setSelection(caretPosition.coerceIn(0, field.text.length))
        field?.addTextChangedListener(this)
        listener?.afterTextChanged(edit)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (autocomplete && hasFocus) {
            val field = this.field.get() ?: return
            val text = field.text.toString()
            val textAndCaret = CaretString(text, text.length, CaretString.CaretGravity.FORWARD(autocomplete))
            val result = pickMask(textAndCaret).apply(textAndCaret)
            afterText = result.formattedText.string
            caretPosition = result.formattedText.caretPosition
            field.setText(afterText)
            field.setSelection(caretPosition.coerceIn(0, field.text.length))
            valueListener?.onTextChanged(result.complete, result.extractedValue, afterText)
        }
    }
}
