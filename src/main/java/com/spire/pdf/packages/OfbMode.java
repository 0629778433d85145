package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * Output feedback (OFB) mode over a block cipher: the cipher encrypts the feedback register
 * over and over, each segment of {@code bitBlockSize} bits of its output is XORed with the
 * data, and that output (not the data) is shifted back into the register. Encryption and
 * decryption are the same operation.
 */
public class OfbMode implements BlockCipher2, StreamCipher {
    private final BlockCipher2 cipher;
    private final int blockSize;
    private final byte[] iv;
    private final byte[] register;
    private final byte[] keystream;
    private int byteCount;

    public OfbMode(BlockCipher2 cipher, int bitBlockSize) {
        this.cipher = cipher;
        this.blockSize = bitBlockSize / 8;
        this.iv = new byte[cipher.getBlockSize()];
        this.register = new byte[cipher.getBlockSize()];
        this.keystream = new byte[cipher.getBlockSize()];
    }

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) {
        CipherParameters2 key = params;
        if (params instanceof ParametersWithIV) {
            byte[] given = ((ParametersWithIV) params).getIV();
            Arrays.fill(iv, (byte) 0);
            int length = Math.min(given.length, iv.length);
            System.arraycopy(given, 0, iv, iv.length - length, length);
            key = ((ParametersWithIV) params).getParameters();
        }
        reset();
        if (key != null) {
            cipher.init(true, key);
        }
    }

    @Override
    public String getAlgorithmName() {
        return cipher.getAlgorithmName() + "/OFB" + (blockSize * 8);
    }

    @Override
    public int getBlockSize() {
        return blockSize;
    }

    @Override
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
        System.arraycopy(keystream, 0, register, register.length - blockSize, blockSize);
        return blockSize;
    }

    @Override
    public void reset() {
        System.arraycopy(iv, 0, register, 0, iv.length);
        byteCount = 0;
        cipher.reset();
    }

    /** Encrypts or decrypts one byte, using the next byte of the current segment's keystream. */
    @Override
    public byte returnByte(byte in) {
        if (byteCount == 0) {
            cipher.processBlock(register, 0, keystream, 0);
        }
        byte out = (byte) (keystream[byteCount++] ^ in);
        if (byteCount == blockSize) {
            byteCount = 0;
            System.arraycopy(register, blockSize, register, 0, register.length - blockSize);
            System.arraycopy(keystream, 0, register, register.length - blockSize, blockSize);
        }
        return out;
    }

    /** Encrypts or decrypts len bytes, a whole segment at a time. */
    @Override
    public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) {
        if (len % blockSize != 0) {
            throw new DataLengthException("input not a whole number of segments");
        }
        for (int i = 0; i < len; i += blockSize) {
            processBlock(in, inOff + i, out, outOff + i);
        }
        return len;
    }
}
