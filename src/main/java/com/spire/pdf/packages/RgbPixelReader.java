/*
 * Reads three-channel pixels for the PPM variant, either as three raw bytes or as three ASCII
 * tokens, and packs them into an opaque ARGB int. The constructor passes depth, storage size and
 * byte-order settings to ValueTypeBase and keeps the bit depth.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public class RgbPixelReader extends ValueTypeBase {
    private final int bitDepth;

    public RgbPixelReader(int pixelDepth, int storageSize, boolean highByteFirst, int bitDepth) {
        super(pixelDepth, storageSize, highByteFirst);
        this.bitDepth = bitDepth;
    }

    @Override
    public void reset() {
    }

    @Override
    public int getChannelCount() {
        return 3;
    }

    @Override
    public PnmVariant getPixelFormat() {
        return PnmVariant.PPM;
    }

    @Override
    public int getComponentCount() {
        return 1;
    }

    @Override
    public String getName() {
        return ColorPair.decodeText("");
    }

    @Override
    public int readPixel(InputStream reader) throws IOException {
        // InputStream.read returns -1 at end of stream; the check below turns any missing byte of
        // the three into an IOException.
        int r = reader.read();
        int g = reader.read();
        int b = reader.read();
        if (r < 0 || g < 0 || b < 0) {
            throw new IOException(ColorPair.decodeText(""));
        }
        // Alpha is forced to 0xFF; for example, bytes 0x12, 0x34, 0x56 give 0xFF123456.
        int pixel = 0xff000000 | ((r & 0xff) << 16) | ((g & 0xff) << 8) | ((b & 0xff) << 0);
        return pixel;
    }

    @Override
    public int readAsciiPixel(TokenReader reader) throws IOException {
        int r, g, b;
        // Integer.parseInt throws NumberFormatException on a non-numeric token.
        r = Integer.parseInt(reader.readToken());
        g = Integer.parseInt(reader.readToken());
        b = Integer.parseInt(reader.readToken());
        // Only the low 8 bits of each value are kept, so a token of 300 contributes 300 & 0xFF =
        // 44.
        int pixel = 0xff000000 | ((r & 0xff) << 16) | ((g & 0xff) << 8) | ((b & 0xff) << 0);
        return pixel;

    }

    @Override
    public String getMimeType() {
        return Separators.decodeString("");
    }

    @Override
    public int getBitsPerSample() {
        return 8;
    }
}
