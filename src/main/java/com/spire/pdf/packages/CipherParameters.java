/*
 * Holds a cipher key, IV, key size and direction, built only through the two factory methods,
 * which share the private constructor's checks. A null key is rejected, and a null IV becomes an
 * empty array. Key sizes other than 8, 16, 24 or 32 throw.
 */
package com.spire.pdf.packages;

public final class CipherParameters implements BytePair2 {

    /**
     * Used by forDecryption, so it must stay one of the accepted sizes or every forDecryption call
     * throws.
     */
    private static final int DEFAULT_KEY_BITS = 32;

    private final byte[] key;
    private final byte[] iv;
    private final int keyBits;
    private final boolean encrypting;

    private CipherParameters(byte[] key, byte[] iv, int keyBits, boolean encrypting) {
        if (key == null) {
            throw new IllegalArgumentException(StringTable.decode(""));
        }
        this.key = ArrayUtils.copy(key);
        if (iv == null) {
            this.iv = new byte[0];
        } else {
            this.iv = ArrayUtils.copy(iv);
        }
        // only the four supported sizes are accepted
        switch (keyBits) {
            case 8:
            case 16:
            case 24:
            case 32:
                this.keyBits = keyBits;
                break;
            default:
                throw new IllegalArgumentException(MessageTable.decode(""));
        }
        this.encrypting = encrypting;
    }

    /** Encryption parameters with the given key size. */
    public static CipherParameters forEncryption(byte[] key, byte[] iv, int keyBits) {
        return new CipherParameters(key, iv, keyBits, true);
    }

    /** Decryption parameters with the default key size. */
    public static CipherParameters forDecryption(byte[] key, byte[] iv) {
        return new CipherParameters(key, iv, DEFAULT_KEY_BITS, false);
    }

    public byte[] getKey() {
        // Returns the stored array itself, whereas getIv passes its array through ArrayUtils.copy
        // on each call.
        return key;
    }

    public byte[] getIv() {
        return ArrayUtils.copy(iv);
    }

    public boolean isEncrypting() {
        return encrypting;
    }

    public int getKeyBits() {
        return keyBits;
    }
}
