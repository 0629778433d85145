package com.spire.pdf.packages;

/**
 * The wavelet transforms as a JPEG 2000 codestream names them:
 * {@link #TYPE_CODE} the irreversible 9-7 filter, {@link #FILTER_5X3} the reversible 5-3 one.
 */
public final class WaveletFilterTypes {
    public static final int TYPE_CODE = 0;
    public static final int FILTER_5X3 = 1;

    private WaveletFilterTypes() {
    }
}
