package com.spire.ms.System.Security.Cryptography;

import com.spire.pdf.packages.DsaParameters;
import com.spire.pdf.packages.KeySizeRange;

/**
 * The Digital Signature Algorithm: a key pair that signs a hash and checks a signature over one.
 * Subclasses hold the key and do the arithmetic; the key's parameters go out and come in as
 * {@link DsaParameters}.
 */
public abstract class DSA extends AsymmetricAlgorithm {

    /** The key size in bits that a new key is made with. */
    protected int keySize;
    /** The key sizes the implementation allows. */
    protected KeySizeRange[] legalKeySizes;

    /** The key size in bits. */
    public int getKeySize() {
        return keySize;
    }

    /** Clears the key; the public parameters too where disposing is set. */
    public abstract void dispose(boolean disposing);

    /** The name of the key exchange the algorithm does, if any. */
    public abstract String getKeyExchangeAlgorithm();

    /** The name of the signature algorithm. */
    public abstract String getSignatureAlgorithm();

    /** Signs the given hash with the private key. */
    public abstract byte[] createSignature(byte[] rgbHash);

    /** Whether the signature is one that the key made over the given hash. */
    public abstract boolean verifySignature(byte[] rgbHash, byte[] rgbSignature);

    /** The key's parameters, with the private part where it is asked for. */
    public abstract DsaParameters exportParameters(boolean includePrivateParameters);

    /** Takes the key from the given parameters. */
    public abstract void importParameters(DsaParameters parameters);
}
