/*
 * Holds a password and a cipher source for password-based key handling. encryptBlock derives key
 * bytes from its input, using the salt and iteration count read from an algorithm identifier.
 * unwrapKey decrypts a wrapped secret key with the given key bytes and an IV taken from the
 * algorithm's parameters. The with methods replace the cipher source or the stored count and
 * return this for chaining.
 */
package com.spire.pdf.packages;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class PbeKeyBase implements CryptoHandler {
    private char[] password;
    public CipherHolder cipherFactory;
    private int iterationCount;

    public PbeKeyBase(char[] password) {
        this.iterationCount = 1;
        this.cipherFactory = new CipherHolder(new DefaultCipherProvider());
        this.password = password;
    }

    @Override
    public char[] getCharBuffer() {
        return this.password;
    }

    @Override
    public byte[] encryptBlock(byte[] in, NameValuePair2 algId, int keySize) throws StreamException {
        Asn1Integer2 pbeParams = Asn1Integer2.getInstance(algId.getValue());
        PbeCipherEngineA engine = new PbeCipherEngineA();
        // The salt and iteration count come from the identifier's parameters, not from this
        // object's own count.
        engine.init(in, pbeParams.getSalt(), pbeParams.getIterationCount().intValue());
        return ((KeyParameter)engine.generateDerivedParameters(keySize)).getKey();
    }

    public PbeKeyBase withProviderName(String providerName) {
        this.cipherFactory = new CipherHolder(new NamedProviderEngine(providerName));
        return this;
    }

    public Key unwrapKey(NameValuePair2 encryptionAlgorithm, NameValuePair2 keyAlgorithm, byte[] keyBytes, byte[] wrappedKey) throws StreamException {
        Cipher cipher = this.cipherFactory.createCipher(encryptionAlgorithm.copyName());

        try {
            Asn1Octets ivOctets = Asn1Octets.getInstance(encryptionAlgorithm.getValue());
            IvParameterSpec ivSpec = new IvParameterSpec(ivOctets.getOctets());
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, cipher.getAlgorithm());
            // Mode 4 is Cipher.UNWRAP_MODE, keyed with the given bytes under the cipher's own
            // algorithm name.
            cipher.init(4, keySpec, ivSpec);
            // Type 3 is Cipher.SECRET_KEY, so the result is a secret key of the named algorithm.
            return cipher.unwrap(wrappedKey, keyAlgorithm.copyName().getId(), 3);
        } catch (GeneralSecurityException e) {
            throw new StreamException(ProcessingException.decodeString("") + e.getMessage(), e);
        }
    }

    @Override
    public int getKeyLength() {
        // Returns the count set by withIterationCount, which is 1 by default.
        return this.iterationCount;
    }

    public PbeKeyBase withProvider(Provider provider) {
        this.cipherFactory = new CipherHolder(new ProviderEngine(provider));
        return this;
    }

    public PbeKeyBase withIterationCount(int iterationCount) {
        this.iterationCount = iterationCount;
        return this;
    }
}
