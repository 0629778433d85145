/*
 * Wraps a key with a held SecretKey through a Java Cipher in wrap mode. The algorithm identifier
 * given to the base class is chosen at construction from the secret key's algorithm name and, for
 * some names, its length. wrap creates a cipher by that identifier's name from the current factory
 * on every call, so the fluent setters, which swap the factory or set the SecureRandom and return
 * the same object, affect every later wrap.
 */
package com.spire.pdf.packages;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public class KeyWrapper2 extends KeyWrapperBase {
    private SecureRandom random;
    /**
     * Used until withProvider or withProviderName replaces it.
     */
    private CipherHolder cipherFactory = new CipherHolder(new DefaultCipherProvider());
    private SecretKey secretKey;

    public KeyWrapper2(SecretKey key) {
        super(selectParameters(key));
        this.secretKey = key;
    }

    /**
     * The prefix tests run in order and the first match wins, so a name such as DESede is taken by
     * the DES branch.
     */
    private static AlgorithmIdentifier2 selectParameters(SecretKey key) {
        String algorithm = key.getAlgorithm();
        AlgorithmIdentifier2 identifier;
        if (algorithm.startsWith("DES")) {
            identifier = new AlgorithmIdentifier2(new ObjectIdentifier2(""), Asn1Null.INSTANCE);
        } else if (algorithm.startsWith("")) {
            identifier = new AlgorithmIdentifier2(new ObjectIdentifier2(StringDecoder1.decodeString("")), new IntegerValue(58L));
        } else if (algorithm.startsWith(ErrorMessages9.decodeString(""))) {
            // Bits come from the encoded key bytes: 16 bytes give 128, 24 give 192 and 32 give
            // 256, and any other length throws.
            int bits = key.getEncoded().length * 8;
            ObjectIdentifier2 oid;
            if (bits == 128) {
                oid = AlgorithmOids.ALGORITHM_27;
            } else if (bits == 192) {
                oid = AlgorithmOids.ALGORITHM_9;
            } else {
                if (bits != 256) {
                    throw new IllegalArgumentException(StringDecoder1.decodeString(""));
                }

                oid = AlgorithmOids.fontMatrix;
            }

            identifier = new AlgorithmIdentifier2(oid);
        } else if (algorithm.startsWith(ErrorMessages9.decodeString(""))) {
            identifier = new AlgorithmIdentifier2(KeyOids.DEFAULT);
        } else {
            if (!algorithm.startsWith(StringDecoder1.decodeString(""))) {
                throw new IllegalArgumentException(StringDecoder1.decodeString(""));
            }

            // Same length rule as above, mapped to the StringConstants2 identifiers.
            int bits = key.getEncoded().length * 8;
            ObjectIdentifier2 oid;
            if (bits == 128) {
                oid = StringConstants2.KEY_D;
            } else if (bits == 192) {
                oid = StringConstants2.KEY_E;
            } else {
                if (bits != 256) {
                    throw new IllegalArgumentException(ErrorMessages9.decodeString(""));
                }

                oid = StringConstants2.KEY_F;
            }

            identifier = new AlgorithmIdentifier2(oid);
        }

        return identifier;
    }

    public KeyWrapper2 withProviderName(String providerName) {
        this.cipherFactory = new CipherHolder(new ProviderCryptoFactory(providerName));
        return this;
    }

    @Override
    public byte[] wrap(KeyParams2 params) throws CryptoException {
        Key key = KeyConverter.toKey(params);
        try {
            Cipher cipher = this.cipherFactory.createCipher(this.algorithmId().copyName());
            // 3 = Cipher.WRAP_MODE
            cipher.init(3, this.secretKey, this.random);
            return cipher.wrap(key);
        } catch (StreamException e) {
            // Both failure kinds are rethrown as CryptoException with the cause's message appended
            // and the cause kept.
            throw new CryptoException(ErrorMessages9.decodeString("") + e.getMessage(), e);
        } catch (GeneralSecurityException e) {
            throw new CryptoException(ErrorMessages9.decodeString("") + e.getMessage(), e);
        }
    }

    /**
     * Used by the next cipher.init; until this is called, init receives null.
     */
    public KeyWrapper2 withRandom(SecureRandom random) {
        this.random = random;
        return this;
    }

    public KeyWrapper2 withProvider(Provider provider) {
        this.cipherFactory = new CipherHolder(new ProviderEngine(provider));
        return this;
    }
}
