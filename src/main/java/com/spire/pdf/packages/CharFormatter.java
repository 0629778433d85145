package com.spire.pdf.packages;

/**
 * The CMap of a composite font's descendant, through which character codes are decoded when the
 * font uses an identity encoding; and the hexadecimal form of character codes as CMaps key them
 * (two digits for a one-byte code, four for a two-byte one).
 *
 * <p>Also holds the way back to this part's hidden strings. They stay hidden: each method hands
 * back the text it is given, as it is.</p>
 */
public class CharFormatter {

    /** The CMap of the descendant font, or null. */
    public final CMapParser cmapParser;

    /**
     * Creates the holder for the given CMap.
     *
     * @param cmapParser the CMap of the descendant font
     */
    public CharFormatter(CMapParser cmapParser) {
        this.cmapParser = cmapParser;
    }

    /**
     * The hexadecimal form of a character code: two digits for a code up to 0xFF, four above.
     */
    public static String toHex(char c) {
        String hex = Integer.toHexString(c).toUpperCase();
        int digits = c <= 0xFF ? 2 : 4;
        StringBuilder sb = new StringBuilder(digits);
        for (int i = hex.length(); i < digits; i++) {
            sb.append('0');
        }
        return sb.append(hex).toString();
    }

    /** The hexadecimal form of a character code; the same as {@link #toHex(char)}. */
    public static String toHexString(char c) {
        return toHex(c);
    }

    public static String decodeString(String value) {
        return value;
    }
}
