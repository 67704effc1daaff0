/*
 * Holds a piece of text together with its color, pixel font size and font resource. All of these
 * fields stay mutable through setters after construction.
 */
package com.evdedor.android.core.model;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.FontRes;
import androidx.annotation.NonNull;

public class TextMetaData {

    @NonNull private CharSequence text;
    private int color;
    private float fontSizeInPx;
    private int fontRes;

    /**
     * The annotations are lint hints, and the values are stored without checks.
     */
    public TextMetaData(@NonNull CharSequence text, @ColorInt int color, @Dimension float fontSizeInPx, @FontRes int fontRes) {
        this.text = text;
        this.color = color;
        this.fontSizeInPx = fontSizeInPx;
        this.fontRes = fontRes;
    }

    @NonNull
    public CharSequence getText() {
        return text;
    }

    /**
     * Takes only a String, so a styled CharSequence can be set only through the constructor.
     */
    public void setText(String text) {
        this.text = text;
    }

    @ColorInt
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Dimension
    public float getFontSizeInPx() {
        return fontSizeInPx;
    }

    /**
     * The int is widened to float, so a fractional size such as 14.5f can be set only through the
     * constructor.
     */
    public void setFontSizeInPx(int fontSize) {
        this.fontSizeInPx = fontSize;
    }

    @FontRes
    public int getFontRes() {
        return fontRes;
    }

    public void setFontRes(int fontRes) {
        this.fontRes = fontRes;
    }
}
