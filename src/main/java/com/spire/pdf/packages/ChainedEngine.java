package com.spire.pdf.packages;

/**
 * CMAC (NIST SP 800-38B) over a block cipher of 64 or 128 bits: the message is chained through
 * the cipher as in CBC from a zero block, and the last block, whole or padded with 10..0, is first
 * masked with the subkey K1 or K2 derived from the encryption of the zero block. The tag is one
 * whole cipher block.
 */
public class ChainedEngine implements MacAlgorithm {
    private final BlockCipher2 cipher;
    private final byte[] chain;
    private final byte[] buffer;
    private int bufferOffset;
    private byte[] k1;
    private byte[] k2;

    public ChainedEngine(BlockCipher2 cipher) {
        int blockSize = cipher.getBlockSize();
        if (blockSize != 8 && blockSize != 16) {
            throw new IllegalArgumentException("CMAC requires a 64 or 128 bit block cipher");
        }
        this.cipher = cipher;
        this.chain = new byte[blockSize];
        this.buffer = new byte[blockSize];
    }

    @Override
    public String getAlgorithmName() {
        return this.cipher.getAlgorithmName() + "/CMAC";
    }

    @Override
    public void init(CipherParameters2 params) {
        if (params != null) {
            if (!(params instanceof KeyParameter)) {
                throw new IllegalArgumentException("CMAC takes a key parameter");
            }
            this.cipher.init(true, params);
            byte[] l = new byte[this.chain.length];
            this.cipher.processBlock(l, 0, l, 0);
            this.k1 = doubleBlock(l);
            this.k2 = doubleBlock(this.k1);
        }
        reset();
    }

    @Override
    public int getMacSize() {
        return this.chain.length;
    }

    @Override
    public void update(byte input) {
        if (this.bufferOffset == this.buffer.length) {
            chainBuffer();
        }
        this.buffer[this.bufferOffset++] = input;
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        if (length < 0) {
            throw new IllegalArgumentException("negative input length");
        }
        for (int i = 0; i < length; i++) {
            update(input[offset + i]);
        }
    }

    @Override
    public int doFinal(byte[] output, int outputOffset) {
        if (this.k1 == null) {
            throw new IllegalStateException("CMAC not initialised");
        }
        byte[] mask;
        if (this.bufferOffset == this.buffer.length) {
            mask = this.k1;
        } else {
            this.buffer[this.bufferOffset] = (byte) 0x80;
            for (int i = this.bufferOffset + 1; i < this.buffer.length; i++) {
                this.buffer[i] = 0;
            }
            mask = this.k2;
        }
        for (int i = 0; i < this.buffer.length; i++) {
            this.buffer[i] ^= mask[i];
        }
        this.bufferOffset = this.buffer.length;
        chainBuffer();
        System.arraycopy(this.chain, 0, output, outputOffset, this.chain.length);
        reset();
        return this.chain.length;
    }

    @Override
    public void reset() {
        for (int i = 0; i < this.chain.length; i++) {
            this.chain[i] = 0;
            this.buffer[i] = 0;
        }
        this.bufferOffset = 0;
    }

    private void chainBuffer() {
        for (int i = 0; i < this.chain.length; i++) {
            this.chain[i] ^= this.buffer[i];
        }
        this.cipher.processBlock(this.chain, 0, this.chain, 0);
        this.bufferOffset = 0;
    }

    // Shift left by one bit in GF(2^n); when the top bit falls out, add the field's constant.
    private static byte[] doubleBlock(byte[] in) {
        byte[] out = new byte[in.length];
        int carry = 0;
        for (int i = in.length - 1; i >= 0; i--) {
            int b = in[i] & 0xff;
            out[i] = (byte) ((b << 1) | carry);
            carry = b >>> 7;
        }
        if (carry != 0) {
            out[in.length - 1] ^= (byte) (in.length == 16 ? 0x87 : 0x1b);
        }
        return out;
    }
}
