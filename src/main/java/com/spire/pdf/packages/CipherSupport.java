package com.spire.pdf.packages;

import java.security.Key;

/**
 * The bytes of a content key, as a key-encryption cipher takes them.
 */
public final class CipherSupport {

    private CipherSupport() {
    }

    /**
     * The encoded bytes of the key the parameters hold: a Java key's encoding, or the bytes
     * themselves.
     *
     * @throws IllegalArgumentException for a key of another form
     */
    public static byte[] encodeKey(KeyParams2 key) {
        Object value = key.getValue();
        if (value instanceof Key) {
            return ((Key) value).getEncoded();
        }
        if (value instanceof byte[]) {
            return (byte[]) value;
        }
        if (value instanceof KeyParameter) {
            return ((KeyParameter) value).getKey();
        }
        throw new IllegalArgumentException("unknown generic key type");
    }
}
