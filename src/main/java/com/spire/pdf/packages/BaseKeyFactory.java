package com.spire.pdf.packages;

import java.lang.reflect.Constructor;
import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;
import javax.crypto.spec.SecretKeySpec;

/**
 * The base of the secret key factories of one algorithm: it turns raw key
 * specifications into keys of its algorithm, hands a key back as any
 * specification made from its encoded bytes, and takes in keys of its
 * algorithm only. Factories that derive keys from passwords build on it.
 */
public abstract class BaseKeyFactory extends SecretKeyFactorySpi {

    /** The name of the algorithm the keys are for. */
    protected final String algorithmName;

    /** The identifier of the algorithm the keys are for. */
    protected final ObjectIdentifier2 keyType;

    protected BaseKeyFactory(String algorithmName, ObjectIdentifier2 keyType) {
        this.algorithmName = algorithmName;
        this.keyType = keyType;
    }

    @Override
    protected SecretKey engineGenerateSecret(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof SecretKeySpec) {
            return new SecretKeySpec(((SecretKeySpec) keySpec).getEncoded(), algorithmName);
        }
        throw new InvalidKeySpecException(keySpec == null ? null : keySpec.getClass().getName());
    }

    @Override
    protected KeySpec engineGetKeySpec(SecretKey key, Class keySpec) throws InvalidKeySpecException {
        if (keySpec == null || key == null) {
            throw new InvalidKeySpecException();
        }
        if (SecretKeySpec.class.isAssignableFrom(keySpec)) {
            return new SecretKeySpec(key.getEncoded(), algorithmName);
        }
        try {
            Constructor<?> constructor = keySpec.getConstructor(byte[].class);
            return (KeySpec) constructor.newInstance(new Object[] { key.getEncoded() });
        } catch (Exception e) {
            throw new InvalidKeySpecException(e.toString());
        }
    }

    @Override
    protected SecretKey engineTranslateKey(SecretKey key) throws InvalidKeyException {
        if (key == null) {
            throw new InvalidKeyException();
        }
        if (!key.getAlgorithm().equalsIgnoreCase(algorithmName)) {
            throw new InvalidKeyException(key.getAlgorithm());
        }
        return new SecretKeySpec(key.getEncoded(), algorithmName);
    }
}
