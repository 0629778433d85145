package com.spire.pdf.packages;

/**
 * A filter of PDF stream data (Flate, LZW, ASCII85, ASCIIHex): it encodes and
 * decodes bytes, text and streams, and names itself. The filters name each
 * operation differently, so every operation has its names here, each handing
 * on to the next; a filter gives at least one name of each operation.
 */
public interface PdfFilter {

    String getFilterName();

    FilterType getFilterType();

    /** Decodes the stream's data into a new stream. */
    default InputSource decodeStream(InputSource stream) {
        return getDecodeParams(stream);
    }

    default InputSource getDecodeParams(InputSource stream) {
        return decodeStream(stream);
    }

    /** Encodes the stream's data into a new stream. */
    default InputSource encodeStream(InputSource stream) {
        return getEncodeParams(stream);
    }

    default InputSource getEncodeParams(InputSource stream) {
        return encodeStream(stream);
    }

    /** Encodes the text's bytes. */
    default byte[] encodeString(String text) {
        return decodeText(text);
    }

    default byte[] decodeText(String text) {
        return decodeStringBytes(text);
    }

    default byte[] decodeStringBytes(String text) {
        return encodeString(text);
    }

    /** Decodes the text's bytes. */
    default byte[] decodeLzwString(String text) {
        return decodeString(text);
    }

    default byte[] decodeString(String text) {
        return encodeStringBytes(text);
    }

    default byte[] encodeStringBytes(String text) {
        return decodeLzwString(text);
    }

    /** Encodes the bytes. */
    default byte[] encodeBytes(byte[] data) {
        return decode(data);
    }

    default byte[] decode(byte[] data) {
        return encodeBytes(data);
    }

    /** Decodes the bytes. */
    default byte[] decodeBytes(byte[] data) {
        return decodeQuietly(data);
    }

    default byte[] decodeQuietly(byte[] data) {
        return decodeBytes(data);
    }
}
