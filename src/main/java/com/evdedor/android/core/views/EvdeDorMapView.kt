/*
 * A Google MapView that, on every touch it dispatches, asks the attached NestedScrollView not to
 * intercept, so map drags and pinches stay with the map instead of scrolling the page.
 */
package com.evdedor.android.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import com.google.android.gms.maps.MapView

class EvdeDorMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MapView(context, attrs, defStyle) {

    var scrollableView: NestedScrollView? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        scrollableView?.requestDisallowInterceptTouchEvent(true)

        return super.dispatchTouchEvent(ev)
    }
}
