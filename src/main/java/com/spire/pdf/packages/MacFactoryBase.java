package com.spire.pdf.packages;

import java.security.Key;
import java.security.PrivateKey;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Recipient that holds a private key: recovers the content key wrapped for it, from which
 * subclasses build the operator (a MAC) over the content.
 */
public abstract class MacFactoryBase {
    protected final PrivateKey privateKey;
    protected CipherHolder provider = new CipherHolder(new DefaultCipherProvider());

    protected MacFactoryBase(PrivateKey privateKey) {
        this.privateKey = privateKey;
    }

    /** The content key that {@code encryptedKey} holds, wrapped under {@code keyAlgorithm} with the private key. */
    protected SecretKey extractKey(NameValuePair2 keyAlgorithm, NameValuePair2 contentAlgorithm, byte[] encryptedKey)
            throws StreamException {
        try {
            Key key = KeyConverter.toKey(new PrivateKeyUnwrapper(keyAlgorithm, privateKey).unwrap(contentAlgorithm, encryptedKey));
            if (key instanceof SecretKey) {
                return (SecretKey) key;
            }
            return new SecretKeySpec(key.getEncoded(), key.getAlgorithm());
        } catch (KeyUnwrapException e) {
            throw new StreamException(e.getMessage(), e);
        }
    }

    /** The operator over the content, with the key that {@code encryptedKey} holds. */
    public abstract StreamSource2 createOperator(NameValuePair2 keyAlgorithm, NameValuePair2 contentAlgorithm, byte[] encryptedKey)
            throws StreamException;
}
