package com.spire.pdf.packages;

/**
 * Derives key bytes from an agreed secret: set up with the derivation parameters, then asked
 * for as many bytes as the key needs.
 */
public interface MacFunction {
    void init(KdfParameters params);

    int doFinal(byte[] out, int offset, int length);
}
