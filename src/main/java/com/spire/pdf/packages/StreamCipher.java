package com.spire.pdf.packages;

/**
 * A stream cipher: after it is set up with a key (and, for most, an IV) it turns each byte of
 * the input into one byte of output, so encrypting and decrypting are the same operation.
 */
public interface StreamCipher {

    /**
     * Sets the cipher up.
     *
     * @param forEncryption whether it encrypts (for a stream cipher this changes nothing but is
     *                      kept for the callers that tell)
     * @param params        the key, with its IV where the cipher takes one
     */
    void init(boolean forEncryption, CipherParameters2 params);

    /** The name of the algorithm, as the JCA knows it. */
    String getAlgorithmName();

    /** Encrypts or decrypts one byte. */
    byte returnByte(byte in);

    /**
     * Encrypts or decrypts len bytes of in from inOff into out from outOff.
     *
     * @return the number of bytes written, always len
     */
    int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff);

    /** Goes back to the state right after init, so the same key stream starts again. */
    void reset();
}
