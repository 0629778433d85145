package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The content encryptor of an enveloped message: a new content key of the builder's algorithm
 * and length, the cipher set up with it for encryption (and with the parameters the algorithm
 * needs, such as a random IV), and the algorithm identifier that names both.
 */
public class CipherEngine2 implements EncryptedStream2 {
    private final AlgorithmIdentifier2 algorithmIdentifier;
    private final SecretKey encKey;
    private final Cipher cipher;

    public CipherEngine2(CipherBuilder builder, ObjectIdentifier2 algorithm, int keyLength, SecureRandom random)
            throws StreamException {
        this(CipherBuilder.getSettings(builder), algorithm, keyLength, random);
    }

    /** The encryptor whose key, cipher and parameters the helper's provider makes. */
    public CipherEngine2(CipherHolder helper, ObjectIdentifier2 algorithm, int keyLength, SecureRandom random)
            throws StreamException {
        KeyGenerator keyGen = helper.createKeyGenerator(algorithm);
        if (random == null) {
            random = new SecureRandom();
        }
        if (keyLength < 0) {
            keyGen.init(random);
        } else {
            keyGen.init(keyLength, random);
        }
        this.cipher = helper.createCipher(algorithm);
        this.encKey = keyGen.generateKey();

        AlgorithmParameters params = generateParameters(helper, algorithm);
        try {
            this.cipher.init(Cipher.ENCRYPT_MODE, this.encKey, params, random);
        } catch (GeneralSecurityException e) {
            throw new StreamException("unable to initialize cipher: " + e.getMessage(), e);
        }
        if (params == null) {
            params = this.cipher.getParameters();
        }
        try {
            this.algorithmIdentifier = params == null ? new NameValuePair2(algorithm)
                    : new NameValuePair2(algorithm, AsnObject.fromByteArray(params.getEncoded()));
        } catch (IOException e) {
            throw new StreamException("cannot encode cipher parameters: " + e.getMessage(), e);
        }
    }

    /** The parameters the provider makes for the algorithm; none where it makes none. */
    private static AlgorithmParameters generateParameters(CipherHolder helper, ObjectIdentifier2 algorithm) {
        try {
            AlgorithmParameterGenerator generator = helper.createParameterGenerator(algorithm);
            return generator.generateParameters();
        } catch (NoSuchAlgorithmException e) {
            return null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public KeyParams2 createKeyParams() {
        return new KeyParams2(this.algorithmIdentifier, this.encKey);
    }

    @Override
    public OutputStream wrapOutput(OutputStream stream) {
        return new CipherOutputStream(stream, this.cipher);
    }

    @Override
    public AlgorithmIdentifier2 getKeyInfo() {
        return this.algorithmIdentifier;
    }
}
