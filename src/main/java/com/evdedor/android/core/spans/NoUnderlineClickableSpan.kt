/*
 * A clickable span drawn in a settable color with no underline. Its click runs a callback, which
 * is dropped at ON_DESTROY if the span observes a lifecycle.
 */
package com.evdedor.android.core.spans

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.evdedor.android.R
import com.evdedor.android.EvdeDorApplication

class NoUnderlineClickableSpan constructor(private var callback: NoUnderlineClickableSpanCallback? = null) : ClickableSpan(), LifecycleObserver {

    /**
     * Wraps a plain lambda in the callback interface.
     */
    constructor(function: () -> Unit) : this(object : NoUnderlineClickableSpanCallback {
        override fun invoke() {
            function()
        }
    })

    private var textColorResId = R.color.wmBlue

    fun setTextColorResId(resId: Int) {
        textColorResId = resId
    }

    override fun onClick(v: View) {
        callback?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The color resource is resolved on each updateDrawState call and defaults to wmBlue.
        ds.color = ContextCompat.getColor(EvdeDorApplication.getInstance(), textColorResId)
        ds.isUnderlineText = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clearCallback() {
        // After this, onClick does nothing.
        callback = null
    }
}
