package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the samples of a PNM image (PBM, PGM or PPM) after its header: one
 * subclass for each kind, each turning a pixel of its kind into an ARGB value,
 * from the binary form (P4, P5, P6) or from the plain text form (P1, P2, P3).
 * Also holds hidden strings of the library; they stay hidden, so each one is
 * handed back as it is.
 */
public abstract class ValueTypeBase {
    public final int width;
    public final int height;
    /** True for the binary form, false for the plain text one. */
    public final boolean raw;

    public ValueTypeBase(int width, int height, boolean raw) {
        this.width = width;
        this.height = height;
        this.raw = raw;
    }

    public static String eQ(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String decodeValue(String value) {
        return value;
    }

    /** Called at the start of each row: binary rows start on a byte boundary. */
    public void reset() {
    }

    public abstract PnmVariant getPixelFormat();

    /** The colour type: 0 for black and white, 2 for grey, 3 for RGB. */
    public abstract int getChannelCount();

    public abstract String getName();

    public abstract String getMimeType();

    public abstract int getBitsPerSample();

    public abstract int getComponentCount();

    /** One pixel of the binary form. */
    public abstract int readPixel(InputStream input) throws IOException;

    /** One pixel of the plain text form. */
    public abstract int readAsciiPixel(TokenReader reader) throws IOException;

    /** Reads every pixel, row by row, into the image. */
    public void readPixels(Image image, InputStream input) throws IOException {
        TokenReader tokens = this.raw ? null : new TokenReader(input);
        for (int y = 0; y < this.height; y++) {
            reset();
            for (int x = 0; x < this.width; x++) {
                int argb = this.raw ? readPixel(input) : readAsciiPixel(tokens);
                image.setRGB(x, y, argb);
            }
        }
    }
}
