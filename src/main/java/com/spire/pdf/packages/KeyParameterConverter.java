/*
 * Converts java.security keys into AsymmetricKey parameter objects. Private keys must be
 * PrivateKeyData and public keys SubjectPublicKey, and their getter values are passed into a new
 * EncryptionRecord or DataBlock.
 */
package com.spire.pdf.packages;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;

public class KeyParameterConverter
{
    public
    static
    AsymmetricKey toPrivateParams(PrivateKey privateKey) throws InvalidKeyException
    {
        // Any other key type, and null, fails the instanceof test and is rejected with
        // InvalidKeyException.
        if(!(privateKey instanceof PrivateKeyData)) {
            throw new InvalidKeyException(ErrorText3.decode(""));
        }

        PrivateKeyData key = (PrivateKeyData)privateKey;

        return new EncryptionRecord(key.getName(), key.getVersion(), key.getKeySize(), key.getCurve(), key.getParams(), key.getSpec(), key.getKeyInfo(), key.getExtras(), key.getAttributes());
    }

    public
    static
    AsymmetricKey toPublicParams(PublicKey publicKey) throws InvalidKeyException
    {
        if(!(publicKey instanceof SubjectPublicKey))
        {
            // The message ends with the rejected key's class name.
            throw new InvalidKeyException(KeyErrorText.decode("")+publicKey.getClass().getName());
        }

        SubjectPublicKey key = (SubjectPublicKey)publicKey;

        return new DataBlock(key.getCurveName(), key.getBitWidth(), key.getBitHeight(), key.getCipherSpec(), key.getParameters());
    }
}
