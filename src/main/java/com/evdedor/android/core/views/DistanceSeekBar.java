/*
 * Compound view pairing a seek bar with a text indicator that rides above its thumb. Every
 * progress change moves the indicator by rewriting its left margin through getFollowPosition and
 * relabels it through updateIndicatorText. Releasing the thumb snaps progress to a multiple of 5,
 * which fires the same change path again. Touches on the indicator are re-dispatched to the seek
 * bar with coordinates from getHintDragCoordinates, so dragging the label drags the thumb. The
 * position maths need the seek bar to be laid out, which is why the first placement is posted.
 */
package com.evdedor.android.core.views;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.databinding.GlobalDistanceSeekBarBinding;

public class DistanceSeekBar extends LinearLayout {

    GlobalDistanceSeekBarBinding binding;

    public DistanceSeekBar(Context context) {
        super(context);
        init(context);
    }

    public DistanceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DistanceSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = GlobalDistanceSeekBarBinding.inflate(LayoutInflater.from(context), this);
        setOrientation(LinearLayout.VERTICAL);

        // Posted so it runs after the seek bar has been laid out. Before that, getWidth and the
        // indicator's measured width are 0, so the margin would be wrong.
        binding.distanceSeekBar.post(() -> {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.distanceSeekBarIndicator.getLayoutParams();
            lp.leftMargin = getFollowPosition(binding.distanceSeekBar.getProgress());
            binding.distanceSeekBarIndicator.setLayoutParams(lp);
        });

        binding.distanceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.distanceSeekBarIndicator.getLayoutParams();
                layoutParams.leftMargin = getFollowPosition(progress);
                binding.distanceSeekBarIndicator.setLayoutParams(layoutParams);
                updateIndicatorText(progress);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Snaps to the nearest multiple of 5 on release: progress 23 gives round(4.6)=5,
                // so 25, and 22 gives round(4.4)=4, so 20. The setProgress call fires
                // onProgressChanged again, which moves and relabels the indicator.
                seekBar.setProgress(Math.round(seekBar.getProgress() / 5f) * 5);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
        });

        // Lets the user drag the indicator itself. Each event is copied with coordinates mapped
        // into the seek bar's frame and dispatched to it. The copy is recycled because
        // MotionEvent.obtain takes it from a pool.
        binding.distanceSeekBarIndicator.setOnTouchListener((view, ev) -> {
            PointF coordinates = getHintDragCoordinates(ev);
            MotionEvent mapEvent = MotionEvent.obtain(ev.getDownTime(), ev.getEventTime(), ev.getAction(),
                    coordinates.x, coordinates.y, ev.getMetaState());
            boolean handled = binding.distanceSeekBar.dispatchTouchEvent(mapEvent);
            mapEvent.recycle();
            return handled;
        });
    }

    /**
     * Shows progress offset by 5, so progress 0 reads "5". When progress is 495 the label becomes
     * "500+".
     */
    public void updateIndicatorText(int progress) {
        int activeProgress = progress + 5;
        String progressString = Integer.toString(activeProgress);

        if (activeProgress == 500) {
            progressString += "+";
        }
        binding.distanceSeekBarIndicator.setText(progressString);
    }

    public SeekBar getSeekBar() {
        return binding.distanceSeekBar;
    }

    public TextView getIndicator() {
        return binding.distanceSeekBarIndicator;
    }

    /**
     * Left margin, in pixels, that centres the indicator over the thumb. It is progress times the
     * track width (width minus both paddings) over max, minus half the indicator width (integer
     * division), plus the left padding and the sixteenDp dimension. Example: width 1000, paddings
     * 40, max 100, progress 50, indicator 80, dimension 36 gives 50*920/100=460, then
     * 460-40+40+36=496.
     */
    int getFollowPosition(int progress) {
        float sixteenDp = EvdeDorApplication.getInstance().getResources().getDimension(R.dimen.global_keyline_12dp);
        return (int)
                ((float) (progress * (binding.distanceSeekBar.getWidth() - binding.distanceSeekBar.getPaddingLeft() - binding.distanceSeekBar.getPaddingRight())) / binding.distanceSeekBar.getMax()
                        - binding.distanceSeekBarIndicator.getMeasuredWidth() / 2 + binding.distanceSeekBar.getPaddingLeft() + sixteenDp);
    }

    /**
     * Maps a touch on the indicator into seek bar coordinates. x is the screen-relative raw x less
     * the two dimensions, and y is always the seek bar's getY value, so the finger's height is
     * ignored.
     */
    PointF getHintDragCoordinates(MotionEvent event) {
        float twentyfourDp = EvdeDorApplication.getInstance().getResources().getDimension(R.dimen.global_large_margin_24dp);
        float sixteenDp = EvdeDorApplication.getInstance().getResources().getDimension(R.dimen.global_keyline_12dp);

        float x = event.getRawX() - sixteenDp - twentyfourDp;
        float y = binding.distanceSeekBar.getY();
        return new PointF(x, y);
    }
}
