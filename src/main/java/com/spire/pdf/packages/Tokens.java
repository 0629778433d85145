package com.spire.pdf.packages;

/**
 * Reads the text elements of a string: a character, or a surrogate pair, with the combining
 * marks that follow it.
 */
public final class Tokens {

    private Tokens() {
    }

    /** The text element that starts at the index. */
    public static String readToken(String text, int index) {
        if (index < 0 || index >= text.length()) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        int end = index + Character.charCount(text.codePointAt(index));
        while (end < text.length()) {
            int codePoint = text.codePointAt(end);
            int type = Character.getType(codePoint);
            if (type != Character.NON_SPACING_MARK && type != Character.COMBINING_SPACING_MARK
                    && type != Character.ENCLOSING_MARK) {
                break;
            }
            end += Character.charCount(codePoint);
        }
        return text.substring(index, end);
    }
}
