package com.spire.pdf.packages;

/**
 * Copies an image's pixels, as ARGB colours in rows of the image's width,
 * into an array and back. It also holds the way back to hidden strings. They
 * stay hidden: each method hands back the text it is given, as it is.
 */
public class ImageCopier {

    /** The image's pixels as ARGB colours, row after row. */
    public static int[] copyPixels(Image image) {
        int width = image.getWidth();
        return image.getRGB(0, 0, width, image.getHeight(), null, 0, width);
    }

    public static int[] readPixels(Image image) {
        return copyPixels(image);
    }

    public static int[] getPixels(Image image) {
        return copyPixels(image);
    }

    /** Sets the image's pixels from ARGB colours, row after row. */
    public static void copyPixels(int[] argb, Image image) {
        int width = image.getWidth();
        image.setRGB(0, 0, width, image.getHeight(), argb, 0, width);
    }

    public static void copy(int[] argb, Image image) {
        copyPixels(argb, image);
    }

    public static String decodeString(String value) {
        return value;
    }
}
