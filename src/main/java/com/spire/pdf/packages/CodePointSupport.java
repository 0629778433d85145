package com.spire.pdf.packages;

/**
 * Parses 32-bit integers from text: decimal with an optional sign, or
 * hexadecimal digits when the number style allows them; white space around
 * the number is passed over.
 */
public final class CodePointSupport {

    /** The number-style flag that reads the digits as hexadecimal. */
    private static final int ALLOW_HEX_SPECIFIER = 0x200;

    private CodePointSupport() {
    }

    public static int codePointCountOf(String text) {
        return Integer.parseInt(text.trim());
    }

    public static int offsetByCodePoints(String text, int style) {
        if ((style & ALLOW_HEX_SPECIFIER) != 0) {
            return (int) Long.parseLong(text.trim(), 16);
        }
        return codePointCountOf(text);
    }

    public static int codePointCountWith(String text, FormatProvider2 provider) {
        return codePointCountOf(text);
    }

    public static int parseCodePointWith(String text, int style, FormatProvider2 provider) {
        return offsetByCodePoints(text, style);
    }
}
