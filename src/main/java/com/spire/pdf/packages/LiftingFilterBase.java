package com.spire.pdf.packages;

/**
 * A wavelet synthesis filter on float samples, run by lifting: it rebuilds a signal from its
 * low-pass and high-pass bands and tells the supports of its analysis and synthesis filters.
 */
public abstract class LiftingFilterBase {

    /** Rebuilds the signal whose first sample is a high-band one. */
    public abstract void synthesizeHighFirst(float[] lowSamples, int lowOffset, int lowLength, int lowStep,
            float[] highSamples, int highOffset, int highLength, int highStep,
            float[] output, int outputOffset, int outputStep);

    /** Rebuilds the signal whose first sample is a low-band one. */
    public abstract void synthesizeLowFirst(float[] lowSamples, int lowOffset, int lowLength, int lowStep,
            float[] highSamples, int highOffset, int highLength, int highStep,
            float[] output, int outputOffset, int outputStep);

    public abstract int getAnalysisLowNegativeSupport();

    public abstract int getAnalysisLowPositiveSupport();

    public abstract int getAnalysisHighNegativeSupport();

    public abstract int getAnalysisHighPositiveSupport();

    public abstract int getSynthesisLowNegativeSupport();

    public abstract int getSynthesisLowPositiveSupport();

    public abstract int getSynthesisHighNegativeSupport();

    public abstract int getSynthesisHighPositiveSupport();

    /** The kind of filter, one of the wavelet filter type codes. */
    public abstract int getFilterType();

    /** Whether the filter rebuilds the samples exactly. */
    public abstract boolean isReversible();

    /** Whether a segment of the given length, with the given overlaps on each side, can be filtered on its own. */
    public abstract boolean hasSufficientOverlap(int leftOverlap, int rightOverlap, int length);
}
