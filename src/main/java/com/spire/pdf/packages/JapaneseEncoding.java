/*
 * Encoding that passes 50222 to its base, hands out DecoderImpl and EncoderImpl objects, and gives
 * linear size bounds that reject a negative size with CalendarException.
 */
package com.spire.pdf.packages;

public class JapaneseEncoding extends EncodingBase {

    public JapaneseEncoding() {
        super(50222);
    }

    @Override
    public int encodedSize(int decodedSize) {
        if (decodedSize < 0)
            throw new CalendarException(EncodedSizeStrings.decode(""));
        else return decodedSize + 3;
    }

    @Override
    public int decodedSize(int encodedSize) {
        if (encodedSize < 0)
            throw new CalendarException(DecodedSizeStrings.decode(""));
        else return encodedSize * 5 + 9;
    }

    @Override
    public ByteCharDecoder createDecoder() {
        return new DecoderImpl();
    }

    @Override
    public Decoder2 createEncoder() {
        return new EncoderImpl();
    }
}
