package com.spire.pdf.packages;

/**
 * A font at a size: the same measures as {@link FontInfo}, under the name its
 * layout callers use. It also holds the way back to hidden strings; they stay
 * hidden: each such method hands back the text it is given, as it is.
 */
public class FontSizedMetrics extends FontInfo {

    public FontSizedMetrics(float size, int styleFlags, TextLayoutContext fontData) {
        super(size, styleFlags, fontData);
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String xorDecode(String value) {
        return value;
    }
}
