package com.spire.pdf.packages;

/**
 * Runs the integer lifting steps of the 5/3 wavelet on one line of samples read with a stride.
 * Detail (high-pass) values are written to one array and smoothed (low-pass) values to another.
 * The two transform methods differ in whether the first sample is treated as low-pass or
 * high-pass. At the ends, the missing neighbour is replaced by the one on the other side.
 */
public class Wavelet53Filter extends IntArrayOperation
{
    /**
     * Three taps that sum to 2. getHighPassKernel returns this array.
     */
    private static float[] lowPassWeights;
    /**
     * Five taps that sum to 0. getLowPassKernel returns this array.
     */
    private static float[] highPassWeights;
    
    @Override
    public int countChannels() {
        return 1;
    }
    
    @Override
    public void transformIntArraysImpl(final int[] fs, final int m, final int n, final int incfs, final int[] tmp1, int position, final int incPosition, final int[] tmp2, int pFs, final int incPFs) {
        final int inc2fs = incfs * 2;
        if (n > 1) {
            tmp2[pFs] = fs[m] - fs[m + incfs];
        }
        else {
            tmp2[pFs] = fs[m] << 1;
        }
        int c = m + inc2fs;
        int p = pFs + incPFs;
        // detail coefficients
        if (n > 3) {
            for (int i = 2; i < n - 1; i += 2, c += inc2fs, p += incPFs) {
                // Arithmetic shifts round down for negative sums too, so -8 >> 2 gives -2 and -9
                // >> 2 gives -3.
                tmp2[p] = fs[c] - (fs[c - incfs] + fs[c + incfs] >> 1);
            }
        }
        if (n % 2 == 1 && n > 1) {
            tmp2[p] = fs[c] - fs[c - incfs];
        }
        // smoothed coefficients
        c = m + incfs;
        for (int i = 1; i < n - 1; i += 2, c += inc2fs, position += incPosition) {
            // Adds a quarter of the two neighbouring details, rounded by the +2. pFs moves forward
            // here because it is used as the index of the left detail.
            tmp1[position] = fs[c] + (tmp2[pFs] + tmp2[pFs + incPFs] + 2 >> 2);
            pFs += incPFs;
        }
        if (n > 1 && n % 2 == 0) {
            // The last sample of an even-length run has only a left detail, so that detail is
            // counted twice.
            tmp1[position] = fs[c] + (tmp2[pFs] * 2 + 2 >> 2);
        }
    }
    
    @Override
    public int getFirstIndex() {
        return 1;
    }
    
    @Override
    public int getLastIndex() {
        return 2;
    }
    
    @Override
    public boolean isEnabled() {
        return true;
    }
    
    @Override
    public int getWidthValue() {
        return 1;
    }
    
    @Override
    public void transformIntArrays(final int[] src1, final int offset, final int length, final int stride1, final int[] dst, int offsetDst, final int stride2, final int[] tmp, int offsetTmp, final int tmpStride2) {
        final int doubleStride = stride1 * 2;
        int i = 1;
        int c = offset + stride1;
        int tmpPos = offsetTmp;
        // detail coefficients
        while (i < length - 1) {
            tmp[tmpPos] = src1[c] - (src1[c - stride1] + src1[c + stride1] >> 1);
            c += doubleStride;
            i += 2;
            tmpPos += tmpStride2;
        }
        if (length % 2 == 0) {
            // With even length, the last odd sample has no right neighbour, so its left neighbour
            // is used for both sides. This reduces to the sample minus its left neighbour.
            tmp[tmpPos] = src1[c] - (src1[c - stride1] * 2 >> 1);
        }
        // smoothed coefficients
        if (length > 1) {
            // The first smoothed value uses the one detail to its right twice. (d + 1) >> 1 gives
            // the same result as (2d + 2) >> 2. With length 1 the sample is copied unchanged.
            dst[offsetDst] = src1[offset] + (tmp[offsetTmp] + 1 >> 1);
        }
        else {
            dst[offsetDst] = src1[offset];
        }
        c = offset + doubleStride;
        offsetDst += stride2;
        offsetTmp += tmpStride2;
        for (i = 2; i < length - 1; i += 2) {
            dst[offsetDst] = src1[c] + (tmp[offsetTmp - tmpStride2] + tmp[offsetTmp] + 2 >> 2);
            c += doubleStride;
            offsetDst += stride2;
            offsetTmp += tmpStride2;
        }
        if (length % 2 == 1 && length > 2) {
            // With odd length above 2, the last even sample has only a left detail, so that detail
            // is doubled.
            dst[offsetDst] = src1[c] + (tmp[offsetTmp - tmpStride2] * 2 + 2 >> 2);
        }
    }
    
    @Override
    public float[] getLowPassKernel() {
        return Wavelet53Filter.highPassWeights;
    }
    
    @Override
    public float[] getHighPassKernel() {
        return Wavelet53Filter.lowPassWeights;
    }
    
    /** The type of the samples that the filter works on, as the grid of filters asks for it. */
    @Override
    public int getHeightValue() {
        return getDataType();
    }

    @Override
    public int getOffsetX() {
        return 1;
    }
    
    @Override
    public int getOffsetY() {
        return WaveletFilterTypes.FILTER_5X3;
    }
    
    @Override
    public boolean equals(final Object rhs) {
        return rhs == this || rhs instanceof Wavelet53Filter;
    }
    
    @Override
    public int hashCode() {
        return super.hashCode();
    }
    
    @Override
    public int getLeftBound() {
        return 2;
    }
    
    @Override
    public int getRightBound() {
        return 2;
    }
    
    @Override
    public int getTopBound() {
        return 1;
    }
    
    @Override
    public String toString() {
        return "";
    }
    
    @Override
    public int getBottomBound() {
        return 2;
    }
    
    @Override
    public boolean isInRange(final int totalLevels, final int resLevel, final int pos) {
        boolean result = true;
        if (pos % 2 == 0) {
            if (totalLevels < 2 || resLevel < 1) {
                result = false;
            }
        }
        else if (totalLevels < 2 || resLevel < 2) {
            result = false;
        }
        return result;
    }
    
    static {
        Wavelet53Filter.lowPassWeights = new float[] { 0.5f, 1.0f, 0.5f };
        Wavelet53Filter.highPassWeights = new float[] { -0.125f, -0.25f, 0.75f, -0.25f, -0.125f };
    }
}
