package com.evdedor.android.assignments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.android.assignments.model.Assignment;
import com.evdedor.android.funds.FundsItemAnimator;
import com.evdedor.android.utils.FormatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import static com.evdedor.android.assignments.AssignmentStatus.ASSIGNED;
import static com.evdedor.android.assignments.AssignmentStatus.INVITED;
import static com.evdedor.android.assignments.AssignmentStatus.IN_PROGRESS;
import static com.evdedor.android.assignments.AssignmentStatus.PAID;
import static com.evdedor.android.assignments.AssignmentStatus.PENDING_APPROVAL;

/**
 * This class is for animation of fast fund invoice item
 */
public class FastFundAnimationAssignmentCardFragment extends AssignmentCardFragment implements FundsItemAnimator.AnimationChangeListener {
    public AnimatorSet availableToWithDrawAnimation;
    String newAvailableToWithdraw;
    String oldAvailableToWithdraw;

    public static FastFundAnimationAssignmentCardFragment newInstance(AssignmentStatus assignmentStatus) {

        FastFundAnimationAssignmentCardFragment fragment = new FastFundAnimationAssignmentCardFragment();

        Bundle arguments = new Bundle();
        // Status and sort are stored as enum ordinals, so reordering either enum changes what
        // saved arguments mean.
        arguments.putInt("cardType", assignmentStatus.ordinal());
        int assignmentCardSortBy = assignmentStatus.getSort().ordinal();
        arguments.putInt("sortBy", assignmentCardSortBy);

        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void fetchAssignments() {
        // Cancelling fires the listener's reset, so a running banner animation is hidden before
        // the list reloads.
        if(availableToWithDrawAnimation != null) {
            availableToWithDrawAnimation.cancel();
        }
        super.fetchAssignments();
    }

    @Override
    protected void handleFastFundSuccess(Intent intent) {
        // When the extra is missing, -1 is used as the id for the cached lookup.
        long assignmentId = intent.getLongExtra("assignmentId", -1);
        service.getCachedAssignmentById(assignmentId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(assignment ->
                        cachedAssignmentFetched(assignment, intent), e -> cachedAssignmentFetchFailed(e, Log.ERROR));
    }

    /**
     * The cached assignment could not be read: the error is logged at the given android.util.Log
     * priority and the list is reloaded, as after any fast fund.
     */
    void cachedAssignmentFetchFailed(Throwable e, int priority) {
        Timber.log(priority, e, "Unable to read the fast funded assignment from the cache");
        super.handleFastFundSuccess(null);
    }

    void cachedAssignmentFetched(Assignment assignment, Intent intent) {
        oldAvailableToWithdraw = intent.getStringExtra("oldAvailableAmount");
        newAvailableToWithdraw = intent.getStringExtra("newAvailableAmount");

        if(!TextUtils.isEmpty(oldAvailableToWithdraw)) {
            binding.assignmentCardListOldAvailableAmount.setText(oldAvailableToWithdraw);
            if(TextUtils.isEmpty(newAvailableToWithdraw)) {
                // Worked example: old "$100.00", payment total 50 and fast funds fee 2 give 100 +
                // (50 - 2) = 148. If any of these is null, newAvailableAmount stays null and is
                // passed on as null.
                BigDecimal bigDecimalFromLocalizedCurrencyString = FormatUtils.getBigDecimalFromLocalizedCurrencyString(oldAvailableToWithdraw);
                BigDecimal newAvailableAmount = null;
                if(bigDecimalFromLocalizedCurrencyString != null
                        && assignment.getPayment() != null
                        && assignment.getPayment().getTotal() != null
                        && assignment.getFastFundsFeeCost() != null) {
                    BigDecimal paymentAmountAfterFees = assignment.getPayment().getTotal()
                            .subtract(assignment.getFastFundsFeeCost());
                    newAvailableAmount = bigDecimalFromLocalizedCurrencyString.add(paymentAmountAfterFees);
                }
                newAvailableToWithdraw = FormatUtils.localizedCurrencyString(newAvailableAmount);
            }
            // The new amount is shown whether it came from the intent or was derived above.
            binding.assignmentCardListNewAvailableAmount.setText(newAvailableToWithdraw);
        } else if (!TextUtils.isEmpty(newAvailableToWithdraw)) {
            binding.assignmentCardListNewAvailableAmount.setText(newAvailableToWithdraw);
        }

        // The local refresh runs only after the PAID status write completes, so the lookup sees
        // the updated record.
        service.updateAssignmentStatus(assignment, PAID)
                .subscribeOn(Schedulers.newThread())
                .subscribe(aVoid -> updateAssignmentStateFromDatabase(assignment.getId()));

    }

    /**
     * update assignment if it is available in local db otherwise assignment is animated and
     * deleted from assignment list.
     *
     * @param assignmentId assignment id
     */
    @Override
    public void updateAssignmentStateFromDatabase(Long assignmentId) {

        dbService.getNullableAssignmentById(assignmentId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(assignment -> {
                    // A null result means the assignment is no longer in the local db. Its card
                    // then gets a change animation, and onChangeFinished removes it.
                    if (assignment != null) {
                        updateAssignment(assignment);
                        AssignmentsBus.getInstance().assignmentStatusUpdated(assignment);
                    } else {
                        setFundsItemAnimation();
                        getAdapter().changedAssignmentForId(assignmentId);
                    }
                }, e -> {
                    Timber.e(e, "We were unable to get up to date information on the assignment.");
                });
    }

    /**
     * Calls update assignment to perform status transition
     * and initializes animator. Assignment is removed from the list after the animation.
     *
     * @param assignment Assignment that should be updated.
     */
    @Override
    protected void updateAssignment(Assignment assignment) {
        int assignmentPosition = getAdapter().getAssignments().indexOf(assignment);

        ArrayList<String> currentStatuses = new ArrayList<>();
        ArrayList<String> expectedStatuses = new ArrayList<>();

        // only need to action assignments that have changed
        if (!cardType.getLocalStatus().equals(assignment.getStatus())) {
            switch (cardType) {
                case INVOICED:
                    currentStatuses.add(INVITED.getLocalStatus());
                    currentStatuses.add(ASSIGNED.getLocalStatus());
                    currentStatuses.add(IN_PROGRESS.getLocalStatus());
                    currentStatuses.add(PENDING_APPROVAL.getLocalStatus());
                    expectedStatuses.add(PAID.getLocalStatus());
                    setViewAnimatorForStatusUpdate(assignment, currentStatuses, expectedStatuses);
                    getAdapter().notifyItemChanged(assignmentPosition);
                    break;
                default:
                    super.updateAssignment(assignment);
                    break;

            }
        }
    }

    /**
     * This is animator set up for item which is removed by fast fund operation.
     * This sets fund item animator which changes the background drawable of invoice item.
     * It also removes items upon animation finish.
     *
     * @param assignment      current assignment
     * @param currentStatuses current possible status
     * @param expectedStatuses expected status
     */
    @Override
    protected void setViewAnimatorForStatusUpdate(Assignment assignment, ArrayList<String> currentStatuses,
                                                  ArrayList<String> expectedStatuses) {

        // The status lists are not used here. Only the funds item animator is installed.
        setFundsItemAnimation();
    }

    private void setFundsItemAnimation() {
        // A new animator is installed on every call, with change and remove durations of 500 ms
        // each.
        binding.assignmentsCardList.setItemAnimator(new FundsItemAnimator(this));
        binding.assignmentsCardList.getItemAnimator().setChangeDuration(500);
        binding.assignmentsCardList.getItemAnimator().setRemoveDuration(500);
    }

    /**
     * Removes item from adapter when change animation is finished.
     */
    @Override
    public void onChangeFinished(RecyclerView.ViewHolder holder) {
        // Removing the item triggers the remove animation, whose end calls onRemoveFinished.
        int position = holder.getAdapterPosition();
        getAdapter().removeItemAtIndex(position);

    }

    /**
     * This animates from the top available to withdraw view.
     * If the old available amount view exists then it cross fades the amount.
     * If there is no old available amount it just pulls up the new available amount and
     * hides it again.
     */
    @Override
    public void onRemoveFinished(RecyclerView.ViewHolder holder) {
        // No banner is shown while the adapter is loading or refreshing.
        if (getAdapter().getState() == AssignmentCardsRecyclerViewAdapter.State.LOADING ||
                getAdapter().getState() == AssignmentCardsRecyclerViewAdapter.State.REFRESHING) {
            return;
        }
        // If an old amount is shown, the banner cross-fades from the old amount to the new. If
        // only a new amount is shown, the banner just slides in and out.
        if (!TextUtils.isEmpty(binding.assignmentCardListOldAvailableAmount.getText())) {
            animateAvailableWithOldAmount();
        } else if (!TextUtils.isEmpty(binding.assignmentCardListNewAvailableAmount.getText())) {
            animateAvailableWithNoOldAmount();
        }
    }

    //crossfades the available to withdraw amount.
    //Slides the view into view and slides it out again.
    private void animateAvailableWithOldAmount() {
        availableToWithDrawAnimation = new AnimatorSet();

        // The banner starts pushed down by its own height, so slide-in ends at 0. If it has not
        // been measured yet, the height is 0 and it starts in place.
        binding.assignmentsCardListAvailableToWithdraw.setTranslationY(binding.assignmentsCardListAvailableToWithdraw
                .getMeasuredHeight());
        // show the view
        binding.assignmentsCardListAvailableToWithdraw.setVisibility(View.VISIBLE);
        binding.assignmentCardListNewAvailableAmount.setAlpha(0F);
        binding.assignmentCardListOldAvailableAmount.setAlpha(1F);

        ObjectAnimator slideInAnimator = getSlideInAnimator();

        ObjectAnimator slideOutAnimator = getSlideOutAnimator();

        ObjectAnimator crossFadeOldAmountFadeOutAnimator = ObjectAnimator.ofFloat(binding
                .assignmentCardListOldAvailableAmount, View.ALPHA, 0F);
        crossFadeOldAmountFadeOutAnimator.setDuration(300);

        ObjectAnimator newAmountFadeInAnimator = ObjectAnimator.ofFloat(binding.assignmentCardListNewAvailableAmount, View.ALPHA, 1F);
        newAmountFadeInAnimator.setDuration(300);

        // Timing: slide-in takes 700 ms. Then both fades take 300 ms each, and slide-out starts
        // with a 1040 ms delay followed by a 700 ms move. That is about 2440 ms in all.
        availableToWithDrawAnimation.play(newAmountFadeInAnimator).with(crossFadeOldAmountFadeOutAnimator)
                .with(slideOutAnimator).after(slideInAnimator);

        availableToWithDrawAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Reset runs on both end and cancel, so the cancel in fetchAssignments also leaves
                // the banner hidden.
                resetAvailableContainerUI();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                resetAvailableContainerUI();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        availableToWithDrawAnimation.start();

    }

    // Slides the view into view and slides it out again.
    private void animateAvailableWithNoOldAmount() {
        availableToWithDrawAnimation = new AnimatorSet();

        binding.assignmentsCardListAvailableToWithdraw.setTranslationY(binding.assignmentsCardListAvailableToWithdraw.getMeasuredHeight());
        // show the view
        binding.assignmentsCardListAvailableToWithdraw.setVisibility(View.VISIBLE);
        binding.assignmentCardListNewAvailableAmount.setAlpha(1F);

        ObjectAnimator slideInAnimator = getSlideInAnimator();

        ObjectAnimator slideOutAnimator = getSlideOutAnimator();

        // Slide-in takes 700 ms, then slide-out waits 1040 ms and moves for 700 ms.
        availableToWithDrawAnimation.playSequentially(slideInAnimator, slideOutAnimator);

        availableToWithDrawAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                resetAvailableContainerUI();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                resetAvailableContainerUI();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        availableToWithDrawAnimation.start();

    }

    /**
     * creates a Translation animation for the available to withdraw view from its measured height
     * to 0.
     */
    @NonNull
    ObjectAnimator getSlideInAnimator() {

        ObjectAnimator slideInAnimator = ObjectAnimator.ofFloat(binding.assignmentsCardListAvailableToWithdraw,
                View.TRANSLATION_Y, 0);
        slideInAnimator.setDuration(700);
        return slideInAnimator;

    }

    /**
     * creates a Translation animation for the available to withdraw view from its current translation
     * to its full height. Ensure view is measured if not measure the view.
     */
    @NonNull
    ObjectAnimator getSlideOutAnimator() {

        // An unmeasured view would give a slide-out target of 0, which means no movement.
        if (binding.assignmentsCardListAvailableToWithdraw.getMeasuredHeight() == 0) {
            binding.assignmentsCardListAvailableToWithdraw.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        ObjectAnimator slideOutAnimator = ObjectAnimator.ofFloat(binding.assignmentsCardListAvailableToWithdraw,
                View.TRANSLATION_Y, binding.assignmentsCardListAvailableToWithdraw.getMeasuredHeight());
        slideOutAnimator.setDuration(700);
        // The delay keeps the banner on screen after the 300 ms fades have finished.
        slideOutAnimator.setStartDelay(1040);
        return slideOutAnimator;
    }

    // resets the available to withdraw container UI that is hides the amount and hides the view
    void resetAvailableContainerUI() {
        // This restores the alphas that the cross-fade starts from.
        binding.assignmentCardListNewAvailableAmount.setAlpha(0F);
        binding.assignmentCardListOldAvailableAmount.setAlpha(1F);
        binding.assignmentsCardListAvailableToWithdraw.setVisibility(View.GONE);
    }
}
