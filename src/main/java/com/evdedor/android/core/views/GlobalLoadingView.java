/*
 * Full-frame loading overlay implementing LoadingView. Showing it makes the view visible and
 * starts the progress animation; hiding it sets GONE and stops the animation.
 */
package com.evdedor.android.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedor.android.databinding.GlobalLoadingBinding;

public class GlobalLoadingView extends FrameLayout implements LoadingView {

    private GlobalLoadingBinding binding;

    public GlobalLoadingView(@NonNull Context context) {
        super(context);
        setup(context);
    }

    public GlobalLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public GlobalLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    private void setup(@NonNull Context context) {
        // Inflates the overlay's content as children of this frame before any show or hide call
        // can touch binding.
        binding = GlobalLoadingBinding.inflate(LayoutInflater.from(context), this);
    }

    public void showLoadingView() {
        this.setVisibility(VISIBLE);
        binding.globalLoadingProgress.startAnimation();
    }

    public void hideLoadingView() {
        this.setVisibility(GONE);
        binding.globalLoadingProgress.stopAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
