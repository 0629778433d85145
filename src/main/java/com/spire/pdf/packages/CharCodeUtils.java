package com.spire.pdf.packages;

/**
 * Converts between Unicode code points and Java chars and strings.
 */
public final class CharCodeUtils {

    private CharCodeUtils() {
    }

    public static boolean isHighSurrogate(char c) {
        return Character.isHighSurrogate(c);
    }

    public static boolean isLowSurrogate(char c) {
        return Character.isLowSurrogate(c);
    }

    /** Tells whether the code point lies above the basic plane and takes two chars. */
    public static boolean isSupplementary(int codePoint) {
        return Character.isSupplementaryCodePoint(codePoint);
    }

    /** The two chars that stand for a supplementary code point. */
    public static String toSurrogatePair(int codePoint) {
        return new String(Character.toChars(codePoint));
    }

    /** The chars that stand for the code point (one, or two for a supplementary one). */
    public static String toCharString(int codePoint) {
        return new String(Character.toChars(codePoint));
    }

    public static String toCharSequence(int codePoint) {
        return new String(Character.toChars(codePoint));
    }

    public static String fromCodePoint(int codePoint) {
        return new String(Character.toChars(codePoint));
    }

    public static String fromCodePoint(Integer codePoint) {
        return fromCodePoint(codePoint.intValue());
    }

    public static String codePointToString(int codePoint) {
        return new String(Character.toChars(codePoint));
    }
}
