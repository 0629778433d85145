package com.spire.pdf.packages;

/**
 * An RGB colour profile of the matrix and tone-curve kind: it holds a white point, the red,
 * green and blue colorants and their tone curves. It takes over the colour-management handle
 * of the profile it was recognised in.
 */
public class ProfileVariantA extends ColorProfile {

    public ProfileVariantA(long handle) {
        super(handle);
    }
}
