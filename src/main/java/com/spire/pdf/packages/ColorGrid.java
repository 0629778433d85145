/*
 * Keeps pixels row by row in one int array, each packed as alpha, red, green and blue from the
 * high byte down at index y * width + x; the setters write there, getPixel wraps the int as a
 * ColorInfo, and toStream builds a bitmap from the array and compresses it to PNG.
 */
package com.spire.pdf.packages;

import android.graphics.Bitmap;
import java.io.ByteArrayOutputStream;

/**
 * A width-by-height grid of ARGB pixels that can be written out as a PNG image.
 */
public class ColorGrid {

    private final int width;
    private final int height;
    private int[] pixels;

    public ColorGrid(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setPixel(int x, int y, byte red, byte green, byte blue, byte alpha) {
        // Masking with 0xFF stops a negative byte from sign-extending over the other channels: red
        // 0x12, green 0x34, blue 0x56 and alpha 0xFF give 0xFF123456.
        this.pixels[y * this.width + x] = ((alpha & 0xFF) << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8)
                | (blue & 0xFF);
    }

    public void setPixel(int x, int y, PdfColor color) {
        this.pixels[y * this.width + x] = (int) color.getArgbLong();
    }

    public void setColor(int x, int y, PdfColor color) {
        setPixel(x, y, color);
    }

    public ColorInfo getPixel(int x, int y) {
        return new ColorInfo(this.pixels[y * this.width + x], true);
    }

    /** The grid as PNG image bytes. */
    public ByteArrayStream toStream() {
        Bitmap bitmap = Bitmap.createBitmap(this.pixels, this.width, this.height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        } finally {
            // Frees the bitmap even when compress throws.
            bitmap.recycle();
        }
        return new ByteArrayStream(png.toByteArray());
    }

    public InputSource toInputSource() {
        return toStream();
    }

    /** Lets go of the pixels. */
    public void dispose() {
        // Any later pixel index is out of bounds.
        this.pixels = new int[0];
    }
}
