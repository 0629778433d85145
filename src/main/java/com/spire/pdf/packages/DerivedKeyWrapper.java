package com.spire.pdf.packages;

import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

/**
 * The content decryptor a password recipient ({@link DerivedKeyProvider}) hands out: the content
 * algorithm and the cipher set up with the unwrapped content-encryption key.
 */
public class DerivedKeyWrapper implements StreamFilter {
    private final DerivationBase recipient;
    private final AlgorithmIdentifier2 algorithm;
    private final Object cipher;

    public DerivedKeyWrapper(DerivationBase recipient, AlgorithmIdentifier2 algorithm, Object cipher) {
        this.recipient = recipient;
        this.algorithm = algorithm;
        this.cipher = cipher;
    }

    @Override
    public NameValuePair2 getParameters() {
        return algorithm instanceof NameValuePair2 ? (NameValuePair2) algorithm
                : new NameValuePair2(algorithm.getAlgorithm(), algorithm.getParameters());
    }

    @Override
    public InputStream filter(InputStream source) {
        return new CipherInputStream(source, (Cipher) cipher);
    }
}
