/*
 * Stand-in for com.hookedonplay.decoviewlib.DecoView (DecoView, not served): draws its series as
 * concentric arcs on the canvas and animates them through DecoEvents.
 */
package com.hookedonplay.decoviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.List;

public class DecoView extends View {

    private static final class Series {
        final SeriesItem item;
        float position;
        boolean visible;
        ValueAnimator animator;

        Series(SeriesItem item) {
            this.item = item;
            reset();
        }

        void reset() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            position = item.getInitialValue();
            visible = item.getInitialVisibility();
        }
    }

    private final List<Series> series = new ArrayList<>();
    private final List<Runnable> pendingEvents = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int totalAngle = 360;
    private int rotateAngle = 0;

    public DecoView(Context context) {
        this(context, null);
    }

    public DecoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * @param totalAngle  degrees the arcs span (360 for a full ring)
     * @param rotateAngle degrees the middle of the span is turned clockwise from the top
     */
    public void configureAngles(int totalAngle, int rotateAngle) {
        this.totalAngle = Math.max(1, Math.min(360, totalAngle));
        this.rotateAngle = rotateAngle;
        invalidate();
    }

    /** Adds a series; returns its index for DecoEvents. */
    public int addSeries(SeriesItem item) {
        series.add(new Series(item));
        invalidate();
        return series.size() - 1;
    }

    public void addEvent(DecoEvent event) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                pendingEvents.remove(this);
                execute(event);
            }
        };
        pendingEvents.add(run);
        if (event.getDelay() > 0) {
            postDelayed(run, event.getDelay());
        } else {
            post(run);
        }
    }

    private void execute(DecoEvent event) {
        int index = event.getIndex();
        if (index < 0 || index >= series.size()) {
            return;
        }
        Series target = series.get(index);
        if (target.animator != null) {
            target.animator.cancel();
        }
        // Every event is played as a move that shows the series and animates it to the end
        // position; the library's show, hide, effect and colour-change events are not told apart.
        target.visible = true;
        float end = Math.max(target.item.getMinValue(), Math.min(target.item.getMaxValue(), event.getEndPosition()));
        ValueAnimator animator = ValueAnimator.ofFloat(target.position, end);
        animator.setDuration(Math.max(0, event.getEffectDuration()));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            target.position = (float) animation.getAnimatedValue();
            invalidate();
        });
        target.animator = animator;
        animator.start();
    }

    /** Cancels pending events and puts every series back to its start value and visibility. */
    public void executeReset() {
        for (Runnable run : pendingEvents) {
            removeCallbacks(run);
        }
        pendingEvents.clear();
        for (Series s : series) {
            s.reset();
        }
        invalidate();
    }

    /** Cancels pending events and removes every series. */
    public void deleteAll() {
        executeReset();
        series.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (width - size) / 2;
        float top = getPaddingTop() + (height - size) / 2;
        float startAngle = 270 + rotateAngle - (totalAngle < 360 ? totalAngle / 2f : 0);
        for (Series s : series) {
            if (!s.visible) {
                continue;
            }
            SeriesItem item = s.item;
            float fraction = (s.position - item.getMinValue()) / (item.getMaxValue() - item.getMinValue());
            fraction = Math.max(0, Math.min(1, fraction));
            if (fraction == 0) {
                continue;
            }
            float half = item.getLineWidth() / 2;
            float insetX = item.getInset() != null ? item.getInset().x : 0;
            float insetY = item.getInset() != null ? item.getInset().y : 0;
            bounds.set(left + half + insetX, top + half + insetY, left + size - half - insetX, top + size - half - insetY);
            paint.setStrokeWidth(item.getLineWidth());
            if (item.getSecondaryColor() != item.getColor()) {
                paint.setColor(item.getColor());
                paint.setShader(new SweepGradient(bounds.centerX(), bounds.centerY(),
                        new int[]{item.getColor(), item.getSecondaryColor(), item.getColor()}, null));
            } else {
                paint.setShader(null);
                paint.setColor(item.getColor());
            }
            // Each series is drawn as a stroked arc; the library's pie and straight-line chart
            // styles are not drawn.
            canvas.drawArc(bounds, startAngle, totalAngle * fraction, false, paint);
        }
    }
}
