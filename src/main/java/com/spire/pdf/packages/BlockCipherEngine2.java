package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * The cipher-feedback chain a CFB MAC runs its message through: each segment of
 * {@code bitBlockSize} bits is XORed with the cipher's encryption of the feedback
 * register and shifted into it as ciphertext; {@link #finalizeBlock} encrypts the
 * register once more into the MAC block. The cipher always encrypts.
 */
public class BlockCipherEngine2 {
    private final BlockCipher2 cipher;
    private final int blockSize;
    private final byte[] iv;
    private final byte[] register;
    private final byte[] keystream;

    public BlockCipherEngine2(BlockCipher2 cipher, int bitBlockSize) {
        this.cipher = cipher;
        this.blockSize = bitBlockSize / 8;
        this.iv = new byte[cipher.getBlockSize()];
        this.register = new byte[cipher.getBlockSize()];
        this.keystream = new byte[cipher.getBlockSize()];
    }

    /** Keys the cipher; an IV given with the key stands at the end of the register. */
    public void init(CipherParameters2 params) {
        CipherParameters2 key = params;
        Arrays.fill(iv, (byte) 0);
        if (params instanceof ParametersWithIV) {
            ParametersWithIV ivParams = (ParametersWithIV) params;
            byte[] given = ivParams.getIV();
            int length = Math.min(given.length, iv.length);
            System.arraycopy(given, 0, iv, iv.length - length, length);
            key = ivParams.getParameters();
        }
        reset();
        if (key != null) {
            cipher.init(true, key);
        }
    }

    public String getAlgorithmName() {
        return cipher.getAlgorithmName() + "/CFB" + (blockSize * 8);
    }

    public int getBlockSize() {
        return blockSize;
    }

    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
        if (inOff + blockSize > in.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (outOff + blockSize > out.length) {
            throw new DataLengthException("output buffer too short");
        }
        cipher.processBlock(register, 0, keystream, 0);
        for (int i = 0; i < blockSize; i++) {
            out[outOff + i] = (byte) (keystream[i] ^ in[inOff + i]);
        }
        System.arraycopy(register, blockSize, register, 0, register.length - blockSize);
        System.arraycopy(out, outOff, register, register.length - blockSize, blockSize);
        return blockSize;
    }

    /** Encrypts the feedback register into the MAC block. */
    public void finalizeBlock(byte[] mac) {
        cipher.processBlock(register, 0, mac, 0);
    }

    public void reset() {
        System.arraycopy(iv, 0, register, 0, iv.length);
        cipher.reset();
    }
}
