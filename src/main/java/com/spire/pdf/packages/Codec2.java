package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * A text encoding of binary data that writes to a java.io stream: the codec's encoding and
 * decoding, through a stream that hands each byte on to the output stream. Each returns how many
 * bytes it wrote.
 */
public interface Codec2 extends Codec {

    /** Writes the encoded form of the bytes. */
    default int writeEncodedBytes(byte[] data, int offset, int length, OutputStream out) {
        return encode(data, offset, length, new OutputStreamAdapter2(out, null));
    }

    /** Writes the bytes that the encoded data stand for. */
    default int writeBytes(byte[] data, int offset, int length, OutputStream out) {
        return decode(data, offset, length, new OutputStreamAdapter2(out, null));
    }

    /** Writes the bytes that the encoded text stands for. */
    default int writeString(String text, OutputStream out) {
        return decode(text, new OutputStreamAdapter2(out, null));
    }
}
