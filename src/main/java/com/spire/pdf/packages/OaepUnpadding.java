package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.SHA1;

/**
 * Decrypts key exchange data that an RSA key encrypted under OAEP padding (SHA-1, as
 * {@link OaepPadding} writes it), and takes the data out of its padding.
 */
public class OaepUnpadding {
    private final com.spire.ms.System.Security.Cryptography.RSA rsa;

    public OaepUnpadding(AsymmetricAlgorithm key) {
        this.rsa = (com.spire.ms.System.Security.Cryptography.RSA) key;
    }

    /** The data the encrypted block holds; fails on a block whose padding is wrong. */
    public byte[] doFinal(byte[] encrypted) {
        byte[] data = RsaPkcs1Util.decryptOaep(rsa, SHA1.xY(), encrypted);
        if (data == null) {
            throw new CryptoException("The OAEP padding of the decrypted block is wrong.");
        }
        return data;
    }
}
