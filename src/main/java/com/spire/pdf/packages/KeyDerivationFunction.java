package com.spire.pdf.packages;

/**
 * Derives bytes from a seed through a digest, as a mask generation function does: it is given
 * its parameters, then fills buffers with derived bytes.
 */
public interface KeyDerivationFunction {

    /** Takes the seed and any other parameters the derivation needs. */
    void setParameters(DerivationParameters parameters);

    /** Fills len bytes of out from outOff with derived bytes; the count written. */
    int generateBytes(byte[] out, int outOff, int len);
}
