/*
 * UTF-16 surrogate constants, plus static helpers that classify code points and split or join
 * supplementary code points. The assertions run only when Java assertions are enabled.
 */
package com.spire.pdf.packages;

public class Surrogates2 {
    public static final char MIN_HIGH_SURROGATE = '\ud800';
    public static final char MAX_SURROGATE = '\udfff';
    public static final char MAX_HIGH_SURROGATE = '\udbff';
    public static final char MIN_LOW_SURROGATE = '\udc00';
    public static final int MAX_CODE_POINT = 1114111;
    public static final char MAX_LOW_SURROGATE = '\udfff';
    public static final char MIN_SURROGATE = '\ud800';
    public static final int MIN_SUPPLEMENTARY_CODE_POINT = 65536;

    private Surrogates2() {
    }

    public static boolean isSurrogate(int codePoint) {
        // 55296 and 57343 are 0xD800 and 0xDFFF, so the range covers high and low surrogates
        // together.
        return 55296 <= codePoint && codePoint <= 57343;
    }

    public static int toCodePoint(char high, char low) {
        assert isHighSurrogate(high) && isLowSurrogate(low);

        // Keeps the low 10 bits of each half and adds 0x10000. For example, D83D and DE00 give
        // (0x3D << 10 | 0x200) + 0x10000 = 0x1F600.
        return ((high & 1023) << 10 | low & 1023) + 65536;
    }

    public static boolean isSupplementaryCodePoint(int codePoint) {
        return codePoint >= 65536 && codePoint <= 1114111;
    }

    public static char highSurrogate(int codePoint) {
        assert isSupplementaryCodePoint(codePoint);

        // Subtracts 0x10000 before shifting. For example, 0x1F600 becomes 0xF600, shifting right
        // by 10 gives 0x3D, and ORing in 0xD800 gives 0xD83D.
        return (char) (codePoint - 65536 >> 10 & 1023 | '\ud800');
    }

    public static boolean isLowSurrogate(int codePoint) {
        return '\udc00' <= codePoint && codePoint <= '\udfff';
    }

    public static char lowSurrogate(int codePoint) {
        assert isSupplementaryCodePoint(codePoint);

        // Keeps the low 10 bits of the offset. For example, 0x1F600 leaves 0x200, which becomes
        // 0xDE00.
        return (char) (codePoint - 65536 & 1023 | '\udc00');
    }

    public static boolean isHighSurrogate(int codePoint) {
        return '\ud800' <= codePoint && codePoint <= '\udbff';
    }
}
