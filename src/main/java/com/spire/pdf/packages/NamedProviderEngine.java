/*
 * Passes each engine request of CipherProvider to the JCA getInstance overload that takes a
 * provider name, so every engine comes from the one named provider. The name is its only state and
 * is fixed at construction, so calls may come in any order. An uninstalled provider gives
 * NoSuchProviderException, and a provider lacking the algorithm gives NoSuchAlgorithmException,
 * both passed on to the caller.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;

/**
 * Makes the cryptographic engines of the security provider of the given name, where the
 * default provider makes them from whichever installed provider offers the algorithm.
 */
public class NamedProviderEngine implements CipherProvider {

    /**
     * Looked up among the installed providers on each call, so the provider must be registered
     * before the first engine is asked for, not when this object is built.
     */
    private final String providerName;

    /**
     * A null or empty name makes every getInstance call throw IllegalArgumentException.
     */
    public NamedProviderEngine(String providerName) {
        this.providerName = providerName;
    }

    @Override
    public Mac getMac(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        // Each call returns a new, uninitialised Mac, which the caller must init with a key before
        // use.
        return Mac.getInstance(algorithm, providerName);
    }

    @Override
    public KeyPairGenerator getKeyPairGenerator(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return KeyPairGenerator.getInstance(algorithm, providerName);
    }

    @Override
    public SecretKeyFactory getSecretKeyFactory(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return SecretKeyFactory.getInstance(algorithm, providerName);
    }

    @Override
    public KeyFactory getKeyFactory(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return KeyFactory.getInstance(algorithm, providerName);
    }

    @Override
    public MessageDigest getMessageDigest(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return MessageDigest.getInstance(algorithm, providerName);
    }

    @Override
    public Cipher getCipher(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException, NoSuchProviderException {
        // The algorithm may be a full transformation such as "AES/CBC/PKCS5Padding"; a padding the
        // provider does not offer raises NoSuchPaddingException.
        return Cipher.getInstance(algorithm, providerName);
    }

    @Override
    public Signature getSignature(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return Signature.getInstance(algorithm, providerName);
    }

    @Override
    public AlgorithmParameters getAlgorithmParameters(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return AlgorithmParameters.getInstance(algorithm, providerName);
    }

    @Override
    public CertificateFactory getCertificateFactory(String algorithm) throws NoSuchAlgorithmException, CertificateException, NoSuchProviderException {
        // Here a type the provider does not support is reported as CertificateException rather
        // than NoSuchAlgorithmException.
        return CertificateFactory.getInstance(algorithm, providerName);
    }

    @Override
    public KeyAgreement getKeyAgreement(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return KeyAgreement.getInstance(algorithm, providerName);
    }

    @Override
    public KeyGenerator getKeyGenerator(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return KeyGenerator.getInstance(algorithm, providerName);
    }

    @Override
    public AlgorithmParameterGenerator getAlgorithmParameterGenerator(String algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        // The generator comes back uninitialised; the caller sets its size or parameters before
        // generating.
        return AlgorithmParameterGenerator.getInstance(algorithm, providerName);
    }
}
