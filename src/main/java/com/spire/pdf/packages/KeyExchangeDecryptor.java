package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;

/**
 * Decrypts key exchange data (a secret key) with the private key of an asymmetric algorithm.
 */
public abstract class KeyExchangeDecryptor {
    public abstract void init(AsymmetricAlgorithm key);

    public abstract void setHashName(String name);

    /** The parameters of the scheme, where it has them. */
    public abstract String getParameters();

    public abstract byte[] doFinal(byte[] encryptedData);
}
