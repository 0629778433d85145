package com.spire.pdf.packages;

/**
 * Makes the key parameters of a cipher from derived key bytes.
 */
public final class KeyFactory2 {

    private KeyFactory2() {
    }

    /** The key of the named cipher: the given stretch of the bytes. */
    public static KeyParameter createKeyParameter(String algorithm, byte[] keyBytes, int offset, int length) {
        return new KeyParameter(keyBytes, offset, length);
    }
}
