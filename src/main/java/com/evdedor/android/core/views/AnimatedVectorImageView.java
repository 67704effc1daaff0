package com.evdedor.android.core.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for animated vector drawables. AppCompatImageView inflates app:srcCompat through
 * the compat loader, so the drawable it holds is an Animatable that callers start and stop.
 */
public class AnimatedVectorImageView extends AppCompatImageView {

    public AnimatedVectorImageView(Context context) {
        super(context);
    }

    public AnimatedVectorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedVectorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
