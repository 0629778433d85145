package com.spire.pdf.packages;

/**
 * Multiplies blocks by the hash subkey H in GF(2^128), the step of GCM's GHASH.
 */
public interface GcmMultiplier {

    /** Takes the hash subkey H that blocks are multiplied by. */
    void init(byte[] h);

    /** Replaces the 16-byte block x by x times H. */
    void multiplyH(byte[] x);
}
