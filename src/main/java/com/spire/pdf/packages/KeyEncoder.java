package com.spire.pdf.packages;

/**
 * Gives the encoding of a key that an integrated encryption scheme puts before its message: the
 * ephemeral public key the receiver derives the shared secret from.
 */
public interface KeyEncoder {
    byte[] getBytes(AsymmetricKey key);
}
