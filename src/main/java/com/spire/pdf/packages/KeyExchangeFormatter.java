package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;

/**
 * Encrypts key exchange data (a secret key) with the public key of an asymmetric algorithm.
 */
public abstract class KeyExchangeFormatter {
    public abstract void setKey(AsymmetricAlgorithm key);

    /** The name and parameters of the scheme, where it has them. */
    public abstract String getAlgorithmName();

    public abstract byte[] encryptBlock(byte[] data);

    public abstract byte[] encrypt(byte[] data, RuntimeType2 type);
}
