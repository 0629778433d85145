package com.spire.ms.System.Security.Cryptography;

import com.spire.pdf.packages.DsaParameters;

/**
 * The Digital Signature Algorithm: a key pair that signs a hash and checks a signature over one.
 * Subclasses hold the key and do the arithmetic; the key's parameters go out and come in as
 * {@link DsaParameters}.
 */
public abstract class DSA extends AsymmetricAlgorithm {

    /** Signs the given hash with the private key. */
    public abstract byte[] createSignature(byte[] rgbHash);

    /** Whether the signature is one that the key made over the given hash. */
    public abstract boolean verifySignature(byte[] rgbHash, byte[] rgbSignature);

    /** The key's parameters, with the private part where it is asked for. */
    public abstract DsaParameters exportParameters(boolean includePrivateParameters);

    /** Takes the key from the given parameters. */
    public abstract void importParameters(DsaParameters parameters);
}
