/*
 * Holds one immutable set of wheel style and scroll values, built by chaining the nested Builder's
 * setters and then calling build(). The private constructor copies every builder field once, so a
 * built option does not change when the builder is later altered or reused for another build. No
 * range check or unit conversion happens in this class, so each getter returns exactly what its
 * setter received, or the builder default.
 */
package com.weldaren.cpfate.lib_3dpickerview;

/**
 * The look and scroll settings of a picker, applied through IPickerView by the caller.
 */
public class PickOption {

    private final int visibleItemCount;
    private final int itemSpace;
    private final int itemTextColor;
    private final int itemTextSize;
    private final int verPadding;
    private final int shadowGravity;
    private final float shadowFactor;
    private final float fingerMoveFactor;
    private final float flingAnimFactor;
    private final int overScrollOffset;

    private PickOption(Builder builder) {
        visibleItemCount = builder.visibleItemCount;
        itemSpace = builder.itemSpace;
        itemTextColor = builder.itemTextColor;
        itemTextSize = builder.itemTextSize;
        verPadding = builder.verPadding;
        shadowGravity = builder.shadowGravity;
        shadowFactor = builder.shadowFactor;
        fingerMoveFactor = builder.fingerMoveFactor;
        flingAnimFactor = builder.flingAnimFactor;
        overScrollOffset = builder.overScrollOffset;
    }

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    public int getItemSpace() {
        return itemSpace;
    }

    public int getItemTextColor() {
        return itemTextColor;
    }

    public int getItemTextSize() {
        return itemTextSize;
    }

    public int getVerPadding() {
        return verPadding;
    }

    public int getShadowGravity() {
        return shadowGravity;
    }

    public float getShadowFactor() {
        return shadowFactor;
    }

    public float getFingerMoveFactor() {
        return fingerMoveFactor;
    }

    public float getFlingAnimFactor() {
        return flingAnimFactor;
    }

    public int getOverScrollOffset() {
        return overScrollOffset;
    }

    public static class Builder {
        /**
         * Defaults are 7 visible items and opaque black text, matching the wheel's own defaults,
         * and factors of 1; every other value starts at 0.
         */
        private int visibleItemCount = 7;
        private int itemSpace;
        private int itemTextColor = 0xFF000000;
        private int itemTextSize;
        private int verPadding;
        /**
         * 0 is the value of the wheel's SHADOW_BOTH, and a shadow factor of 0 turns the fade off
         * in the wheel's shadowAlpha.
         */
        private int shadowGravity;
        private float shadowFactor;
        private float fingerMoveFactor = 1f;
        private float flingAnimFactor = 1f;
        private int overScrollOffset;

        /**
         * There is no lower bound here; the wheel's setVisibleItemCount raises values below 1 to
         * 1.
         */
        public Builder setVisibleItemCount(int visibleItemCount) {
            this.visibleItemCount = visibleItemCount;
            return this;
        }

        /** Pixels. */
        public Builder setItemSpace(int itemSpace) {
            this.itemSpace = itemSpace;
            return this;
        }

        /** A color or a color resource id. */
        public Builder setItemTextColor(int itemTextColor) {
            this.itemTextColor = itemTextColor;
            return this;
        }

        /** Pixels. */
        public Builder setItemTextSize(int itemTextSize) {
            this.itemTextSize = itemTextSize;
            return this;
        }

        /** Pixels above and below the wheels. */
        public Builder setVerPadding(int verPadding) {
            this.verPadding = verPadding;
            return this;
        }

        /**
         * Takes the wheel's SHADOW_BOTH, SHADOW_TOP or SHADOW_BOTTOM, which choose the edges that
         * fade.
         */
        public Builder setShadowGravity(int shadowGravity) {
            this.shadowGravity = shadowGravity;
            return this;
        }

        /**
         * A factor of 0 or less keeps every item fully opaque, and larger values make the fade
         * start nearer the centre band.
         */
        public Builder setShadowFactor(float shadowFactor) {
            this.shadowFactor = shadowFactor;
            return this;
        }

        /**
         * The wheel multiplies each drag step by this, so 2 moves the items twice as far as the
         * finger.
         */
        public Builder setFingerMoveFactor(float fingerMoveFactor) {
            this.fingerMoveFactor = fingerMoveFactor;
            return this;
        }

        public Builder setFlingAnimFactor(float flingAnimFactor) {
            this.flingAnimFactor = flingAnimFactor;
            return this;
        }

        /**
         * This is how many pixels a drag may overshoot the first or last item before the wheel
         * snaps back on release.
         */
        public Builder setOverScrollOffset(int overScrollOffset) {
            this.overScrollOffset = overScrollOffset;
            return this;
        }

        /**
         * Each call returns a new option, so one builder can produce several variants.
         */
        public PickOption build() {
            return new PickOption(this);
        }
    }
}
