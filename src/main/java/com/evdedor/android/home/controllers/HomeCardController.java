package com.evdedor.android.home.controllers;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.core.analytics.AnalyticsHandler;
import com.evdedor.android.home.HomeFragment;

// This class is used to track the visibility of a home card, in addition to its root view and owning fragment.
public abstract class HomeCardController {
    private boolean showCard = false;

    View root;

    /**
     * root stays null until bindToUi runs, and animateCardOut and subclasses use it without a
     * check.
     */
    final Fragment fragment;

    public HomeCardController(final Fragment fragment) {
        this.fragment = fragment;
    }

    public void bindToUi(View root) {
        this.root = root;
    }

    public void animateCardOut() {
        // The flag is cleared before the fade, so a later showCards call keeps the card hidden
        // even if the fade is interrupted.
        setShowCard(false);//don't show card when returning to fragment
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
        //fade the card out, then hide it and restore its alpha
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            float value = (float) valueAnimator1.getAnimatedValue();
            root.setAlpha(value);

            // The final frame reaches exactly 0f, so the card is hidden and its alpha restored to
            // 1. This keeps it from staying transparent when shown again.
            if (value == 0f) {
                root.setVisibility(View.GONE);
                root.setAlpha(1f);
            }
        });

        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    public Resources getResources() {
        return EvdeDorApplication.getInstance().getResources();
    }

    public AnalyticsHandler getAnalyticsHandler() {
        // The cast requires the owning fragment to be a HomeFragment; any other fragment throws
        // ClassCastException.
        return ((HomeFragment) fragment).getAnalyticsHandler();
    }

    public boolean getShowCard() {
        return showCard;
    }

    public void setShowCard(boolean showCard) {
        this.showCard = showCard;
    }
}
