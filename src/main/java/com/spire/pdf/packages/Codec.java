package com.spire.pdf.packages;

/**
 * A text encoding of binary data (hex, Base64): encode writes the encoded form of the bytes to
 * the stream, decode writes the bytes that encoded data or text stand for; each returns how
 * many bytes it wrote. Decoding text goes under three names, each handing on to the next, so
 * an implementation gives at least one of them.
 */
public interface Codec {
    int encode(byte[] data, int offset, int length, InputSource out);

    int decode(byte[] data, int offset, int length, InputSource out);

    default int decode(String data, InputSource out) {
        return decodeString(data, out);
    }

    default int decodeString(String data, InputSource out) {
        return encodeText(data, out);
    }

    default int encodeText(String data, InputSource out) {
        return decode(data, out);
    }
}
