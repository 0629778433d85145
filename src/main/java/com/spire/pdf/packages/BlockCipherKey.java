/*
 * Holds a key together with an optional IV and salt and a size value, and serves as derivation
 * parameters. The constructor checks its inputs and stores each array after passing it through
 * ArrayUtils.copyOf, and the IV and salt getters pass their results through it as well.
 */
package com.spire.pdf.packages;

public final class BlockCipherKey implements DerivationParameters {
    private byte[] key;
    private byte[] iv;
    private byte[] salt;
    private int keyBits;

    /**
     * Passes a null salt on to the four-argument constructor, which stores it as an empty array.
     */
    public BlockCipherKey(byte[] key, byte[] iv, int keyBits) {
        this(key, null, iv, keyBits);
    }

    public BlockCipherKey(byte[] key, byte[] iv, byte[] salt, int keyBits) {
        // A null key throws IllegalArgumentException before any field is set, while a null IV or
        // salt becomes an empty array, so those fields are never null.
        if (key == null) {
            throw new IllegalArgumentException(Diagnostics.unscramble(""));
        } else {
            this.key = ArrayUtils.copyOf(key);
            if (iv == null) {
                this.iv = new byte[0];
            } else {
                this.iv = ArrayUtils.copyOf(iv);
            }

            if (salt == null) {
                this.salt = new byte[0];
            } else {
                this.salt = ArrayUtils.copyOf(salt);
            }

            // Only 8, 16, 24 or 32 are accepted, and any other value, including 0, throws
            // IllegalArgumentException.
            if (keyBits != 8 && keyBits != 16 && keyBits != 24 && keyBits != 32) {
                throw new IllegalArgumentException(Fraction2.decodeString(""));
            } else {
                this.keyBits = keyBits;
            }
        }
    }

    public byte[] getIv() {
        return ArrayUtils.copyOf(this.iv);
    }

    public byte[] getSalt() {
        return ArrayUtils.copyOf(this.salt);
    }

    public byte[] getKey() {
        return this.key;
    }

    public byte[] getSaltBytes() {
        return ArrayUtils.copyOf(this.salt);
    }

    public int getKeyBits() {
        return this.keyBits;
    }
}
