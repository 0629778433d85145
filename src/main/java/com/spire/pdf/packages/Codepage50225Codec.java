package com.spire.pdf.packages;

public class Codepage50225Codec extends CodePageEncoding {
    public Codepage50225Codec() {
        super(50225);
    }

    @Override
    public Decoder2 asStreamDecoder() {
        return new Codepage50225CharEncoder();
    }

    @Override
    public int maxCharsForBytes(int i) {
        if (i < 0) {
            throw new CalendarException(CodecMessages.decode(""));
        }
        return i + 3;
    }

    @Override
    public int maxBytesForChars(int i) {
        if (i < 0) {
            throw new CalendarException(XorStrings.decode(""));
        }
        return i * 3 + 8;
    }

    @Override
    public ByteCharDecoder asEncoderStream() {
        return new Codepage50225ByteDecoder();
    }
}
