package com.spire.pdf.packages;

/**
 * Derives bytes from the parameters it is initialised with, through a MAC.
 */
public interface Generator {

    void init(DerivationParameters params);

    /** Fills the range of out with derived bytes; the count written. */
    int generateBytes(byte[] out, int outOff, int length);

    MacAlgorithm getDigest();
}
