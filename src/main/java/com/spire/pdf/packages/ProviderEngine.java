/*
 * Implements the cipher-provider factory by handing each requested algorithm name, together with
 * the one provider object fixed at construction, to the matching standard getInstance method.
 * Every engine it returns therefore comes from that provider alone, and each call yields a new
 * instance, so nothing is shared between callers.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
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
 * Makes the cryptographic engines of the given security provider object, where
 * {@link NamedProviderEngine} looks the provider up by its name.
 */
public class ProviderEngine implements CipherProvider {

    /**
     * A null provider makes each getInstance call throw IllegalArgumentException.
     */
    private final Provider provider;

    public ProviderEngine(Provider provider) {
        this.provider = provider;
    }

    @Override
    public Mac createMac(String algorithm) throws NoSuchAlgorithmException {
        // The returned Mac still needs init with a key before update or doFinal.
        return Mac.getInstance(algorithm, provider);
    }

    @Override
    public KeyPairGenerator createKeyPairGenerator(String algorithm) throws NoSuchAlgorithmException {
        return KeyPairGenerator.getInstance(algorithm, provider);
    }

    @Override
    public SecretKeyFactory createSecretKeyFactory(String algorithm) throws NoSuchAlgorithmException {
        return SecretKeyFactory.getInstance(algorithm, provider);
    }

    @Override
    public KeyFactory createKeyFactory(String algorithm) throws NoSuchAlgorithmException {
        return KeyFactory.getInstance(algorithm, provider);
    }

    @Override
    public MessageDigest createMessageDigest(String algorithm) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(algorithm, provider);
    }

    @Override
    public Cipher createCipher(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // A transformation may name mode and padding, such as "AES/CBC/PKCS5Padding"; an unknown
        // padding raises NoSuchPaddingException instead.
        return Cipher.getInstance(algorithm, provider);
    }

    @Override
    public Signature createSignature(String algorithm) throws NoSuchAlgorithmException {
        // The Signature must be initialised for signing or verifying before data is fed to it.
        return Signature.getInstance(algorithm, provider);
    }

    @Override
    public AlgorithmParameters createAlgorithmParameters(String algorithm) throws NoSuchAlgorithmException {
        return AlgorithmParameters.getInstance(algorithm, provider);
    }

    @Override
    public CertificateFactory createCertificateFactory(String algorithm) throws CertificateException {
        // Here a missing type is reported as CertificateException, as
        // CertificateFactory.getInstance declares, not as NoSuchAlgorithmException.
        return CertificateFactory.getInstance(algorithm, provider);
    }

    @Override
    public KeyAgreement createKeyAgreement(String algorithm) throws NoSuchAlgorithmException {
        return KeyAgreement.getInstance(algorithm, provider);
    }

    @Override
    public KeyGenerator createKeyGenerator(String algorithm) throws NoSuchAlgorithmException {
        return KeyGenerator.getInstance(algorithm, provider);
    }

    @Override
    public AlgorithmParameterGenerator createAlgorithmParameterGenerator(String algorithm) throws NoSuchAlgorithmException {
        return AlgorithmParameterGenerator.getInstance(algorithm, provider);
    }
}
