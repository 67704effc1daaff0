/*
 * Applies a fontFamily font resource to a TextView, taking it first from the view's XML attribute
 * and otherwise from its style.
 */
package com.evdedor.android.utils

import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.R
import androidx.core.content.res.ResourcesCompat

class FontUtils {

    companion object {
        private const val xmlNamespace: String = "http://schemas.android.com/apk/res-auto"
        private const val attribute: String = "fontFamily"

        @JvmStatic
        fun setFontTypeface(textView: TextView, attrs: AttributeSet?) {
            if (attrs == null) return

            val fontAttr = intArrayOf(R.attr.fontFamily)
            // Reads app:fontFamily declared directly on the view; 0 means it is absent or not a
            // resource reference.
            var resourceId = attrs.getAttributeResourceValue(xmlNamespace, attribute, 0)
            if (resourceId == 0) {
                // Falls back to the style named by the style attribute; the TypedArray must be
                // recycled after reading.
                val typedValue = textView.context.obtainStyledAttributes(attrs.styleAttribute, fontAttr)
                resourceId = typedValue.getResourceId(0, 0)
                typedValue.recycle()
            }

            // The typeface is left unchanged when neither source names a font.
            if (resourceId != 0) {
                textView.typeface = ResourcesCompat.getFont(textView.context, resourceId)
            }
        }
    }
}
