package com.spire.pdf.packages;

/**
 * Converts 16-bit pixels to 32-bit ARGB and back: A is ARGB 1555 (one alpha bit), B is
 * RGB 555, C is RGB 565. Also holds the way back to some hidden strings, which stay hidden:
 * that method hands back the text it is given, as it is.
 */
public final class PrimaryKeyFactory {

    private PrimaryKeyFactory() {
    }

    public static String decrypt(String value) {
        return value;
    }

    /** Widens a channel of the given bit count to eight bits, repeating its high bits. */
    private static int widen(int value, int bits) {
        return (value << (8 - bits)) | (value >> (2 * bits - 8));
    }

    public static int fromShortA(int pixel) {
        int alpha = (pixel & 0x8000) != 0 ? 0xFF : 0;
        return (alpha << 24) | (fromShortB(pixel) & 0xFFFFFF);
    }

    public static int fromShortB(int pixel) {
        int r = widen((pixel >> 10) & 0x1F, 5);
        int g = widen((pixel >> 5) & 0x1F, 5);
        int b = widen(pixel & 0x1F, 5);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    public static int fromShortC(int pixel) {
        int r = widen((pixel >> 11) & 0x1F, 5);
        int g = widen((pixel >> 5) & 0x3F, 6);
        int b = widen(pixel & 0x1F, 5);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    /** Alpha of half or more sets the alpha bit. */
    public static int toShortA(int argb) {
        int alphaBit = ((argb >>> 24) & 0xFF) >= 0x80 ? 0x8000 : 0;
        return alphaBit | toShortB(argb);
    }

    public static int toShortB(int argb) {
        return (((argb >> 19) & 0x1F) << 10) | (((argb >> 11) & 0x1F) << 5) | ((argb >> 3) & 0x1F);
    }

    public static int toShortC(int argb) {
        return (((argb >> 19) & 0x1F) << 11) | (((argb >> 10) & 0x3F) << 5) | ((argb >> 3) & 0x1F);
    }
}
