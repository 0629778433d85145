package com.spire.pdf.packages;

/**
 * A public-key cipher that works on one block at a time (RSA, and paddings such as OAEP
 * that wrap one): set up for encryption or decryption with a key, it turns an input block
 * of at most {@link #getInputBlockSize()} bytes into one of {@link #getOutputBlockSize()}.
 */
public interface AsymmetricBlockCipher {

    void init(boolean forEncryption, CipherParameters2 params);

    int getInputBlockSize();

    int getOutputBlockSize();

    byte[] processBlock(byte[] in, int inOff, int inLen) throws PdfException8;
}
