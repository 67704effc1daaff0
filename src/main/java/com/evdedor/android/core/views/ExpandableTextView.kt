package com.evdedor.android.core.views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.evdedor.android.R
import com.evdedor.android.core.spans.NoUnderlineClickableSpan
import com.evdedor.android.utils.FormatUtils

/**
 * TextSwitcher that shows a string either truncated to a number of lines followed by "See more",
 * or in full followed by "See less".
 */
class ExpandableTextView : TextSwitcher {

    lateinit var seeMore: String
    lateinit var seeLess: String
    private lateinit var fullDescription: String

    // Text ellipsize clickable span.
    // Saved as a field since using constructors / passing it
    // is not practical. Must clear the callback on Detach to avoid
    // memory leaks
    private var clickableSpan: NoUnderlineClickableSpan? = null

    // Number of lines shown while collapsed
    private var collapsedLineCount = 0

    constructor(context: Context) : super(context) {
        initView(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs, 0)
    }

    private fun initView(attrs: AttributeSet?, defStyle: Int) {
        val attributes = context.obtainStyledAttributes(
                attrs, R.styleable.ExpandableTextView, defStyle, 0)
        collapsedLineCount = attributes.getInt(R.styleable.ExpandableTextView_truncateLineNumber, 0)
        attributes.recycle()

        // Both switcher children are built with the same XML attributes and style.
        setFactory {
            AppCompatTextView(context, attrs, defStyle)
        }

        setInAnimation(context, R.anim.global_fade_in);
        setOutAnimation(context, R.anim.global_fade_out);
        seeMore = context.getString(R.string.company_description_see_more)
        seeLess = context.getString(R.string.company_description_see_less)

        setMeasureAllChildren(false)

    }

    /**
     * Sets the full text and collapses it after the next layout pass.
     */
    override fun setText(text: CharSequence?) {
        viewTreeObserver.addOnGlobalLayoutListener(
                resizeListener
        )

        fullDescription = text?.toString() ?: ""

        // TextSwitcher puts the text on the next child and shows it, so currentView is the new
        // child afterwards.
        superSetText(text)
    }

    private fun superSetText(text: CharSequence?) {
        super.setText(text)
    }

    // Kept as a field so it can be removed from the observer

    private val resizeListener: ViewTreeObserver.OnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        collapseText()
    }

    /**
     * Truncates the text to the collapsed line count and appends a clickable "See more".
     * Callback fires [expandText]
     */
    private fun collapseText() {
        val tv = currentView as AppCompatTextView
        viewTreeObserver.removeOnGlobalLayoutListener(
                resizeListener
        )

        val lineCount = tv.lineCount
        // Truncates only when the text is longer than the limit. With a limit of 3, a 5-line text
        // is cut and a 3-line text is left alone.
        when (collapsedLineCount) {
            in 1 until lineCount -> {
                // Without a movement method the clickable span ignores taps.
                tv.movementMethod = LinkMovementMethod.getInstance()
                tv.setText(formatShortCompanyDescription(fullDescription, truncateIndex), TextView.BufferType.SPANNABLE)
            }
        }
    }

    /**
     * Shows the full text followed by a clickable "See less".
     * Callback fires [collapseText]
     */
    private fun expandText() {
        // Sets text on the visible child directly, so no fade runs.
        val tv = currentView as AppCompatTextView
        viewTreeObserver.removeOnGlobalLayoutListener(
                resizeListener
        )

        tv.setText(formatFullCompanyDescription(fullDescription), TextView.BufferType.SPANNABLE)
    }

    /**
     * Returns the displayed text, including any "See more" or "See less" suffix, not
     * fullDescription.
     */
    fun getText(): CharSequence {
        val tv = currentView as AppCompatTextView

        return tv.text
    }

    private fun formatShortCompanyDescription(text: String, truncateAtIndex: Int):
            SpannableString =

            // Format the short desc with truncate and 'See More'
            SpannableString(FormatUtils.truncateString(text, truncateAtIndex) + seeMore)
                    .apply {
                        // Put a clickable span after the short text
                        setSpan(
                                NoUnderlineClickableSpan{
                                    // Only the most recent span is kept, and that is what
                                    // onDetachedFromWindow clears.
                                    expandText()
                                }.also { clickableSpan = it },
                                length - seeMore.length,
                                length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

    private fun formatFullCompanyDescription(text: String):
            SpannableString =

            // Format the long desc with 'See Less'
            SpannableString(text + seeLess)
                    .apply {
                        // Put a clickable span after the full text
                        setSpan(
                                NoUnderlineClickableSpan{
                                    collapseText()
                                }.also { clickableSpan = it },
                                length - seeLess.length,
                                length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

    /**
     * Determine where next lowest non-whitespace character
     * preceding is so that we may index [fullDescription]
     */
    private val truncateIndex
        get() = (currentView as AppCompatTextView).run {
            // Reserves room for the suffix, then steps back over whitespace. With a line end of
            // 120 and an 8-char suffix it starts at 112, and moves to 111 if 112 is a space. If it
            // reaches 0 or below, the unadjusted value is used.
            var index: Int = layout.getLineEnd(collapsedLineCount - 1) - seeMore.length
            while (index >= 0) {
                if (!this.text[index].isWhitespace()) break
                index--
            }
            if (index > 0) {
                index
            } else {
                layout.getLineEnd(collapsedLineCount - 1) - seeMore.length
            }
        }

    /**
     * Removes the layout listener and clears the span callback to avoid memory leaks.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(
                resizeListener
        )

        // The span's lambda references this view, so clearing it drops that reference.
        clickableSpan?.clearCallback()
    }
}
