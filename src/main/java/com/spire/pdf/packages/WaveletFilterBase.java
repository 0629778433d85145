package com.spire.pdf.packages;

/**
 * A reversible integer wavelet filter that rebuilds a signal from its
 * low-pass and high-pass parts (JPEG 2000 synthesis), with the supports of
 * its analysis and synthesis filters. The inverse wavelet transform knows it as the block
 * operations of a subband: low-pass-first and high-pass-first synthesis of a row or column of
 * int samples, its supports and kind.
 */
public abstract class WaveletFilterBase extends AbstractBlockOps {
    /** The sample type the filter works on: ints. */
    public static final int INT_SAMPLES = 3;

    /** The filter is applied to a whole tile-component at once. */
    public static final int FULL_FRAME = 2;

    public abstract boolean isReversible();

    public abstract int getFilterType();

    public abstract int getAnalysisLowNegSupport();

    public abstract int getAnalysisLowPosSupport();

    public abstract int getAnalysisHighNegSupport();

    public abstract int getAnalysisHighPosSupport();

    public abstract int getSynthesisLowNegSupport();

    public abstract int getSynthesisLowPosSupport();

    public abstract int getSynthesisHighNegSupport();

    public abstract int getSynthesisHighPosSupport();

    /** Whether the given overlaps on each side of a signal of the given length suffice for the filter. */
    public abstract boolean hasSufficientOverlap(int leftOverlap, int rightOverlap, int length);

    /** Rebuilds a signal whose first sample is a low-pass one from its low-pass and high-pass parts. */
    public abstract void synthesizeLowFirst(int[] low, int lowOff, int lowLength, int lowStep,
            int[] high, int highOff, int highLength, int highStep, int[] out, int outOff, int outStep);

    /** Rebuilds a signal whose first sample is a high-pass one from its low-pass and high-pass parts. */
    public abstract void synthesizeHighFirst(int[] low, int lowOff, int lowLength, int lowStep,
            int[] high, int highOff, int highLength, int highStep, int[] out, int outOff, int outStep);

    @Override
    public final int getFirstIndex() {
        return getAnalysisLowNegSupport();
    }

    @Override
    public final int getLastIndex() {
        return getAnalysisLowPosSupport();
    }

    @Override
    public final int getOffsetX() {
        return getAnalysisHighNegSupport();
    }

    @Override
    public final int getOffsetY() {
        return getAnalysisHighPosSupport();
    }

    @Override
    public final int getLeftBound() {
        return getSynthesisLowNegSupport();
    }

    @Override
    public final int getRightBound() {
        return getSynthesisLowPosSupport();
    }

    @Override
    public final int getTopBound() {
        return getSynthesisHighNegSupport();
    }

    @Override
    public final int getBottomBound() {
        return getSynthesisHighPosSupport();
    }

    /** Whether the filter is reversible. */
    @Override
    public final boolean isEnabled() {
        return isReversible();
    }

    @Override
    public final int countChannels() {
        return getFilterType();
    }

    /** How the filter is applied. */
    @Override
    public final int getWidthValue() {
        return FULL_FRAME;
    }

    /** The type of the samples. */
    @Override
    public final int getHeightValue() {
        return INT_SAMPLES;
    }

    @Override
    public final boolean isInRange(int leftOverlap, int rightOverlap, int length) {
        return hasSufficientOverlap(leftOverlap, rightOverlap, length);
    }

    /** Rebuilds a high-pass-first signal; the arrays are int arrays. */
    @Override
    public final void copyRegion(Object low, int lowOff, int lowLength, int lowStep, Object high, int highOff,
            int highLength, int highStep, Object out, int outOff, int outStep) {
        synthesizeHighFirst((int[]) low, lowOff, lowLength, lowStep, (int[]) high, highOff, highLength, highStep,
                (int[]) out, outOff, outStep);
    }

    /** Rebuilds a low-pass-first signal; the arrays are int arrays. */
    @Override
    public final void moveRegion(Object low, int lowOff, int lowLength, int lowStep, Object high, int highOff,
            int highLength, int highStep, Object out, int outOff, int outStep) {
        synthesizeLowFirst((int[]) low, lowOff, lowLength, lowStep, (int[]) high, highOff, highLength, highStep,
                (int[]) out, outOff, outStep);
    }
}
