/*
 * Stand-in for com.redmadrobot.inputmask.model.CaretString (input-mask-android, not served): a text
 * with its caret position and whether the edit moved the caret forward (typing) or backward
 * (deleting).
 */
package com.redmadrobot.inputmask.model

data class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity
) {
    sealed class CaretGravity {
        /** Typing; autocomplete appends the fixed characters that follow */
        class FORWARD(val autocomplete: Boolean) : CaretGravity()

        /** Deleting */
        class BACKWARD : CaretGravity()
    }
}
