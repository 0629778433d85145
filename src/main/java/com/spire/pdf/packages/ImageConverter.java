package com.spire.pdf.packages;

/**
 * Copies an image into one of another pixel depth, as a bitmap is saved at the depth asked
 * for: 1 bit black and white, 4 bits on the 16 standard VGA colours, 8 bits on a palette of
 * a 6x6x6 colour cube and greys, 24 bits RGB and 32 bits ARGB. Each pixel takes the nearest
 * colour the new depth has.
 */
public final class ImageConverter {

    private static final int TYPE_INT_RGB = 1;
    private static final int TYPE_INT_ARGB = 2;
    private static final int TYPE_BYTE_BINARY = 12;
    private static final int TYPE_BYTE_INDEXED = 13;

    /** The 16 colours of the standard VGA palette, as RGB. */
    private static final int[] VGA_COLORS = {
        0x000000, 0x800000, 0x008000, 0x808000, 0x000080, 0x800080, 0x008080, 0xC0C0C0,
        0x808080, 0xFF0000, 0x00FF00, 0xFFFF00, 0x0000FF, 0xFF00FF, 0x00FFFF, 0xFFFFFF
    };

    private ImageConverter() {
    }

    /** Black where a pixel is darker than middle grey, else white. */
    public static Image to1Bit(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        Image result = new Image(width, height, TYPE_BYTE_BINARY);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = image.getRGB(x, y);
                int luma = (299 * (argb >> 16 & 0xFF) + 587 * (argb >> 8 & 0xFF) + 114 * (argb & 0xFF)) / 1000;
                result.setRGB(x, y, luma < 128 ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return result;
    }

    public static Image to4Bit(Image image) {
        return copyTo(image, new Image(image.getWidth(), image.getHeight(), TYPE_BYTE_BINARY,
                new IndexedImage(4, 16, VGA_COLORS, 0, false, -1, 0)));
    }

    public static Image to8Bit(Image image) {
        int[] palette = new int[256];
        int n = 0;
        for (int r = 0; r < 6; r++) {
            for (int g = 0; g < 6; g++) {
                for (int b = 0; b < 6; b++) {
                    palette[n++] = (r * 51) << 16 | (g * 51) << 8 | b * 51;
                }
            }
        }
        for (int i = 0; n < 256; i++, n++) {
            int grey = (i + 1) * 255 / 41;
            palette[n] = grey << 16 | grey << 8 | grey;
        }
        return copyTo(image, new Image(image.getWidth(), image.getHeight(), TYPE_BYTE_INDEXED,
                new IndexedImage(8, 256, palette, 0, false, -1, 0)));
    }

    public static Image to24Bit(Image image) {
        return copyTo(image, new Image(image.getWidth(), image.getHeight(), TYPE_INT_RGB));
    }

    public static Image to32Bit(Image image) {
        return copyTo(image, new Image(image.getWidth(), image.getHeight(), TYPE_INT_ARGB));
    }

    private static Image copyTo(Image source, Image target) {
        int width = source.getWidth();
        int height = source.getHeight();
        target.setRGB(0, 0, width, height, source.getRGB(0, 0, width, height, null, 0, width), 0, width);
        return target;
    }
}
