/*
 * The key is kept as the RSA key it is cast to, and the random generator is made lazily on the
 * first encryption; each block then goes with both to RsaPkcs1Util, and encrypt ignores its type
 * argument and does just what encryptBlock does.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.RandomNumberGenerator;

/**
 * Encrypts key exchange data with an RSA key under PKCS #1 v1.5 padding (RSAES-PKCS1-v1_5):
 * the data behind a block of random non-zero bytes.
 */
public class Pkcs1Padding extends KeyExchangeFormatter {
    private com.spire.ms.System.Security.Cryptography.RSA rsa;
    private RandomNumberGenerator randomGenerator;

    public Pkcs1Padding(AsymmetricAlgorithm key) {
        setKey(key);
    }

    @Override
    public void setKey(AsymmetricAlgorithm key) {
        // A key that is not an RSA key fails here with a ClassCastException; a null key is kept
        // and fails only when encrypting.
        rsa = (com.spire.ms.System.Security.Cryptography.RSA) key;
    }

    @Override
    public String getAlgorithmName() {
        return "RSAES-PKCS1-v1_5";
    }

    @Override
    public byte[] encryptBlock(byte[] data) {
        if (rsa == null) {
            throw new CryptoException("No RSA key to encrypt with.");
        }
        if (randomGenerator == null) {
            // Made once, then reused for every later block.
            randomGenerator = RandomNumberGenerator.xY();
        }
        return RsaPkcs1Util.encryptPkcs1v15(rsa, randomGenerator, data);
    }

    @Override
    public byte[] encrypt(byte[] data, RuntimeType2 type) {
        return encryptBlock(data);
    }
}
