/*
 * Bar with a refresh icon, a loading spinner and a last-updated label that slides in and out from
 * above. Tapping the icon, when a listener is set, swaps the icon for the spinner and then calls
 * the listener; refreshComplete swaps them back. Both swaps are skipped while showRefreshSpinner
 * is false. displayWithAnimation slides the root by its own height and tracks the running slide in
 * currentAnimation, so reversing mid-slide continues from the current offset.
 */
package com.evdedor.android.core.views;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.evdedor.android.databinding.GlobalRefreshBarLayoutBinding;

public class GlobalRefreshBar extends LinearLayout {

    public interface RefreshClickListener {
        void refreshClickHandler();
    }

    /**
     * Length of a full-height slide; partial slides get a proportional share.
     */
    final int ANIMATION_DURATION_MS = 200;
    TranslateAnimation currentAnimation;

    /**
     * True while the bar is hidden or sliding out. It starts from the root's visibility in the
     * inflated layout and flips as soon as a slide begins.
     */
    boolean isHidden;
    boolean showRefreshSpinner = true;
    boolean refreshInProgress = false;
    RefreshClickListener refreshClickListener = null;
    GlobalRefreshBarLayoutBinding binding;

    public GlobalRefreshBar(Context context) {
        super(context);
        setup(context);
    }

    public GlobalRefreshBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public GlobalRefreshBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    private void setup(Context context) {
        binding = GlobalRefreshBarLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        isHidden = binding.refreshBarRoot.getVisibility() != VISIBLE;

        binding.refreshBarIcon.setOnClickListener(view -> refreshButtonClickHandler());
    }

    void refreshButtonClickHandler() {
        if (refreshClickListener != null) {
            // Marked in progress before calling out, so a listener that finishes synchronously and
            // calls refreshComplete ends with the icon visible rather than the spinner.
            setRefreshInProgress();
            refreshClickListener.refreshClickHandler();
        }
    }

    public void setRefreshInProgress() {
        refreshInProgress = true;
        if (showRefreshSpinner) {
            binding.refreshBarIcon.setVisibility(GONE);
            binding.refreshBarLoadingProgress.setVisibility(VISIBLE);
        }
    }

    public void displayWithAnimation(boolean hide) {

        // No need to do anything if we're already visible and they want to show,
        // or if we're already hidden and they want to hide.
        if ((isHidden && hide) || (!isHidden && !hide))
            return;

        isHidden = hide;
        // The root's height gives the travel. Hiding slides from 0 to -height; showing swaps the
        // ends to go from -height to 0.
        int start = 0;
        int finish = -binding.refreshBarRoot.getHeight();
        if (!isHidden) {
            int temp = start;
            start = finish;
            finish = temp;
        }

        // Continue from the current position of an animation still running
        int from = start;
        // Reads the live y offset from the running animation's matrix. The listener is detached
        // before cancel so the old onAnimationEnd cannot clear currentAnimation or set the
        // visibility for the abandoned direction.
        if (currentAnimation != null) {
            float values[] = new float[9];
            Transformation transformation = new Transformation();
            currentAnimation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), transformation);
            transformation.getMatrix().getValues(values);
            from = (int) values[Matrix.MTRANS_Y];
            currentAnimation.setAnimationListener(null);
            currentAnimation.cancel();
            currentAnimation = null;
        }

        // Scales the duration by the distance left. With height 120, reversing at -60 toward 0
        // gives 60/120*200 = 100 ms. With height 0 and nothing running the ratio is 0/0, and
        // Math.round turns that NaN into 0.
        long animationDuration = Math.round(
                (float) Math.abs(finish - from) / Math.abs(finish - start) * ANIMATION_DURATION_MS);

        TranslateAnimation translate = new TranslateAnimation(0, 0, from, finish);
        translate.setDuration(animationDuration);
        // Keeps the final translation applied until onAnimationEnd clears it and sets the
        // visibility.
        translate.setFillAfter(true);

        final boolean hideFinal = hide;
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // currentAnimation is set only when the animation actually starts, so a second
                // call before then finds it null and starts from the edge.
                currentAnimation = (TranslateAnimation) animation;
                binding.refreshBarRoot.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the transform returns the root to its layout position. When hiding, it
                // is made INVISIBLE, which keeps its space but does not draw it.
                binding.refreshBarRoot.clearAnimation();
                currentAnimation = null;
                if (hideFinal) {
                    binding.refreshBarRoot.setVisibility(INVISIBLE);
                } else {
                    binding.refreshBarRoot.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Do nothing here
            }
        });

        binding.refreshBarRoot.startAnimation(translate);
    }

    public void setRefreshClickListener(RefreshClickListener listener) {
        refreshClickListener = listener;
    }

    public void refreshComplete() {
        refreshInProgress = false;
        if (showRefreshSpinner) {
            binding.refreshBarLoadingProgress.setVisibility(GONE);
            binding.refreshBarIcon.setVisibility(VISIBLE);
        }
    }

    public void setText(String text) {
        binding.refreshBarLastUpdated.setText(text);
    }

    public String getText() {
        return binding.refreshBarLastUpdated.getText().toString();
    }

    /**
     * Read at each swap, so turning it off while the spinner shows leaves the spinner visible
     * after refreshComplete.
     */
    public void setShowRefreshSpinner(boolean show) {
        showRefreshSpinner = show;
    }
}
