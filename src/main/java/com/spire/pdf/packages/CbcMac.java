/*
 * Computes a tag by passing input through a wrapped block cipher one block at a time, and the
 * output of the last processed block forms the tag. Input collects in inputBuffer, and a full
 * block goes to the engine only when more input arrives, so the final block is still buffered when
 * doFinal pads it. init must come before update, and doFinal resets the buffered state after it
 * writes getMacSize() bytes.
 */
package com.spire.pdf.packages;

public class CbcMac implements MacAlgorithm {
    private BlockCipher2 engine;
    private CipherAlgorithm padding;
    private int macSize;
    private byte[] macBuffer;
    private byte[] inputBuffer;
    private int bufferOffset;

    public CbcMac(BlockCipher2 cipher) {
        // The default tag is half a block: a 16-byte block gives 16*8/2 = 64 bits, which is 8
        // bytes.
        this(cipher, cipher.getBlockSize() * 8 / 2, null);
    }

    public CbcMac(BlockCipher2 cipher, int macSizeInBits) {
        this(cipher, macSizeInBits, null);
    }

    public CbcMac(BlockCipher2 cipher, int macSizeInBits, CipherAlgorithm padding) {
        // Only whole bytes are allowed, so 64 bits passes and 60 throws.
        if (macSizeInBits % 8 != 0) {
            throw new IllegalArgumentException(DerWriter.decodeString(""));
        }

        this.engine = new BlockCipherCore(cipher);
        this.padding = padding;
        this.macSize = macSizeInBits / 8;

        this.macBuffer = new byte[cipher.getBlockSize()];
        this.inputBuffer = new byte[cipher.getBlockSize()];
        this.bufferOffset = 0;
    }

    public CbcMac(BlockCipher2 cipher, CipherAlgorithm padding) {
        this(cipher, cipher.getBlockSize() * 8 / 2, padding);
    }

    @Override
    public String getAlgorithmName() {
        return this.engine.getAlgorithmName();
    }

    @Override
    public void init(CipherParameters2 params) {
        reset();
        this.engine.init(true, params);
    }

    @Override
    public int getMacSize() {
        return this.macSize;
    }

    @Override
    public void update(byte input) {
        // With a 16-byte block, the 16th byte fills the buffer, and only the 17th byte causes that
        // block to be processed.
        if (this.bufferOffset == this.inputBuffer.length) {
            this.engine.processBlock(this.inputBuffer, 0, this.macBuffer, 0);
            this.bufferOffset = 0;
        }

        this.inputBuffer[this.bufferOffset++] = input;
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        if (length < 0) {
            throw new IllegalArgumentException(TextCodec3.unscramble(""));
        }
        int blockSize = this.engine.getBlockSize();
        // Example with blockSize 16, bufferOffset 10 and length 30: 6 bytes complete the buffer,
        // which is then processed. The loop processes the next 16 bytes directly from input, and
        // the last 8 are buffered.
        int gapLength = blockSize - this.bufferOffset;
        if (length > gapLength) {
            System.arraycopy(input, offset, this.inputBuffer, this.bufferOffset, gapLength);

            this.engine.processBlock(this.inputBuffer, 0, this.macBuffer, 0);

            this.bufferOffset = 0;
            length -= gapLength;
            offset += gapLength;

            // The test is strictly greater, so a trailing whole block is buffered rather than
            // processed and stays available for doFinal.
            while (length > blockSize) {
                this.engine.processBlock(input, offset, this.macBuffer, 0);

                length -= blockSize;
                offset += blockSize;
            }
        }

        System.arraycopy(input, offset, this.inputBuffer, this.bufferOffset, length);

        this.bufferOffset += length;
    }

    @Override
    public int doFinal(byte[] output, int outputOffset) {
        int blockSize = this.engine.getBlockSize();

        if (this.padding == null) {
            // pad the last block with zeros
            while (this.bufferOffset < blockSize) {
                this.inputBuffer[this.bufferOffset] = 0;

                this.bufferOffset++;
            }
        } else {
            // A full buffer is processed first, so the padding starts a fresh block at offset 0.
            if (this.bufferOffset == blockSize) {
                this.engine.processBlock(this.inputBuffer, 0, this.macBuffer, 0);

                this.bufferOffset = 0;
            }

            this.padding.addPadding(this.inputBuffer, this.bufferOffset);
        }

        this.engine.processBlock(this.inputBuffer, 0, this.macBuffer, 0);

        System.arraycopy(this.macBuffer, 0, output, outputOffset, this.macSize);

        reset();

        return this.macSize;
    }

    @Override
    public void reset() {
        for (int i = 0; i < this.inputBuffer.length; ) { this.inputBuffer[i++] = 0; }

        this.bufferOffset = 0;

        this.engine.reset();
    }
}
