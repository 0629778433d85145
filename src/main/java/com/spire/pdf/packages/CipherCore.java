package com.spire.pdf.packages;

/**
 * Turns blocks of bytes into their encoded form and back, as a hex encoder turns each byte into
 * two digits: the size of an encoded block, the size of a decoded one, and the two directions.
 */
public interface CipherCore {
    /** The bytes of one encoded block. */
    int getBlockSize();

    /** The bytes of one decoded block. */
    int getScale();

    /** Encodes len bytes of in from inOff into out from outOff; returns the bytes written. */
    int encode(byte[] in, int inOff, int len, byte[] out, int outOff);

    /** Decodes len bytes of in from inOff into out from outOff; returns the bytes written. */
    int decode(byte[] in, int inOff, int len, byte[] out, int outOff);

    /** Encodes a run of whole blocks, as a buffering encoder hands them on. */
    default int processBlocks(byte[] in, int inOff, int len, byte[] out, int outOff) {
        return encode(in, inOff, len, out, outOff);
    }
}
