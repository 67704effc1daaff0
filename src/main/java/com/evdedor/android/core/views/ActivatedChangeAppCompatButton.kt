/*
 * Button that reports each setActivated call to an optional listener.
 */
package com.evdedor.android.core.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

class ActivatedChangeAppCompatButton : AppCompatButton {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var onActivatedChangeListener: OnActivatedChangeListener? = null
    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        // This runs after super, so the new state is already set. It fires even when the value is
        // unchanged.
        onActivatedChangeListener?.onActivatedChange(activated)
    }
}
