/*
 * Horizontal progress bar with a numbered round marker for each of numStates steps, spaced evenly
 * along the bar. Construction reads the styled attributes and adds the bar. It then adds one
 * FrameLayout per step, tagged with its 1-based position, holding the number text as child 0 and a
 * check icon as child 1; other methods find markers by that tag and children by that index. A
 * marker's enabled and activated flags pick its state-list background. setCurrentStateAndAnimate
 * moves between steps with one AnimatorSet. The saved instance state keeps only the current step
 * and is restored by rebuilding every view.
 */
package com.evdedor.android.core.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.evdedor.android.R;

public class StateProgressBar extends FrameLayout {
    public static final int DEFAULT_FONT = R.font.open_sans_semi_bold;

    /**
     * Pixel sizes read in init; stateWidth also sets the side padding.
     */
    int progressBarHeight;
    int stateBackgroundRes;
    int stateWidth;
    int stateHeight;

    /**
     * Start and end colors for the marker color animations.
     */
    int stateNotInProgressBackgroundColor;
    int stateInProgressBackgroundColor;
    int stateCompletedBackgroundColor;
    int stateCompleteDrawableRes;
    int stateTextColor;

    int numStates = 4;
    /**
     * 1-based: markers before it are complete, this one is in progress, and later ones are not
     * started.
     */
    int currentState = 1;
    int progressBarDrawableRes;
    /**
     * Milliseconds given to each animator in a transition through AnimatorSet.setDuration.
     */
    int animationDuration = 400;
    int fontRes = DEFAULT_FONT;

    ProgressBar progressBar;
    /**
     * The running transition, ended before another starts.
     */
    AnimatorSet animatorSet;
    /**
     * Kept so resetUIToState can detach it from the old bar before rebuilding.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    final Context context;
    /**
     * Kept so resetUIToState can run init again with the same attributes.
     */
    final AttributeSet attrs;

    public StateProgressBar(Context context) {
        this(context, null);
    }

