package com.evdedor.android.utils

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import com.evdedor.android.EvdeDorApplication

/**
 * Shows the soft keyboard for this view, giving it focus first.
 */
fun View.showKeyboard() {
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, 0)
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * A layout listener that hides logoView while the keyboard takes screen space (the root is shorter
 * than the display minus the status bar) and shows it again when the keyboard goes. The caller adds
 * it to and removes it from the view tree.
 */
fun adjustLayoutWhenKeyboardIsVisible(rootView: View, logoView: View): ViewTreeObserver.OnGlobalLayoutListener {
    return ViewTreeObserver.OnGlobalLayoutListener {
        val keyboardOffsetOnDisplay = EvdeDorApplication.getInstance().resources.displayMetrics.heightPixels -
                LayoutUtils.getStatusBarHeight()
        val visibility = if (rootView.height < keyboardOffsetOnDisplay) View.GONE else View.VISIBLE
        // Only a change is applied, so the layout pass it causes does not loop.
        if (logoView.visibility != visibility) {
            logoView.visibility = visibility
        }
    }
}
