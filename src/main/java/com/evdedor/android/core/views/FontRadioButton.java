/*
 * Radio button whose typeface is applied from its XML attributes by FontUtils when it is
 * constructed.
 */
package com.evdedor.android.core.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.evdedor.android.utils.FontUtils;

public class FontRadioButton extends AppCompatRadioButton {

	public FontRadioButton(Context context) {
		super(context);
		init(null, 0);
	}

	public FontRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public FontRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	/**
	 * Called after super in every constructor. The one-argument constructor passes null attrs.
	 */
	private void init(AttributeSet attrs, int defStyle) {
		FontUtils.setFontTypeface(this, attrs);
	}
}
