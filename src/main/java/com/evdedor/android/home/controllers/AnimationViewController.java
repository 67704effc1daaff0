/*
 * Groups HomeCardControllers and shows them either all at once or as a staggered slide-up
 * sequence. showCardsWithAnimations resets the shared AnimationSet and offset. It then gives each
 * card that should show its own animation, delayed by the summed durations of the shown cards
 * before it, and sets the other cards GONE. Both show methods read each controller's showCard flag
 * at call time, so the controllers' data should be bound first.
 */
package com.evdedor.android.home.controllers;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.evdedor.android.R;

import java.util.ArrayList;
import java.util.List;

// This class is used to help keep track of a list of HomeCardControllers that will be animated as a group.
public class AnimationViewController {
    /**
     * Running delay in milliseconds for the next card's animation; it goes back to zero on each
     * animated show.
     */
    long startOffsetMs = 0L;
    List<HomeCardController> homeCardControllerList = new ArrayList<>();
    AnimationSet animationSet;

    public AnimationViewController() {
        animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new LinearOutSlowInInterpolator());
    }

    /**
     * A controller already in the list, compared by equals, is ignored, so adding it twice does
     * not animate that card twice.
     */
    public void add(final HomeCardController controller) {
        if (!homeCardControllerList.contains(controller)) {
            homeCardControllerList.add(controller);
        }
    }

    public final List<HomeCardController> getHomeCardControllerList() {
        return homeCardControllerList;
    }

    public void showCardsWithAnimations() {
        clearAnimations();
        initializeAnimations();
        animationSet.startNow();
    }

    /**
     * Applies each card's showCard flag at once, with no animation and no offsets.
     */
    public void showCardsNoAnimation() {
        for (HomeCardController homeCardController : getHomeCardControllerList()) {
            homeCardController.root.setVisibility(homeCardController.getShowCard() ? View.VISIBLE : View.GONE);
        }
    }

    private void clearAnimations() {
        startOffsetMs = 0L;
        // A fresh set is needed because addAnimation would otherwise keep adding to the animations
        // of the previous run.
        animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new LinearOutSlowInInterpolator());
        for(HomeCardController homeCardController: getHomeCardControllerList()) {
            homeCardController.root.clearAnimation();
        }
    }

    private void initializeAnimations () {
        for (HomeCardController homeCardController : getHomeCardControllerList()) {
            if (homeCardController.getShowCard()) {
                // INVISIBLE rather than GONE keeps the card's space in the layout, so the cards
                // below do not jump when it appears.
                homeCardController.root.setVisibility(View.INVISIBLE);
                Animation animation = AnimationUtils.loadAnimation(homeCardController.fragment.getContext(), R.anim.home_fragment_slide_up_from_bottom);
                //This will make sure each card animates one after another rather than simultaneously
                animation.setStartOffset(startOffsetMs);
                // With a 300 ms animation, the first shown card starts at 0 ms, the second at 300
                // ms and the third at 600 ms.
                startOffsetMs += animation.getDuration();
                //This listener will make sure the card is not visible until its animation has started, preventing lower animations from overlapping
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        homeCardController.root.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                homeCardController.root.setAnimation(animation);
                // Collecting every animation in the set lets the single startNow call start them
                // all, while each still waits for its own start offset.
                animationSet.addAnimation(animation);
            } else {
                // Cards that should not show leave the layout and get no animation, so they add
                // nothing to the offset.
                homeCardController.root.setVisibility(View.GONE);
            }
        }
    }
}