    public StateProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.attrs = attrs;
        init(attrs);
    }

    void init(AttributeSet attrs) {
        // currentState is not an attribute; the markers built below take whatever value the field
        // holds at this point.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EvdeDorAttributes);

        progressBarHeight = typedArray.getDimensionPixelSize(R.styleable.EvdeDorAttributes_progress_height,
                context.getResources().getDimensionPixelSize(R.dimen.state_progress_default_progress_bar_height));
        progressBarDrawableRes = typedArray.getResourceId(R.styleable.EvdeDorAttributes_progress_background,
                R.drawable.global_state_progress_background);

        stateWidth = typedArray.getDimensionPixelSize(R.styleable.EvdeDorAttributes_state_width,
                context.getResources().getDimensionPixelSize(R.dimen.state_progress_default_state_width));
        stateHeight = typedArray.getDimensionPixelSize(R.styleable.EvdeDorAttributes_state_height,
                context.getResources().getDimensionPixelSize(R.dimen.state_progress_default_state_height));
        stateBackgroundRes = typedArray.getResourceId(R.styleable.EvdeDorAttributes_state_background,
                R.drawable.global_state_progress_circle_background_selector);
        // The number text is always white; no attribute changes it.
        stateTextColor = context.getResources().getColor(android.R.color.white);

        stateCompletedBackgroundColor = typedArray.getColor(R.styleable.EvdeDorAttributes_state_completed_background_color,
                context.getResources().getColor(R.color.wmLightGreen));
        stateInProgressBackgroundColor = typedArray.getColor(R.styleable.EvdeDorAttributes_state_in_progress_background_color,
                context.getResources().getColor(R.color.wmSquash));
        stateNotInProgressBackgroundColor = typedArray.getColor(R.styleable.EvdeDorAttributes_state_not_in_progress_background_color,
                context.getResources().getColor(R.color.wmLightGrey));

        stateCompleteDrawableRes = typedArray.getResourceId(R.styleable.EvdeDorAttributes_state_complete_drawable_res, R.drawable.global_check);

        numStates = typedArray.getInt(R.styleable.EvdeDorAttributes_num_states, 4);
        typedArray.recycle();

        // Order matters: the bar is added before the markers, so it sits at child index 0 and
        // draws beneath them.
        initStateProgressBar();
        initProgressBar();
        initState(numStates);
    }

    void initStateProgressBar() {
        if (getLayoutParams() == null) {
            setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        // Half a marker width of padding on each side lets the first and last markers center on
        // the bar's ends, e.g. stateWidth 25 gives 13; turning clipToPadding off lets them draw
        // into that padding.
        int stateStartPadding = (int) Math.ceil(stateWidth / 2f);
        setPadding(stateStartPadding, 0, stateStartPadding, 0);

        setClipToPadding(false);
    }

    void initProgressBar() {
        progressBar = new ProgressBar(context, null, android.R.style.Widget_ProgressBar_Horizontal);
        progressBar.setProgressDrawable(context.getResources().getDrawable(progressBarDrawableRes));
        // Full width between the paddings and vertically centered like the markers, so both share
        // a center line.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, progressBarHeight, Gravity.CENTER_VERTICAL);
        progressBar.setLayoutParams(layoutParams);
        addView(progressBar);

        // Runs after every layout, when the bar's width is known.
        globalLayoutListener = () -> {
            // Step between markers: with a 300 px bar and 4 states it is 100, putting the markers'
            // left edges at 0, 100, 200 and 300; the half-width padding shifts the bar so each
            // marker is centered on its point.
            float originalPosX = (float) progressBar.getWidth() / (numStates - 1);

            // give the circle an X-position
            for (int position = 1; position <= numStates; position++) {
                // Tags are boxed Integers and findViewWithTag compares with equals, so the int
                // position finds its marker.
                View currentView = findViewWithTag(position);
                currentView.setX(originalPosX * (position - 1));
            }
        };
        progressBar.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    void initState(int numberOfStates) {
        for (int position = 1; position <= numberOfStates; position++) {
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setBackgroundResource(stateBackgroundRes);
            frameLayout.setTag(position);
            // Complete is enabled and activated, in progress is enabled only, and not started is
            // neither; the state-list background draws from these flags.
            frameLayout.setEnabled(position <= currentState);
            frameLayout.setActivated(position < currentState);
            frameLayout.setLayoutParams(new LayoutParams(stateWidth, stateHeight, Gravity.CENTER_VERTICAL));

            TextView text = new TextView(context);
            text.setTypeface(ResourcesCompat.getFont(context, fontRes));
            text.setTextColor(stateTextColor);
            text.setGravity(Gravity.CENTER);
            text.setBackgroundColor(getResources().getColor(R.color.transparent));
            text.setText(Integer.toString(position));
            // Earlier steps show the check and hide the number; e.g. with currentState 3, steps 1
            // and 2 show checks and steps 3 and 4 show numbers.
            text.setAlpha(position < currentState ? 0 : 1);

            ImageView completedIcon = new ImageView(context);
            completedIcon.setBackgroundColor(getResources().getColor(R.color.transparent));
            completedIcon.setImageResource(stateCompleteDrawableRes);
            LayoutParams completedParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
            int margin = context.getResources().getDimensionPixelOffset(R.dimen.state_progress_check_mark_margin);
            completedParams.leftMargin = margin;
            completedParams.rightMargin = margin;
            completedParams.bottomMargin = margin;
            completedParams.topMargin = margin;
            completedIcon.setLayoutParams(completedParams);
            completedIcon.setAlpha(position < currentState ? 1 : 0);

            // The add order fixes child 0 as the text and child 1 as the icon, which the animators
            // rely on.
            frameLayout.addView(text);
            frameLayout.addView(completedIcon);
            addView(frameLayout);
        }
    }

    public void setCurrentState(int state) {
        // Only stores the step; the markers and the bar are not redrawn here.
        currentState = state;
    }

    public void setCurrentStateAndAnimate(int newState, int oldState) {
        if (animatorSet != null) {
            // end() jumps the previous transition to its final values and runs its end listeners
            // before the new one begins.
            animatorSet.end();
            animatorSet = null;
        }

        setCurrentState(newState);

        // Equal states take the back path.
        if (oldState < newState) {
            updateStateOnContinue(newState, oldState);
        } else {
           updateStateOnBack(newState, oldState);
        }
    }

    private void updateStateOnContinue(int newState, int oldState) {
        // The old marker's flags switch to complete at once; its color then animates from the
        // in-progress color to the completed color.
        updateStateToComplete(oldState);

        // Percent of the bar up to the new marker: 4 states and newState 3 give 100/3*2 = 66.67,
        // cast to 66.
        float progress = (100f /(numStates - 1)) * (newState-1);
        Animator progressAnimator = createAnimatorForProgressBar((int) progress);
        ValueAnimator oldProgressToCompleteAnimator = getColorAnimator(oldState, stateInProgressBackgroundColor, stateCompletedBackgroundColor);
        // Only the new marker's color changes here; its enabled and activated flags stay as they
        // were.
        ValueAnimator newProgressToInProgressAnimator = getColorAnimator(newState, stateNotInProgressBackgroundColor, stateInProgressBackgroundColor);
        Animator oldStateToTextAnimator = createAnimationForFade(((ViewGroup) findViewWithTag(oldState)).getChildAt(0), 0);
        Animator oldStateToCheckMarkAnimator = createAnimationForFade(((ViewGroup) findViewWithTag(oldState)).getChildAt(1), 1);

        animatorSet = new AnimatorSet();
        animatorSet.setDuration(animationDuration);
        // The old marker's recolor, number fade-out and check fade-in run together, then the bar
        // moves, then the new marker recolors.
        animatorSet.play(oldProgressToCompleteAnimator).with(oldStateToTextAnimator).with(oldStateToCheckMarkAnimator).before(progressAnimator);
        animatorSet.play(progressAnimator).before(newProgressToInProgressAnimator);
        animatorSet.start();
    }

    private void updateStateOnBack(int newState, int oldState) {
        // The old marker turns not-started at once, and its color fades from the in-progress color
        // to the not-started color.
        updateStateToNotInProgress(oldState);

        float progress = (100f /(numStates - 1)) * (newState-1);
        Animator progressAnimator = createAnimatorForProgressBar((int) progress);
        ValueAnimator oldProgressToNotInProgressAnimator = getColorAnimator(oldState, stateInProgressBackgroundColor, stateNotInProgressBackgroundColor);
        ValueAnimator newProgressToInProgressAnimator = getColorAnimator(newState, stateCompletedBackgroundColor, stateInProgressBackgroundColor);
        Animator newStateToTextAnimator = createAnimationForFade(((ViewGroup) findViewWithTag(newState)).getChildAt(0), 1);
        Animator newStateToCheckMarkAnimator = createAnimationForFade(((ViewGroup) findViewWithTag(newState)).getChildAt(1), 0);

        animatorSet = new AnimatorSet();
        animatorSet.setDuration(animationDuration);
        // The order is reversed from the forward path: the old marker recolors, then the bar
        // shrinks, then the new marker recolors while its check fades out and its number fades in.
        animatorSet.play(newProgressToInProgressAnimator).with(newStateToTextAnimator).with(newStateToCheckMarkAnimator).after(progressAnimator);
        animatorSet.play(progressAnimator).after(oldProgressToNotInProgressAnimator);
        // At the end, the flags of every marker are reset to match newState.
        animatorSet.addListener(getAnimatorListener(newState));
        animatorSet.start();
    }

    /**
     * The parameter shadows the currentState field; the captured value is the target step.
     */
    private Animator.AnimatorListener getAnimatorListener(int currentState) {
        return new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animator) { }
            @Override public void onAnimationCancel(Animator animation) { }
            @Override public void onAnimationRepeat(Animator animation) { }

            @Override public void onAnimationEnd(Animator animation) {
                updateStateToInProgress(currentState);
                resetOtherViews(currentState);
            }
        };
    }

    private Animator createAnimatorForProgressBar(int progress) {
        // Animates through setProgress from the bar's current progress to the given value, since
        // only an end value is passed.
        return ObjectAnimator.ofInt(progressBar, "progress", progress);
    }

    private ValueAnimator getColorAnimator(int position, int startColor, int endColor) {
        ViewGroup viewToChangeColor = (ViewGroup) findViewWithTag(position);

        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        colorAnimator.addUpdateListener(animator -> {
            int color = (int) animator.getAnimatedValue();
            // mutate() keeps this color change out of other drawables loaded from the same
            // resource; the casts require the background to be a state list whose current item is
            // a GradientDrawable.
            GradientDrawable drawable = (GradientDrawable) ((StateListDrawable)viewToChangeColor.getBackground().mutate()).getCurrent();

            drawable.setColor(color);
        });
        colorAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animator) { }
            @Override public void onAnimationCancel(Animator animation) { }
            @Override public void onAnimationRepeat(Animator animation) { }

            @Override public void onAnimationEnd(Animator animation) {
                // force last color set
                GradientDrawable drawable = (GradientDrawable) ((StateListDrawable)viewToChangeColor.getBackground().mutate()).getCurrent();
                drawable.setColor(endColor);

                // Read from the field at end time, so the alphas match the step set before the
                // animation started.
                if (position < currentState) {
                    viewToChangeColor.getChildAt(0).setAlpha(0);
                    viewToChangeColor.getChildAt(1).setAlpha(1);
                } else {
                    viewToChangeColor.getChildAt(0).setAlpha(1);
                    viewToChangeColor.getChildAt(1).setAlpha(0);
                }
            }
        });
        return colorAnimator;
    }

    private Animator createAnimationForFade(View view, float alpha) {
        // Fades from the view's current alpha to the given one.
        return ObjectAnimator.ofFloat(view, "alpha", alpha);
    }

    private void updateStateToComplete(int statePos) {
        View view = findViewWithTag(statePos);
         view.setBackgroundResource(stateBackgroundRes);
        view.setEnabled(true);
        view.setActivated(true);
    }

    private void updateStateToInProgress(int statePos) {
        View view = findViewWithTag(statePos);
        view.setBackgroundResource(stateBackgroundRes);
        view.setEnabled(true);
        view.setActivated(false);
    }

    private void updateStateToNotInProgress(int statePos) {
        View view = findViewWithTag(statePos);
        view.setBackgroundResource(stateBackgroundRes);
        view.setEnabled(false);
        view.setActivated(false);
    }

    private void resetOtherViews(int currentPosition) {
        // The current position itself is left untouched.
        for (int i = 1; i <= numStates; i++) {
            if (i < currentPosition) {
                updateStateToComplete(i);
            } else if (i > currentPosition) {
                updateStateToNotInProgress(i);
            }
        }
    }

    public int getCurrentState() {
        return currentState;
    }

    void resetUIToState(int state) {
        // Detach first, so the listener of the bar being removed is not left registered.
        progressBar.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        removeAllViews();
        this.currentState = state;
        // Rebuilds the bar and markers from the stored attributes, with flags and alphas matching
        // the new state.
        init(attrs);
        // Set directly, without animation; e.g. 4 states and state 2 give 33.
        progressBar.setProgress((int) ((100f / (numStates - 1)) * (state - 1)));
    }

    // *********************************************************************************************
    //
    // Start of instance state handling
    //
    // *********************************************************************************************

    @Override protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        SavedState saveState = new SavedState(superState);

        // Only the current step is saved; Android saves a view's state only when the view has an
        // id.
        saveState.state = currentState;

        return saveState;
    }

    @Override protected void onRestoreInstanceState(Parcelable state) {
        // State not written by this view goes straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // Rebuilds every child so the markers show the restored step.
        resetUIToState(savedState.state);
    }

    // *********************************************************************************************
    //
    // Start of class for State instance saving
    //
    // *********************************************************************************************

    static class SavedState extends BaseSavedState {
        int state;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Reads in the same order as writeToParcel writes: superclass data first, then the
            // step.
            state = in.readInt();
        }

        @Override public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(state);
        }

        /**
         * Required by Parcelable to recreate a SavedState from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            @Override public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
