/*
 * Checkbox whose typeface is applied from its XML attributes by FontUtils as soon as it is
 * constructed.
 */
package com.evdedor.android.core.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.evdedor.android.utils.FontUtils;

public class FontCheckBox extends AppCompatCheckBox {

    public FontCheckBox(Context context) {
        super(context);
        init(null, 0);
    }

    public FontCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public FontCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Runs after super in every constructor, so the base checkbox is fully set up first. When the
     * view is built in code, attrs is null.
     */
    private void init(AttributeSet attrs, int defStyle) {
        FontUtils.setFontTypeface(this, attrs);
    }
}
