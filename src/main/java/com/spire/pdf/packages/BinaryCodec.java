package com.spire.pdf.packages;

/**
 * A text encoding of binary data (such as hex): encoding turns {@link #getEncodeRatio()}
 * output bytes out of each input byte, decoding the reverse.
 */
public interface BinaryCodec {

    int getEncodeRatio();

    int getDecodeRatio();

    /** Encodes {@code length} bytes from {@code start}; returns the count written to {@code dst}. */
    int encode(byte[] data, int start, int length, byte[] dst, int dstOffset);

    /** Decodes {@code length} bytes from {@code start}; returns the count written to {@code dst}. */
    int decode(byte[] data, int start, int length, byte[] dst, int dstOffset);
}
