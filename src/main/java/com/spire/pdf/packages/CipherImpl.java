package com.spire.pdf.packages;

import java.io.OutputStream;
import java.security.SecureRandom;

/**
 * The content encryptor that a {@link CryptoBuilder} builds: a new key of the builder's algorithm
 * and length, made through the builder's provider, with the cipher and parameters of
 * {@link CipherEngine2}.
 */
public class CipherImpl implements EncryptedStream2 {
    private final CipherEngine2 encryptor;

    public CipherImpl(CryptoBuilder builder, ObjectIdentifier2 algorithm, int keySize, SecureRandom random) {
        try {
            this.encryptor = new CipherEngine2(CryptoBuilder.helperOf(builder), algorithm, keySize, random);
        } catch (StreamException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    @Override
    public KeyParams2 createKeyParams() {
        return this.encryptor.createKeyParams();
    }

    @Override
    public OutputStream wrapOutput(OutputStream stream) {
        return this.encryptor.wrapOutput(stream);
    }

    @Override
    public AlgorithmIdentifier2 getKeyInfo() {
        return this.encryptor.getKeyInfo();
    }
}
