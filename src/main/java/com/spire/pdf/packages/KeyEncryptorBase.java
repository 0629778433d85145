package com.spire.pdf.packages;

/**
 * Encrypts a content-encryption key for one recipient with the key-encryption algorithm it is
 * made with.
 */
public abstract class KeyEncryptorBase {
    private final NameValuePair2 algorithm;

    public KeyEncryptorBase(NameValuePair2 algorithm) {
        this.algorithm = algorithm;
    }

    /** The key-encryption algorithm and its parameters. */
    public NameValuePair2 getAlgorithm() {
        return this.algorithm;
    }

    /** The encrypted form of the key. */
    public abstract byte[] encrypt(KeyParams2 key) throws KeyEncryptionException;
}
