/*
 * Stand-in for com.hookedonplay.decoviewlib.charts.SeriesItem (DecoView, not served): one arc of a
 * DecoView, with its colour, value range, start value, line width and inset.
 */
package com.hookedonplay.decoviewlib.charts;

import android.graphics.PointF;

public class SeriesItem {

    private final int color;
    private final int secondaryColor;
    private final float minValue;
    private final float maxValue;
    private final float initialValue;
    private final float lineWidth;
    private final PointF inset;
    private final boolean initialVisibility;

    private SeriesItem(Builder builder) {
        color = builder.color;
        secondaryColor = builder.secondaryColor;
        minValue = builder.minValue;
        maxValue = builder.maxValue;
        initialValue = builder.initialValue;
        lineWidth = builder.lineWidth;
        inset = builder.inset;
        initialVisibility = builder.initialVisibility;
    }

    public int getColor() {
        return color;
    }

    /** The colour the arc fades to along its length; equal to getColor() when none was given */
    public int getSecondaryColor() {
        return secondaryColor;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getInitialValue() {
        return initialValue;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public PointF getInset() {
        return inset;
    }

    public boolean getInitialVisibility() {
        return initialVisibility;
    }

    public static class Builder {

        private final int color;
        private final int secondaryColor;
        private float minValue = 0;
        private float maxValue = 100;
        private float initialValue = 0;
        private float lineWidth = 30;
        private PointF inset;
        private boolean initialVisibility = true;

        public Builder(int color) {
            this(color, color);
        }

        public Builder(int color, int secondaryColor) {
            this.color = color;
            this.secondaryColor = secondaryColor;
        }

        public Builder setRange(float minValue, float maxValue, float initialValue) {
            if (minValue >= maxValue) {
                throw new IllegalArgumentException("minValue must be less than maxValue");
            }
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.initialValue = initialValue;
            return this;
        }

        public Builder setLineWidth(float lineWidth) {
            this.lineWidth = lineWidth;
            return this;
        }

        public Builder setInset(PointF inset) {
            this.inset = inset;
            return this;
        }

        public Builder setInitialVisibility(boolean initialVisibility) {
            this.initialVisibility = initialVisibility;
            return this;
        }

        public SeriesItem build() {
            return new SeriesItem(this);
        }
    }
}
