package com.spire.pdf.packages;

/**
 * Pixel work on whole images: cutting a rectangle out of an image, and bringing an image whose
 * colours need converting into plain 32-bit ARGB.
 */
public final class Bits {
    /** The image type of 32-bit pixels with alpha, red, green and blue. */
    private static final int TYPE_ARGB = 2;

    private Bits() {
    }

    /** A new image of the rectangle's pixels, of the source's type where it has a standard one. */
    public static Image extract(Image source, int x, int y, int width, int height) {
        int type = source.getType();
        Image target = new Image(width, height, hasStandardModel(type) ? type : TYPE_ARGB);
        copy(source, x, y, target, width, height);
        return target;
    }

    /** The image with its pixels as 32-bit ARGB. */
    public static Image convert(Image source) {
        Image target = new Image(source.getWidth(), source.getHeight(), TYPE_ARGB);
        copy(source, 0, 0, target, source.getWidth(), source.getHeight());
        return target;
    }

    private static void copy(Image source, int x, int y, Image target, int width, int height) {
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                target.setPixel(col, row, source.getPixel(x + col, y + row));
            }
        }
    }

    private static boolean hasStandardModel(int type) {
        switch (type) {
            case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 10: case 12: case 13:
                return true;
            default:
                return false;
        }
    }
}
