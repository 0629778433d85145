/*
 * Static helpers for UTF-16 surrogate arithmetic: range checks for high, low and any surrogate,
 * joining a surrogate pair into a supplementary code point, and splitting a code point back into
 * its two halves.
 */
package com.spire.pdf.packages;

public class CodePointUtil {
    public static final char MIN_HIGH_SURROGATE = '\ud800';
    public static final char MAX_HIGH_SURROGATE = '\udbff';
    public static final char MIN_LOW_SURROGATE = '\udc00';
    public static final char MAX_LOW_SURROGATE = '\udfff';
    public static final char MIN_SURROGATE = 55296;
    public static final char MAX_SURROGATE = 57343;
    public static final int MIN_SUPPLEMENTARY_CODE_POINT = 65536;
    public static final int MAX_CODE_POINT = 1114111;

    private CodePointUtil() {
    }

    public static boolean isSurrogate(int ch) {
        return '\ud800' <= ch && ch <= '\udfff';
    }

    /**
     * Takes the low ten bits of each half, puts the high half's bits above the low's and adds
     * 0x10000. For example, 0xD83D and 0xDE00 give (61 << 10 | 512) + 65536 = 0x1F600. The assert
     * runs only when assertions are enabled.
     */
    public static int toCodePoint(char high, char low) {
        assert isHighSurrogate(high) && isLowSurrogate(low);

        int h = high;
        int l = low;
        h &= 1023;
        l &= 1023;
        h <<= 10;

        return 65536 + (h | l);
    }

    public static boolean isSupplementaryCodePoint(int codePoint) {
        return 65536 <= codePoint && codePoint <= 1114111;
    }

    public static char highSurrogateOf(int codePoint) {
        assert isSupplementaryCodePoint(codePoint);

        // & binds tighter than |, so the ten bits above the offset value are ORed into 0xD800. For
        // 0x1F600, (0xF600 >> 10) & 1023 = 0x3D, which gives 0xD83D.
        return (char) (('\ud800') |
                ((codePoint - 65536) >> 10) & 1023);
    }

    public static boolean isLowSurrogate(int ch) {
        return '\udc00' <= ch && ch <= '\udfff';
    }

    public static char lowSurrogateOf(int codePoint) {
        assert isSupplementaryCodePoint(codePoint);

        // Keeps the low ten bits of the offset value. For 0x1F600 that is 0x200, which gives
        // 0xDE00.
        return (char) (('\udc00') |
                (codePoint - 65536) & 1023);
    }

    public static boolean isHighSurrogate(int ch) {
        return '\ud800' <= ch && ch <= '\udbff';
    }
}
