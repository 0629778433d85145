/*
 * Converts an element to an Image, gets a palette of at most 256 colours from ColorQuantizer and
 * builds an 8-bit indexed image over that palette. Each pixel is then written as the palette
 * colour its ARGB value maps to.
 */
package com.spire.pdf.packages;

/**
 * Turns an image into an 8-bit indexed one: its colours are reduced to at most 256 by the
 * median-cut {@link ColorQuantizer} and each pixel takes the index of its palette colour.
 */
public class PaletteQuantizer {
    private static final int MAX_COLORS = 256;
    private static final int TYPE_BYTE_INDEXED = 13;

    public static LayoutElement quantize(LayoutElement element) {
        Image image;
        if (element instanceof Image) {
            image = (Image) element;
        } else {
            // Other elements are wrapped in an Image built from their colour model and resolved
            // raster, keeping the model's premultiplied setting.
            ColorModel model = element.getOwner();
            image = new Image(model, element.resolve(null), model.isPremultiplied(), null);
        }
        int width = image.getWidth();
        int height = image.getHeight();
        IntSequence palette = new ColorQuantizer(false).quantize(image, MAX_COLORS, false);
        int size = palette.getCount();
        byte[] red = new byte[size];
        byte[] green = new byte[size];
        byte[] blue = new byte[size];
        byte[] alpha = new byte[size];
        // Splits each palette ARGB value into the four component tables the indexed model takes;
        // for example, 0x80FF0000 gives alpha 0x80, red 0xFF, and green and blue 0.
        for (int i = 0; i < size; i++) {
            int argb = palette.getValueAt(i);
            alpha[i] = (byte) (argb >> 24 & 0xFF);
            red[i] = (byte) (argb >> 16 & 0xFF);
            green[i] = (byte) (argb >> 8 & 0xFF);
            blue[i] = (byte) (argb & 0xFF);
        }
        Image result = new Image(width, height, TYPE_BYTE_INDEXED, new IndexedImage(8, size, red, green, blue, alpha));
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            // Reads one row at a time as ARGB into a buffer of width ints that is reused for every
            // row.
            image.getRGB(0, y, width, 1, row, 0, width);
            for (int x = 0; x < width; x++) {
                int index = palette.indexOf(row[x]);
                // A negative index falls back to the palette's first entry.
                result.setRgb(x, y, palette.getValueAt(index < 0 ? 0 : index));
            }
        }
        return result;
    }
}
