package com.spire.pdf.packages;

/**
 * A floating-point wavelet filter that splits a signal into its low-pass and
 * high-pass parts (JPEG 2000 analysis), with its taps and the supports of its
 * analysis and synthesis filters.
 */
public abstract class WaveletFilter {

    public abstract boolean isReversible();

    public abstract int getImplementationType();

    public abstract int getFilterType();

    public abstract float[] getLowPassTaps();

    public abstract float[] getHighPassTaps();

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

    /** Splits a signal whose first sample is a low-pass one into its low-pass and high-pass parts. */
    public abstract void analyzeLowFirst(float[] in, int inOff, int length, int inStep,
            float[] low, int lowOff, int lowStep, float[] high, int highOff, int highStep);

    /** Splits a signal whose first sample is a high-pass one into its low-pass and high-pass parts. */
    public abstract void analyzeHighFirst(float[] in, int inOff, int length, int inStep,
            float[] low, int lowOff, int lowStep, float[] high, int highOff, int highStep);
}
