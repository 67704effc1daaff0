/*
 * Runs RecyclerView item animations for invoiced assignment cards. A removal slides a card off to
 * the right, and a change plays a fade-and-pop that hides the fast funds icon and label and
 * reveals a paid label. Every holder is cast to InvoicedCardHolder, so this animator only fits
 * lists of that holder type. Running change animations are tracked per holder in
 * invoiceAnimationMap so endAnimation and endAnimations can cancel them, and resetHolder puts a
 * view back in its resting state. An optional listener is told about finished removals and
 * changes.
 */
package com.evdedor.android.funds;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.assignments.viewholder.InvoicedCardHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FundsItemAnimator extends DefaultItemAnimator {
    /**
     * May be null; every call on it is guarded.
     */
    AnimationChangeListener animationChangeListener;
    /**
     * Holds at most one running paid animation per holder, since animateChange cancels and removes
     * any earlier entry before adding a new one.
     */
    Map<RecyclerView.ViewHolder, AnimatorSet> invoiceAnimationMap = new HashMap<>();

    public FundsItemAnimator(AnimationChangeListener animationChangeListener) {
        this.animationChangeListener = animationChangeListener;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // The slide starts right away and reports its own removal, so nothing is left pending.
        runRemoveAnimation((InvoicedCardHolder) holder);
        return false;
    }

    private void runRemoveAnimation(final InvoicedCardHolder holder) {
        View view = holder.itemView;
        // With a single target value, translationX animates from its current value to the root
        // view's width; on a 1080 px wide root the card ends 1080 px to the right, fully off
        // screen.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.getRootView().getWidth());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removal is dispatched on cancel as well as on end, so a cancelled slide still
                // reports the item as removed.
                dispatchRemoveFinished(holder);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                dispatchRemoveFinished(holder);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(getRemoveDuration());
        animator.start();
    }

    @Override
    public void onRemoveFinished(RecyclerView.ViewHolder item) {
        super.onRemoveFinished(item);
        if (animationChangeListener != null)
            animationChangeListener.onRemoveFinished(item);
        // The holder may be recycled and rebound, so the slide offset and the paid-state view
        // changes are undone here.
        resetHolder((InvoicedCardHolder) item);
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, ItemHolderInfo preLayoutInfo, ItemHolderInfo postLayoutInfo) {
        // Because canReuseUpdatedViewHolder returns true, RecyclerView passes the same holder as
        // old and new, so the animation runs on the view that stays on screen; any earlier paid
        // animation on it is cancelled first.
        cancelCurrentAnimationIfExists(newHolder);
        InvoicedCardHolder holder = (InvoicedCardHolder) newHolder;
        // The paid label starts at alpha 0 so paidAnimator fades it in from 0 to 1.
        holder.binding.includeCardContent.assignmentsCardPaid.setAlpha(0);
        holder.binding.includeCardContent.assignmentsCardPaid.setVisibility(View.VISIBLE);
        runPaidAnimation(holder);
        return true;
    }

    private void runPaidAnimation(InvoicedCardHolder holder) {

        ObjectAnimator fastFundsIconAnimator = ObjectAnimator.ofFloat(holder.binding.includeCardContent.assignmentsCardFastfundsIcon, View.ALPHA, holder.binding.includeCardContent.assignmentsCardFastfundsIcon.getAlpha(), 0f);
        ObjectAnimator fastFundsAnimator = ObjectAnimator.ofFloat(holder.binding.includeCardContent.assignmentsCardFastfunds, View.ALPHA, holder.binding.includeCardContent.assignmentsCardFastfunds.getAlpha(), 0f);
        ObjectAnimator paidAnimator = ObjectAnimator.ofFloat(holder.binding.includeCardContent.assignmentsCardPaid, View.ALPHA, holder.binding.includeCardContent.assignmentsCardPaid.getAlpha(), 1f);

        fastFundsIconAnimator.setDuration(500);
        fastFundsAnimator.setDuration(500);
        paidAnimator.setDuration(500);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(holder.binding.includeCardContent.assignmentsCardPaid, View.SCALE_X, 1, 1.5f);
        // Each scale pass lasts 545 ms and repeats once in reverse, so the label grows to 1.5
        // times its size and shrinks back over 1090 ms, outlasting the 500 ms fades; the whole set
        // ends after about 1090 ms.
        scaleX.setDuration(250 * 2 + 45);
        scaleX.setRepeatCount(1);
        scaleX.setInterpolator(new OvershootInterpolator());
        scaleX.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(holder.binding.includeCardContent.assignmentsCardPaid, View.SCALE_Y, 1, 1.5f);
        scaleY.setDuration(250 * 2 + 45);
        scaleY.setRepeatCount(1);
        scaleY.setInterpolator(new OvershootInterpolator());
        scaleY.setRepeatMode(ObjectAnimator.REVERSE);

        AnimatorSet animatorSet = new AnimatorSet();
        // All five animators start together.
        animatorSet.play(fastFundsAnimator).with(paidAnimator).with(fastFundsIconAnimator).with(scaleX).with(scaleY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Reports the change finished with oldItem false, then drops the finished set from
                // the map.
                dispatchChangeFinished(holder, false);
                invoiceAnimationMap.remove(holder);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled set would leave the fades part-way, so the holder is restored to its
                // resting state.
                resetHolder(holder);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        invoiceAnimationMap.put(holder, animatorSet);
        animatorSet.start();
    }

    @Override
    public void onChangeFinished(RecyclerView.ViewHolder item, boolean oldItem) {
        super.onChangeFinished(item, oldItem);
        if (animationChangeListener != null)
            animationChangeListener.onChangeFinished(item);
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        super.endAnimation(item);
        // super only ends DefaultItemAnimator's own animations; the paid set lives in the map, so
        // it has to be cancelled here as well.
        cancelCurrentAnimationIfExists(item);
    }

    private void cancelCurrentAnimationIfExists(RecyclerView.ViewHolder item) {
        if (invoiceAnimationMap.containsKey(item)) {
            invoiceAnimationMap.get(item).cancel();
            invoiceAnimationMap.remove(item);
        }
    }

    @Override
    public void endAnimations() {
        super.endAnimations();
        // Values are copied first because cancelling a set also runs its end listener, which
        // removes that set's entry from the map while the loop is running.
        for (AnimatorSet animatorSet : new ArrayList<>(invoiceAnimationMap.values())) {
            animatorSet.cancel();
        }
        invoiceAnimationMap.clear();
    }

    private void resetHolder(InvoicedCardHolder holder) {
        // Undoes both the removal slide and the paid animation: no offset, paid label gone, fast
        // funds icon and label at full alpha.
        holder.itemView.setTranslationX(0);
        holder.binding.includeCardContent.assignmentsCardPaid.setVisibility(View.GONE);
        holder.binding.includeCardContent.assignmentsCardFastfundsIcon.setAlpha(1);
        holder.binding.includeCardContent.assignmentsCardFastfunds.setAlpha(1);
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Returning true makes RecyclerView give animateChange the same holder as old and new,
        // which the paid animation relies on.
        return true;
    }

    public interface AnimationChangeListener {
        void onRemoveFinished(RecyclerView.ViewHolder item);
        void onChangeFinished(RecyclerView.ViewHolder item);
    }
}
