/*
 * Holds the settings for a chain of ciphers and builds a fresh CipherChainEngine from them on each
 * createEngine call, so one set of settings serves many keys.
 */
package com.spire.pdf.packages;

public class CipherProvider2
    implements CipherEngineProvider
{
    private final CipherSpec[] ciphers;
    private final BlockCipher context;
    private final byte[] iv;
    private final byte[] salt;
    private final int iterations;

    public CipherProvider2(final CipherSpec[] ciphers, final BlockCipher context, final byte[] salt, final byte[] rand, final int iterations) {
        // The cipher array is copied, so later changes to the caller's array do not reach engines
        // built afterwards; salt and rand are kept by reference.
        System.arraycopy(ciphers, 0, this.ciphers = new CipherSpec[ciphers.length], 0, ciphers.length);
        this.context = context;
        this.salt = salt;
        this.iv = rand;
        this.iterations = iterations;
    }
    
    @Override
    public BlockCipherEngine4 createEngine(final CipherKey key) {
        return new CipherChainEngine(this.ciphers, this.context, this.iterations, key, this.iv, this.salt);
    }
}
