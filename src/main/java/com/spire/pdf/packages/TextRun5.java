package com.spire.pdf.packages;

/**
 * The layout of the images a reader can decode into: one of the image types
 * that {@link Image} names, or a palette. A reader offers its layouts, and the
 * image for a frame is made from the one chosen.
 */
public class TextRun5 {
    private final int imageType;
    private final IndexedImage palette;

    protected TextRun5(int imageType, IndexedImage palette) {
        this.imageType = imageType;
        this.palette = palette;
    }

    /** The layout of an image type (1 packed RGB, 2 ARGB, 5 three-byte RGB, 6 four-byte RGBA, 10 grey, ...). */
    public static TextRun5 fromImageType(int imageType) {
        if (imageType <= 0 || imageType == 8 || imageType == 9 || imageType == 11 || imageType > 13) {
            throw new IllegalArgumentException("image type " + imageType + " has no layout here");
        }
        return new TextRun5(imageType, null);
    }

    public static TextRun5 of(int imageType) {
        return fromImageType(imageType);
    }

    public static TextRun5 ofType(int imageType) {
        return fromImageType(imageType);
    }

    /**
     * Bytes of interleaved samples: grey, RGB, or RGB with alpha (premultiplied
     * or not), in the colour space given (an RGB one for three or four bands).
     * Only 8-bit samples (data type 0) have a layout here.
     */
    public static TextRun5 createInterleaved(Object colorSpace, int[] bandOffsets, int dataType, boolean hasAlpha,
                                             boolean premultiplied) {
        if (dataType != 0) {
            throw new IllegalArgumentException("only 8-bit samples have an interleaved layout here");
        }
        int bands = bandOffsets.length;
        if (bands == 1 && !hasAlpha) {
            return new TextRun5(10, null);
        }
        if (bands == 3 && !hasAlpha) {
            return new TextRun5(5, null);
        }
        if (bands == 4 && hasAlpha) {
            return new TextRun5(premultiplied ? 7 : 6, null);
        }
        throw new IllegalArgumentException(bands + " bands" + (hasAlpha ? " with alpha" : "") + " have no layout here");
    }

    /**
     * Indexed pixels of {@code bits} bits (1, 2, 4 or 8) looked up in a palette of
     * red, green, blue and (where given) alpha entries.
     */
    public static TextRun5 ofPalette(byte[] red, byte[] green, byte[] blue, byte[] alpha, int bits, int dataType) {
        if (bits != 1 && bits != 2 && bits != 4 && bits != 8) {
            throw new IllegalArgumentException("palette images take 1, 2, 4 or 8 bits, not " + bits);
        }
        int size = red.length;
        IndexedImage palette = alpha == null ? new IndexedImage(bits, size, red, green, blue)
                : new IndexedImage(bits, size, red, green, blue, alpha);
        return new TextRun5(bits == 8 ? 13 : 12, palette);
    }

    /** A new image of the layout. */
    public Image createBufferedImage(int width, int height) {
        return this.palette == null ? new Image(width, height, this.imageType)
                : new Image(width, height, this.imageType, this.palette);
    }
}
