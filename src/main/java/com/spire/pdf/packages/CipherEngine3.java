package com.spire.pdf.packages;

import javax.crypto.BadPaddingException;

/**
 * A block cipher with its buffering, as the cipher provider drives it: set up
 * for a direction and key, fed bytes and additional data, and finished.
 */
public interface CipherEngine3 {

    int processBlock(byte[] in, int inOff, int inLen, byte[] out, int outOff) throws DataLengthException;

    void initCipher(boolean forEncryption, CipherParameters2 parameters) throws IllegalArgumentException;

    BlockCipher2 getCipher();

    int processByte(byte in, byte[] out, int outOff) throws DataLengthException;

    int getOutputSize(int length);

    int getBlockSize(int length);

    void processAad(byte[] input, int inOff, int len);

    boolean isBlockMode();

    int doFinal(byte[] out, int outOff) throws IllegalStateException, BadPaddingException;

    String getName();
}
