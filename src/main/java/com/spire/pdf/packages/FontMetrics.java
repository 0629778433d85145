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


    public FontMetrics(FontOwner fontOwner) {
        owner = fontOwner;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
