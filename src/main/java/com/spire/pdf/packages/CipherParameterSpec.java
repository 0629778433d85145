package com.spire.pdf.packages;

import java.security.spec.AlgorithmParameterSpec;

/**
 * The parameters a block cipher is set up with: its key, its initialization
 * vector, its key size in bits and, when it has a choice, its block size.
 */
public class CipherParameterSpec implements AlgorithmParameterSpec {

    private final byte[] key;
    private final byte[] iv;
    private final int bits;
    private final int blockBits;

    public CipherParameterSpec(byte[] key, byte[] iv, int bits) {
        this(key, iv, bits, 0);
    }

    public CipherParameterSpec(byte[] key, byte[] iv, int bits, int blockBits) {
        this.key = key == null ? null : key.clone();
        this.iv = iv == null ? null : iv.clone();
        this.bits = bits;
        this.blockBits = blockBits;
    }

    public byte[] getKey() {
        return this.key == null ? null : this.key.clone();
    }

    public byte[] getIv() {
        return this.iv == null ? null : this.iv.clone();
    }

    public int getBits() {
        return this.bits;
    }

    /** The block size in bits, or 0 when the cipher's own is meant. */
    public int getBlockBits() {
        return this.blockBits;
    }
}
