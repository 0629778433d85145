package com.spire.pdf.packages;

/**
 * Gathers the input of a public-key block cipher until the end, then runs the
 * cipher once over all of it: the data of one operation fits in one block.
 */
public class BufferedEngine {

    private final AsymmetricBlockCipher cipher;
    private byte[] buffer;
    private int length;

    public BufferedEngine(AsymmetricBlockCipher cipher) {
        this.cipher = cipher;
    }

    /** Sets the cipher up for encryption or decryption with the key, and empties the buffer. */
    public void init(boolean forEncryption, CipherParameters2 params) {
        cipher.init(forEncryption, params);
        buffer = new byte[cipher.getInputBlockSize()];
        length = 0;
    }

    public int getInputBlockSize() {
        return cipher.getInputBlockSize();
    }

    public int getOutputBlockSize() {
        return cipher.getOutputBlockSize();
    }

    /** Adds the bytes to the block; more than one block holds is an error. */
    public void process(byte[] in, int offset, int count) {
        if (count == 0) {
            return;
        }
        if (count < 0) {
            throw new IllegalArgumentException("negative length");
        }
        if (length + count > buffer.length) {
            throw new DataLengthException("too much data for one block");
        }
        System.arraycopy(in, offset, buffer, length, count);
        length += count;
    }

    /** Runs the cipher over the gathered bytes and empties the buffer. */
    public byte[] doFinal() throws PdfException8 {
        try {
            return cipher.processBlock(buffer, 0, length);
        } finally {
            java.util.Arrays.fill(buffer, (byte) 0);
            length = 0;
        }
    }
}
