/*
 * Settings applied by NewLoginEditText.setUpUI; null texts keep the layout's own values.
 */
package com.evdedor.android.core.views

data class NewLoginTextInput(
    val label: String?,
    val hintString: String?,
    val inputType: NewLoginEditText.InputType,
    val helperLabel: String?,
    val newLoginEditTextChangeListener: NewLoginEditText.OnNewLoginEditTextChangeListener
)
