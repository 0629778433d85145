package com.spire.ms.System.Security.Cryptography;

import com.spire.pdf.packages.KeySizeRange;

/**
 * The base of the secret-key block ciphers: the sizes in bits of the key, the block and the
 * feedback, the block and key sizes the cipher allows, and the key, which each cipher gives
 * and takes.
 */
public abstract class SymmetricAlgorithm {
    /** The key size in bits. */
    protected int Ⱬ;
    /** The block size in bits. */
    protected int ︳;
    /** The feedback size in bits. */
    protected int ___2;
    /** The block sizes the cipher allows. */
    protected KeySizeRange[] ⱷ;
    /** The key sizes the cipher allows. */
    protected KeySizeRange[] __;

    /** The key. */
    public abstract byte[] gb();

    /** Sets the key. */
    public abstract void kAB(byte[] value);
}
