package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;

/**
 * Decrypts key exchange data that an RSA key encrypted under PKCS #1 v1.5 padding, and
 * takes the data out of its padding.
 */
public class Pkcs1Unpadding {
    private final com.spire.ms.System.Security.Cryptography.RSA rsa;

    public Pkcs1Unpadding(AsymmetricAlgorithm key) {
        this.rsa = (com.spire.ms.System.Security.Cryptography.RSA) key;
    }

    /** The data the encrypted block holds; fails on a block whose padding is wrong. */
    public byte[] doFinal(byte[] encrypted) {
        byte[] data = RsaPkcs1Util.decryptPkcs1(rsa, encrypted);
        if (data == null) {
            throw new CryptoException("The PKCS #1 padding of the decrypted block is wrong.");
        }
        return data;
    }
}
