package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * Cipher feedback (CFB) mode over a block cipher: each segment of {@code bitBlockSize} bits is
 * XORed with the cipher's encryption of the feedback register, and the ciphertext segment is
 * shifted into the register.
 */
public class CfbMode implements BlockCipher2, StreamCipher {
    private final BlockCipher2 cipher;
    private final int blockSize;
    private final byte[] iv;
    private final byte[] register;
    private final byte[] keystream;
    private boolean encrypting;
    /** How many bytes of the current segment returnByte has done. */
    private int byteCount;

    public CfbMode(BlockCipher2 cipher, int bitBlockSize) {
        this.cipher = cipher;
        this.blockSize = bitBlockSize / 8;
        this.iv = new byte[cipher.getBlockSize()];
        this.register = new byte[cipher.getBlockSize()];
        this.keystream = new byte[cipher.getBlockSize()];
    }

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) {
        this.encrypting = forEncryption;
        if (params instanceof ParametersWithIV) {
            ParametersWithIV ivParams = (ParametersWithIV) params;
            byte[] given = ivParams.getIV();
            Arrays.fill(iv, (byte) 0);
            int length = Math.min(given.length, iv.length);
            // a short IV stands at the end of the register, zeros before it
            System.arraycopy(given, 0, iv, iv.length - length, length);
            reset();
            if (ivParams.getParameters() != null) {
                cipher.init(true, ivParams.getParameters());
            }
        } else {
            reset();
            if (params != null) {
                cipher.init(true, params);
            }
        }
    }

    @Override
    public String getAlgorithmName() {
        return cipher.getAlgorithmName() + "/CFB" + (blockSize * 8);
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
        byte[] cipherText = new byte[blockSize];
        for (int i = 0; i < blockSize; i++) {
            byte result = (byte) (keystream[i] ^ in[inOff + i]);
            cipherText[i] = encrypting ? result : in[inOff + i];
            out[outOff + i] = result;
        }
        System.arraycopy(register, blockSize, register, 0, register.length - blockSize);
        System.arraycopy(cipherText, 0, register, register.length - blockSize, blockSize);
        return blockSize;
    }

    @Override
    public void reset() {
        System.arraycopy(iv, 0, register, 0, iv.length);
        byteCount = 0;
        cipher.reset();
    }

    /**
     * Encrypts or decrypts one byte of the current segment; the register takes the segment's
     * ciphertext as its bytes come, so a whole segment done byte by byte equals processBlock.
     */
    @Override
    public byte returnByte(byte in) {
        if (byteCount == 0) {
            cipher.processBlock(register, 0, keystream, 0);
            System.arraycopy(register, blockSize, register, 0, register.length - blockSize);
        }
        byte result = (byte) (keystream[byteCount] ^ in);
        register[register.length - blockSize + byteCount] = encrypting ? result : in;
        byteCount = (byteCount + 1) % blockSize;
        return result;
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
