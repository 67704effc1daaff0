/*
 * getSize widens the line's font metrics so the drawable fits centred on the font's middle. draw
 * translates the canvas to that same middle, measured from the baseline y. Both methods read the
 * drawable's bounds, so those bounds decide the span's width and height.
 */
package com.evdedor.android.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

/**
 * An ImageSpan drawn centred on the text line instead of on the baseline.
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Context context, @DrawableRes int resourceId) {
        super(context, resourceId);
    }

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
            int fontHeight = paintMetrics.descent - paintMetrics.ascent;
            int drawableHeight = rect.bottom - rect.top;
            // Relative to the baseline: with ascent -40 and descent 10, fontHeight is 50 and
            // centerY is -15. A 30 px drawable then sets ascent -30 and descent 0.
            int centerY = paintMetrics.ascent + fontHeight / 2;
            fm.ascent = centerY - drawableHeight / 2;
            fm.top = fm.ascent;
            fm.descent = centerY + drawableHeight / 2;
            fm.bottom = fm.descent;
        }
        // The width is rect.right, which equals the drawable's width only when bounds.left is 0.
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        // save and restore keep the translation from shifting anything drawn after this span.
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int fontHeight = fm.descent - fm.ascent;
        // This gives the same middle as getSize: y + 10 - 25 = y - 15, so a 30 px drawable starts
        // at y - 30.
        int centerY = y + fm.descent - fontHeight / 2;
        int transY = centerY - (drawable.getBounds().bottom - drawable.getBounds().top) / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
