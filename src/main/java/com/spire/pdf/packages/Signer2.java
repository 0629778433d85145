package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;

/**
 * Checks signatures made with an asymmetric key: the key to check with, the name of the hash
 * the signed value was made with, and the check of a signature against that hash value.
 */
public abstract class Signer2 {

    public abstract void setAlgorithm(AsymmetricAlgorithm key);

    public abstract void validateHashName(String hashName);

    public abstract boolean verifySignature(byte[] signature, byte[] hashValue);
}
