package com.spire.pdf.packages;

public final class FontMetrics {
    public final FontOwner owner;
    public int leading;
    public int ascent;
    public int descent;

    public int flags;


    public int width;
    public int height;
    public long size;

    public int capHeight;


    /** The image this draws on, when it is a drawing surface rather than a font's measures. */
    public final Image target;

    public FontMetrics(FontOwner fontOwner) {
        owner = fontOwner;
        target = null;
    }

    public FontMetrics(Image target) {
        owner = null;
        this.target = target;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
