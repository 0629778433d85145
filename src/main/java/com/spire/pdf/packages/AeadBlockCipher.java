package com.spire.pdf.packages;

/**
 * A block cipher mode that authenticates as it encrypts (AEAD): set up with a key and a nonce,
 * it takes additional data that is only authenticated, then the text, and on finishing writes
 * or checks the authentication tag.
 */
public interface AeadBlockCipher {
    void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException;

    String getAlgorithmName();

    /** The block cipher the mode runs on. */
    BlockCipher2 getUnderlyingCipher();

    /** Adds one byte of data that is authenticated and not encrypted. */
    void processAadByte(byte in);

    /** Adds bytes of data that are authenticated and not encrypted. */
    void processAadBytes(byte[] in, int inOff, int len);

    int processByte(byte in, byte[] out, int outOff) throws DataLengthException;

    int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) throws DataLengthException;

    /** Finishes the text, writing the last output and the tag (or checking it), and returns the bytes written. */
    int doFinal(byte[] out, int outOff) throws IllegalStateException, PdfException8;

    /** The tag that the last doFinal wrote or checked. */
    byte[] getMac();

    /** The bytes that processing len more input bytes would write now. */
    int getUpdateOutputSize(int len);

    /** The bytes that processing len more input bytes and finishing would write. */
    int getOutputSize(int len);

    void reset();
}
