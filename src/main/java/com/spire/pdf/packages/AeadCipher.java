package com.spire.pdf.packages;

/**
 * A block cipher mode that encrypts and authenticates (AEAD): the data and the associated data
 * that it covers go in, and the final block carries the authentication tag.
 */
public interface AeadCipher {
    void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException;

    String getAlgorithmName();

    BlockCipher2 getUnderlyingCipher();

    void processAadByte(byte in);

    void processAadBytes(byte[] in, int inOff, int len);

    int processByte(byte in, byte[] out, int outOff) throws DataLengthException;

    int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) throws DataLengthException;

    int doFinal(byte[] out, int outOff) throws IllegalStateException, PdfException8;

    byte[] getMac();

    int getUpdateOutputSize(int len);

    int getOutputSize(int len);

    void reset();
}
