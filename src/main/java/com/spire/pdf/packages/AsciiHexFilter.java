/*
 * Adapts ASCII hex decoding to the PdfFilter interface under the filter name ASCIIHexDecode. Each
 * decode call builds a fresh AsciiHexCodec, so no state is kept between calls. The parameter and
 * string methods return null, so only byte-array decoding is provided.
 */
package com.spire.pdf.packages;

/**
 * Ascii Hex
 */
public class AsciiHexFilter implements PdfFilter {

    @Override
    public InputSource getDecodeParams(InputSource params) {
        return null;
    }

    @Override
    public byte[] decodeStringBytes(String data) {
        return null;
    }

    @Override
    public byte[] encodeStringBytes(String data) {
        return null;
    }

    @Override
    public InputSource getEncodeParams(InputSource params) {
        return null;
    }

    @Override
    public String getFilterName() {
        return "ASCIIHexDecode";
    }

    @Override
    public byte[] decode(byte[] inBuffer) {
        AsciiHexCodec codec = new AsciiHexCodec(null);
        byte[] decode = codec.decode(inBuffer);
        return decode;
    }

    @Override
    public byte[] decodeQuietly(byte[] inBuffer) {
        AsciiHexCodec codec = new AsciiHexCodec(null);
        byte[] out = new byte[0];
        try {
            // Any exception is printed and swallowed, so failing input yields an empty array
            // instead of a throw.
            out = codec.decodeChecked(inBuffer, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return out;
    }

    @Override
    public FilterType getFilterType() {
        return FilterType.ASCII_HEX;
    }
}
