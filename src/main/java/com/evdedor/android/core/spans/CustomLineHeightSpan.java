/*
 * Sets each spanned line's ascent to the height of a fixed sample string measured at a given pixel
 * size, and leaves descent alone. The density-aware overload does the work and the plain overload
 * forwards to it.
 */
package com.evdedor.android.core.spans;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.style.LineHeightSpan;

/**
 * Sets the line ascent from the bounds of a sample text measured at the given text size.
 */
public class CustomLineHeightSpan implements LineHeightSpan.WithDensity {
    private int mSize;
    private final String MEASURED_TEXT = "ABCDEFG";

    public CustomLineHeightSpan(int lineHeight) {
        this.mSize = lineHeight;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm, TextPaint paint) {
        // A new Paint is used and the supplied paint is ignored, so the result depends only on
        // mSize and the default typeface.
        Paint p = new Paint();

        p.setTextSize(mSize);
        Rect bound = new Rect();

        p.getTextBounds(MEASURED_TEXT, 0, MEASURED_TEXT.length(), bound);

        // Bounds top is negative above the baseline, so ascent and top both take the sample's
        // height above it, while descent and bottom are unchanged.
        fm.ascent = fm.top = bound.top;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        // Passing null works because the paint argument is never read.
        chooseHeight(text, start, end, spanstartv, v, fm, null);
    }
}
