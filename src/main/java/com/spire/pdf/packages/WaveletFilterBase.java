package com.spire.pdf.packages;

/**
 * A reversible integer wavelet filter that rebuilds a signal from its
 * low-pass and high-pass parts (JPEG 2000 synthesis), with the supports of
 * its analysis and synthesis filters.
 */
public abstract class WaveletFilterBase {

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
}
