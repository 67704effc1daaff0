/*
 * A labelled login input built from an inflated binding and configured through setUpUI from a
 * NewLoginTextInput. setUpUI stores the input type, attaches the text, button and focus listeners,
 * sets the label, hint, helper text and keyboard type, then stores the change listener. On each
 * edit, email fields toggle the clear button and password fields refresh the show/hide button.
 * Every field then hides the error and forwards the text. Focus changes tint the label and
 * underline from the stored status, so a status set with setEditTextStatus only shows on the next
 * focus change.
 */
package com.evdedor.android.core.views

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evdedor.android.R
import com.evdedor.android.databinding.GlobalNewLoginEditTextBinding
import com.evdedor.android.utils.setEditTextInputType

class NewLoginEditText : LinearLayout {

    /**
     * Read only by the focus listener; changing it does not recolor the field by itself.
     */
    private var editTextCurrentStatus = EditTextStatus.NORMAL
    /**
     * Chooses which button the text watcher updates; EMAIL until setUpUI stores the real type.
     */
    private var inputType = InputType.EMAIL
    val binding: GlobalNewLoginEditTextBinding

    enum class EditTextStatus {
        NORMAL,
        ERROR
    }

    /**
     * Each keyboard type ORs an input class with a variation, for example PASSWORD is class text
     * plus the masked password variation.
     */
    enum class InputType(val keyboardInputType: Int) {
        EMAIL(EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
        PASSWORD(EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_PASSWORD),
        NUMBER(EditorInfo.TYPE_CLASS_NUMBER)
    }

    constructor(context: Context) : super(context) {
        binding = GlobalNewLoginEditTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Inflates with this.context rather than the nullable parameter, because the view's own
     * context is non-null once super has run.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        binding = GlobalNewLoginEditTextBinding.inflate(LayoutInflater.from(this.context), this, true)
    }

    fun setUpUI(newLoginTextInput: NewLoginTextInput) {
        setEditTextStatus(EditTextStatus.NORMAL)
        inputType = newLoginTextInput.inputType
        setListeners()

        // Only password fields get the show/hide toggle and lose the clear button. For NUMBER
        // fields the watcher never touches the clear button, so it keeps its layout visibility.
        if (newLoginTextInput.inputType == InputType.PASSWORD) {
            binding.clearButton.visibility = GONE
            binding.showHideText.visibility = View.VISIBLE
        } else {
            binding.showHideText.visibility = GONE
        }

        // A null label, hint or helper leaves the layout's own value. The helper is only ever made
        // visible here and is never hidden.
        if (newLoginTextInput.label != null) {
            binding.mainLabel.text = newLoginTextInput.label
        }

        if (newLoginTextInput.hintString != null) {
            binding.editText.setHint(newLoginTextInput.hintString)
        }
        binding.editText.setEditTextInputType(newLoginTextInput.inputType.keyboardInputType)

        if (newLoginTextInput.helperLabel != null) {
            binding.helperLabel.text = newLoginTextInput.helperLabel
            binding.helperLabel.visibility = VISIBLE
        }

        binding.errorLayout.visibility = GONE
        editTextChangeListener = newLoginTextInput.newLoginEditTextChangeListener
    }

    private fun setListeners() {
        // Emptying the text fires afterTextChanged, which hides the error, updates the buttons and
        // sends "" to the change listener.
        binding.clearButton.setOnClickListener {
            binding.editText.setText("")
        }
        // Any input type other than the exact masked-password flags, including the visible
        // variant, masks the text again.
        binding.showHideText.setOnClickListener {
            // Reveal the password when it is currently masked
            setShowHidePasswordState(
                binding.editText.inputType == (EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_PASSWORD)
            )
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            // NUMBER fields skip the button updates but still hide the error and notify the
            // listener on every edit.
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    when (inputType) {
                        InputType.EMAIL -> editTextChange(it)
                        InputType.PASSWORD -> updateShowHideButton()
                        else -> Unit
                    }

                    binding.errorLayout.visibility = GONE
                    editTextChangeListener?.updateEditText(it.toString())
                }
            }
        })

        // ERROR always paints red whatever the focus. NORMAL paints squash when focused and grey
        // otherwise. The label and the underline tint share one color.
        binding.editText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                val color = when (getEditTextStatus()) {
                    EditTextStatus.ERROR -> R.color.semanticRed
                    EditTextStatus.NORMAL -> if (hasFocus) R.color.wmSquash else R.color.labelGrey
                }
                val colorInt = ContextCompat.getColor(context, color)
                binding.mainLabel.setTextColor(colorInt)
                binding.editText.backgroundTintList = ColorStateList.valueOf(colorInt)
            }
    }

    fun getText(): String {
        return binding.editText.text.toString()
    }

    fun setText(text: String) {
        binding.editText.setText(text)
    }

    /**
     * No trimming is done, so text of only spaces does not count as empty.
     */
    val isEmpty: Boolean
        get() = binding.editText.text.toString().isEmpty()

    fun getEditTextStatus(): EditTextStatus {
        return editTextCurrentStatus
    }

    fun setEditTextStatus(editTextStatus: EditTextStatus) {
        editTextCurrentStatus = editTextStatus
    }

    /**
     * Saves the selection before switching the input type and restores it after, so the cursor
     * stays where it was across a toggle; the text itself is unchanged, so the old indices stay in
     * range.
     */
    private fun setShowHidePasswordState(showPassword: Boolean) {
        val selectionStart = binding.editText.selectionStart
        val selectionEnd = binding.editText.selectionEnd

        if (showPassword) {
            binding.editText.setEditTextInputType(EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            binding.showHideText.setText(R.string.action_hide)
        } else {
            binding.editText.setEditTextInputType(EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_PASSWORD)
            binding.showHideText.setText(R.string.action_show)
        }

        binding.editText.setSelection(selectionStart, selectionEnd)
    }

    /**
     * Typing "a" shows the clear button; deleting back to "" hides it.
     */
    private fun editTextChange(editable: Editable) {
        if (TextUtils.isEmpty(editable)) {
            binding.clearButton.visibility = GONE
        } else {
            binding.clearButton.visibility = VISIBLE
        }
    }

    /**
     * Shows the message without changing the status or colors; the next edit or setUpUI hides it
     * again.
     */
    fun showError(text: String) {
        binding.errorLayout.visibility = VISIBLE
        binding.errorTextView.text = text
    }

    /**
     * Empty text greys out and disables the toggle and forces the field back to masked, so a fresh
     * entry starts hidden; any text turns it blue and enabled.
     */
    private fun updateShowHideButton() {
        if (binding.editText.text.toString().isNotEmpty()) {
            binding.showHideText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.wmOceanBlue
                )
            )
            binding.showHideText.isEnabled = true
        } else {
            binding.showHideText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.wmLightGrey
                )
            )
            binding.showHideText.isEnabled = false
            setShowHidePasswordState(false)
        }
    }

    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener) {
        binding.editText.setOnEditorActionListener(onEditorActionListener)
    }

    /**
     * Null until setUpUI assigns it, so edits made before then notify no one.
     */
    private var editTextChangeListener: OnNewLoginEditTextChangeListener? = null
    interface OnNewLoginEditTextChangeListener {
        fun updateEditText(text: String)
    }
}
