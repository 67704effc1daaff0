/*
 * Frame that inflates a button and a progress view from a layout, which is global_async_button by
 * default or the one named by the layoutId attribute, and swaps between the two through setState.
 * The text attribute is copied onto the inner button, and the button's text and enabled flag are
 * driven through this view. Touches are taken at the frame level.
 */
package com.evdedor.android.core.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedor.android.R;
import com.evdedor.android.databinding.GlobalAsyncButtonBinding;

/**
 * View that renders a button, and which can toggle to progress,
 * which is used to indicate an async process is running.
 * <p>
 * @see GlobalAsyncButtonBinding
 */
public class AsyncButton extends FrameLayout {

    public enum AsyncButtonState {
        NORMAL,
        LOADING,
    }

    private GlobalAsyncButtonBinding binding;

    private AsyncButtonState state = AsyncButtonState.LOADING;

    public AsyncButton(@NonNull final Context context) {
        super(context);
        setup(context, null);
    }

    public AsyncButton(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public AsyncButton(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    /**
     * Styled attributes are read only when attrs is given, so a button built in code gets the
     * default layout and no text.
     */
    private void setup(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        int layoutId = R.layout.global_async_button;
        TypedArray styledAttrs = null;

        if (null != attrs) {
            styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.EvdeDorAttributes);
            // Any layout named here must contain the views GlobalAsyncButtonBinding expects,
            // because bind is applied to it directly.
            layoutId = styledAttrs.getResourceId(R.styleable.EvdeDorAttributes_layoutId, R.layout.global_async_button);
        }

        binding = GlobalAsyncButtonBinding.bind(inflate(context, layoutId, this));

        if (styledAttrs != null) {
            binding.actionButton.setText(styledAttrs.getString(R.styleable.EvdeDorAttributes_text));
            // The TypedArray is recycled only after the text is read, since it can't be used once
            // recycled.
            styledAttrs.recycle();
        }
    }

    public AsyncButtonState getState() {
        return state;
    }

    public void setState(@NonNull final AsyncButtonState state) {
        this.state = state;

        switch (state) {
            case LOADING:
                binding.loadingProgress.startAnimation();
                // INVISIBLE keeps the button's space, unlike GONE, so the frame does not shrink
                // while loading.
                binding.actionButton.setVisibility(View.INVISIBLE);
                // The progress view takes the frame's own visibility, so a hidden AsyncButton
                // stays hidden in either state.
                binding.loadingProgress.setVisibility(getVisibility());
                break;
            case NORMAL:
            // Any value other than LOADING is treated as NORMAL.
            default:
                binding.loadingProgress.stopAnimation();
                binding.actionButton.setVisibility(getVisibility());
                binding.loadingProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);

        // The inner button is a separate view, so it has to be enabled or disabled along with the
        // frame.
        binding.actionButton.setEnabled(enabled);
    }

    public void setText(final int stringId) {
        binding.actionButton.setText(stringId);
    }

    public void setText(final String text) {
        binding.actionButton.setText(text);
    }

    public CharSequence getText() {
        return binding.actionButton.getText();
    }

    public GlobalAsyncButtonBinding getBinding() {
        return binding;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Returning true sends every touch to this frame's own onTouchEvent, so the inner button
        // never receives touches and click listeners belong on the AsyncButton itself.
        return true;
    }
}
