package com.spire.pdf.packages;

/**
 * A stream cipher that can move along its key stream without producing the bytes in between,
 * as the counter-based ciphers (Salsa20, ChaCha) can.
 */
public interface StreamCipher2 extends StreamCipher {

    /**
     * Moves the key stream forward (or back, for a negative count) by the given number of bytes.
     *
     * @return the number of bytes actually skipped
     */
    long skip(long numberOfBytes);

    /**
     * Moves the key stream to the given byte position from its start.
     *
     * @return the new position
     */
    long seek(long position);

    /** The byte position in the key stream, counted from its start. */
    long getPosition();
}
