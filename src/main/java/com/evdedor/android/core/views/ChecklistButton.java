/*
 * Button that adds a custom completed drawable state when its flag is set, so state-list drawables
 * can style finished items.
 */
package com.evdedor.android.core.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.evdedor.android.R;

public class ChecklistButton extends AppCompatButton {
    private boolean isCompleted = false;
    private static final int[] STATE_COMPLETED = {
        R.attr.state_completed
    };

    public ChecklistButton(Context context) {
        super(context);
    }

    public ChecklistButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChecklistButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int[] onCreateDrawableState(final int extraSpace) {
        // Two slots are reserved beyond what the caller asks for, which leaves room for the one
        // merged completed state.
        final int [] drawableState = super.onCreateDrawableState(extraSpace + 2);

        if (isCompleted) {
            mergeDrawableStates(drawableState, STATE_COMPLETED);
        }

        return drawableState;
    }

    public void setIsCompleted(boolean p_isCompleted) {
        // The flag is only stored, and the drawable state changes the next time it is rebuilt, for
        // example through refreshDrawableState.
        this.isCompleted = p_isCompleted;
    }
}
