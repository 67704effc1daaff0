/*
 * Full-screen loading overlay that shows a looping animated image. init inflates the layout, takes
 * the image's drawable as an Animatable and builds a callback that restarts it whenever it ends.
 * showLoadingView registers that callback and starts the drawable. hideLoadingView fades the image
 * out, then fades the whole view, and only after both fades clears the callbacks and tells the
 * optional listener. Callbacks are also cleared when the view leaves the window.
 */
package com.evdedor.android.core.views;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.evdedor.android.R;
import com.evdedor.android.databinding.GlobalEvdedorLoadingLayoutBinding;

public class EvdeDorLoadingView extends FrameLayout implements LoadingView {

    GlobalEvdedorLoadingLayoutBinding binding;
    /**
     * Null when the image has no drawable; showLoadingView then shows the view without animating.
     */
    Animatable animatedDrawable;
    Animatable2Compat.AnimationCallback animationCallback;
    /**
     * Optional; notified once the whole hide sequence has finished.
     */
    LoadingViewAnimationListener animationListener;

    public EvdeDorLoadingView(Context context) {
        super(context);
        init(null, 0);
    }

    public EvdeDorLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public EvdeDorLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        binding = GlobalEvdedorLoadingLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        animatedDrawable = (Animatable) binding.loadingImageView.getDrawable();
        // restart the animation each time it ends so it loops
        animationCallback = new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
                super.onAnimationEnd(drawable);
                // The restart is posted to the image view's queue rather than run inside the end
                // callback; the drawable keeps looping until the callbacks are cleared.
                binding.loadingImageView.post(animatedDrawable::start);
            }
        };
    }

    public void setAnimationListener(LoadingViewAnimationListener listener) {
        this.animationListener = listener;
    }

    @Override
    public void hideLoadingView() {
        // Only a visible view starts a hide; the view stays VISIBLE until the second fade ends.
        if (getVisibility() == VISIBLE) {
            Animation fadeOutLogo = AnimationUtils.loadAnimation(getContext(), R.anim.global_fade_out);
            // Two separate Animation instances are loaded from the same resource, one for the
            // image and one for the whole view, because each holds its own timing.
            Animation fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.global_fade_out);

            fadeOutLogo.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) { }
                @Override public void onAnimationRepeat(Animation animation) { }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The image is removed before the container fades, so the second fade runs
                    // without the logo.
                    binding.loadingImageView.setVisibility(GONE);
                    startAnimation(fadeOutAnimation);
                }
            });

            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) { }
                @Override public void onAnimationRepeat(Animation animation) { }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setVisibility(View.GONE);
                    setBackgroundColor(ContextCompat.getColor(getContext(), R.color.loadingWhite));
                    // Stops the restart loop; without this the end callback would keep restarting
                    // the hidden drawable.
                    AnimatedVectorDrawableCompat.clearAnimationCallbacks(binding.loadingImageView.getDrawable());
                    if (animationListener != null) {
                        animationListener.onAnimationEnd();
                    }
                }
            });

            binding.loadingImageView.startAnimation(fadeOutLogo);
        }
    }

    @Override
    public void showLoadingView() {
        // An already-visible view is left as is, so repeated calls leave the running animation
        // alone.
        if (getVisibility() != VISIBLE) {
            // The image may have been set GONE by an earlier hide.
            binding.loadingImageView.setVisibility(VISIBLE);
            setVisibility(View.VISIBLE);
            if (animatedDrawable != null) {
                AnimatedVectorDrawableCompat.registerAnimationCallback(binding.loadingImageView.getDrawable(), animationCallback);
                animatedDrawable.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the loop callback so a detached view's drawable is no longer restarted.
        AnimatedVectorDrawableCompat.clearAnimationCallbacks(binding.loadingImageView.getDrawable());
    }

    public interface LoadingViewAnimationListener {
        void onAnimationEnd();
    }
}
