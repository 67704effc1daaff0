/*
 * Stand-in for com.hookedonplay.decoviewlib.events.DecoEvent (DecoView, not served): moves one
 * series of a DecoView to a value, after a delay and over a duration, showing it.
 */
package com.hookedonplay.decoviewlib.events;

public class DecoEvent {

    public static final long DEFAULT_DURATION = 1000;

    private final float endPosition;
    private final int index;
    private final long duration;
    private final long delay;

    private DecoEvent(Builder builder) {
        endPosition = builder.endPosition;
        index = builder.index;
        duration = builder.duration;
        delay = builder.delay;
    }

    public float getEndPosition() {
        return endPosition;
    }

    public int getIndex() {
        return index;
    }

    public long getEffectDuration() {
        return duration;
    }

    public long getDelay() {
        return delay;
    }

    public static class Builder {

        private final float endPosition;
        private int index = -1;
        private long duration = DEFAULT_DURATION;
        private long delay;

        public Builder(float endPosition) {
            this.endPosition = endPosition;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setDelay(long delay) {
            this.delay = delay;
            return this;
        }

        public DecoEvent build() {
            return new DecoEvent(this);
        }
    }
}
