package com.spire.pdf.packages;

/**
 * A password-based cipher of one algorithm, ready to run: it decrypts the data with the
 * algorithm's parameters (salt, iteration count, IV as the encoded parameters give them).
 */
public interface Cipher2 {
    byte[] compute(byte[] data, byte[] parameters) throws ChainedIOException;
}
