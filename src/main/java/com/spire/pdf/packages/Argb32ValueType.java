/*
 * Reads grayscale samples, either one byte or one ASCII number per pixel, and spreads each value
 * over the red, green and blue bytes of an opaque packed ARGB int. It reports a PGM variant with
 * one 8-bit component.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public class Argb32ValueType extends ValueTypeBase
{
    private final int alphaBits;
    
    public Argb32ValueType(final int n, final int n2, final boolean b, final int n3) {
        super(n, n2, b);
        this.alphaBits = n3;
    }
    
    @Override
    public PnmVariant getPixelFormat() {
        return PnmVariant.PGM;
    }
    
    @Override
    public int getChannelCount() {
        return 2;
    }
    
    @Override
    public String getName() {
        return ErrorText3.decodeString("");
    }
    
    @Override
    public int readPixel(final InputStream inputStream) throws IOException {
        final int read = inputStream.read();
        if (read < 0) {
            throw new IOException(ErrorText3.decodeString(""));
        }
        // the single byte is copied into red, green and blue with opaque alpha
        return ((read & 0xFF) << 0 | ((read & 0xFF) << 16 | (read & 0xFF) << 8) | 0xFF000000) | 0xFF000000;
    }
    
    @Override
    public int getComponentCount() {
        return 1;
    }
    
    @Override
    public int readAsciiPixel(final TokenReader tokenReader) throws IOException {
        // The token is parsed as a decimal int, and a non-numeric token throws
        // NumberFormatException.
        final int int1 = Integer.parseInt(tokenReader.readToken());
        // Only the low 8 bits are kept, so a token of 300 becomes 44 (0x2C) and packs as
        // 0xFF2C2C2C.
        return (int1 & 0xFF) << 0 | (((int1 & 0xFF) << 16 | (int1 & 0xFF) << 8) | 0xFF000000) | 0xFF000000;
    }
    
    @Override
    public String getMimeType() {
        return ResourceStrings.resolve("");
    }
    
    @Override
    public int getBitsPerSample() {
        return 8;
    }
}
