package com.spire.pdf.packages;

/** Multiplies a fixed base point by scalars, after init has set the base. */
public interface Exponentiator {

    void init(byte[] basePoint);

    void multiplyScalar(long scalar, byte[] result);
}
