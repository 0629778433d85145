/*
 * Looks up the algorithm identifier once, at construction, from the name. Chained setters swap the
 * provider or random source, and initSigner creates a JCA Signature initialised for signing and
 * wraps it with this builder. Setters affect only later initSigner calls, and the last
 * withProvider call wins.
 */
package com.spire.pdf.packages;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Signature;

/**
 * Builds signers for a named signature algorithm.
 */
public class SignatureBuilder2 {
    private String name;
    private NameValuePair2 keyInfo;
    private SecurityProvider signatureFactory = new SecurityProvider(new DefaultCipherProvider());
    private SecureRandom random;

    public SignatureBuilder2(String name2) {
        name = name2;
        keyInfo = NameValuePair2.fromObject(new AlgorithmRegistry4().getAlgorithm(name2));
    }

    public static NameValuePair2 getSource(SignatureBuilder2 signatureBuilder) {
        return signatureBuilder.keyInfo;
    }

    /**
     * With no SecureRandom set, initSign(key) is used, so the JCA default randomness applies. Any
     * GeneralSecurityException, such as an unsupported algorithm or an unsuitable key, is rethrown
     * as EncryptionException with a prefixed message and the cause kept.
     */
    public SignatureTarget initSigner(PrivateKey source) throws EncryptionException {
        try {
            Signature signature = signatureFactory.createSignature(keyInfo);
            if (random != null) {
                signature.initSign(source, random);
            } else {
                signature.initSign(source);
            }
            return new SignatureHolder(this, signature);
        } catch (GeneralSecurityException e) {
            throw new EncryptionException(new StringBuilder().insert(0, SignerMessages.decode("")).append(e.getMessage()).toString(), e);
        }
    }

    public SignatureBuilder2 withProvider(String source) {
        signatureFactory = new SecurityProvider(new ProviderCryptoFactory(source));
        return this;
    }

    public SignatureBuilder2 withSecureRandom(SecureRandom random2) {
        random = random2;
        return this;
    }

    public SignatureBuilder2 withProvider(Provider source) {
        signatureFactory = new SecurityProvider(new ProviderEngine(source));
        return this;
    }
}
