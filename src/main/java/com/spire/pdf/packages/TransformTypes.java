package com.spire.pdf.packages;

/**
 * How an inverse wavelet transform works through an image: {@link #FULL} transforms the whole
 * tile-component at once.
 */
public final class TransformTypes {
    public static final int FULL = 2;

    private TransformTypes() {
    }
}
