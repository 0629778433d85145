package com.spire.pdf.packages;

/** An encoder that also encodes characters straight into a byte array. */
public interface EncoderContract {

    /** Encodes src[sp, sl) into dst from its start; returns the number of bytes written. */
    int encodeToBytes(char[] src, int sp, int sl, byte[] dst);
}
