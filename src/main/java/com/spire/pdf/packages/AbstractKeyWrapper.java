package com.spire.pdf.packages;

/**
 * Base of the password-based key wrappers: holds the key-encryption algorithm
 * and the password; subclasses derive the key-encryption key from the
 * password and wrap the content key with it.
 */
public abstract class AbstractKeyWrapper {

    private final ObjectIdentifier2 algorithm;

    private final char[] password;

    protected AbstractKeyWrapper(ObjectIdentifier2 algorithm, char[] password) {
        this.algorithm = algorithm;
        this.password = password;
    }

    /** Wraps the content key with the derived key under the given algorithm. */
    public abstract byte[] wrapKey(NameValuePair2 algorithm, byte[] derivedKey, KeyParams2 contentKey)
            throws StreamException;

    /** Derives a key of {@code keySize} bits from the password bytes. */
    public abstract byte[] unwrapKey(byte[] password, NameValuePair2 derivation, int keySize)
            throws StreamException;
}
