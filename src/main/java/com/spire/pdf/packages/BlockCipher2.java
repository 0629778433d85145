package com.spire.pdf.packages;

/**
 * A block cipher: set up for encryption or decryption with its parameters, it turns one block of
 * input into one block of output at a time.
 */
public interface BlockCipher2 {
    void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException;

    String getAlgorithmName();

    int getBlockSize();

    /**
     * Processes one block from the input at its offset into the output at its offset, and returns
     * the number of bytes written.
     */
    int processBlock(byte[] in, int inOff, byte[] out, int outOff) throws DataLengthException, IllegalStateException;

    void reset();
}
