package com.spire.pdf.packages;

/**
 * The key handed to a cipher: a copy of the key bytes.
 */
public class KeyParameter implements CipherParameters2 {
    private final byte[] key;

    public KeyParameter(byte[] key) {
        this(key, 0, key.length);
    }

    public KeyParameter(byte[] key, int offset, int length) {
        this.key = new byte[length];
        System.arraycopy(key, offset, this.key, 0, length);
    }

    public byte[] getKey() {
        return this.key;
    }
}
