package com.spire.pdf.packages;

/**
 * A grey colour profile: it holds a white point and the grey tone curve. It takes over the
 * colour-management handle of the profile it was recognised in.
 */
public class ProfileVariantB extends ColorProfile {

    public ProfileVariantB(long handle) {
        super(handle);
    }
}
