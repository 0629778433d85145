/*
 * Both checks are static: isValidName tests the first character with isNameStart and the rest with
 * isNameChar, while isValid walks the UTF-16 units and takes a surrogate pair as one character.
 */
package com.spire.pdf.packages;

// Checks text against XML's rules: a name without colon (NCName), and text made only of the
// characters XML allows. Its whitespace is XML's: space, tab, line feed and carriage return.
public final class NameValidator {

    public static final char[] WHITESPACE = new char[] {' ', '\t', '\n', '\r'};
    /**
     * SEPARATORS is the same array object as WHITESPACE, so a change to an element of either shows
     * in both.
     */
    public static final char[] SEPARATORS = WHITESPACE;

    private NameValidator() {
    }

    private static boolean isNameStart(char c) {
        return Character.isLetter(c) || c == '_';
    }

    private static boolean isNameChar(char c) {
        return isNameStart(c) || Character.isDigit(c) || c == '.' || c == '-' || c == '\u00B7'
                || Character.getType(c) == Character.NON_SPACING_MARK
                || Character.getType(c) == Character.COMBINING_SPACING_MARK
                || Character.getType(c) == Character.ENCLOSING_MARK
                || Character.getType(c) == Character.MODIFIER_LETTER;
    }

    /**
     * Null or empty fails; "a1" passes but "1a" does not, since only a letter or underscore may
     * start a name.
     */
    public static boolean isValidName(String name) {
        if (name == null || name.isEmpty() || !isNameStart(name.charAt(0))) {
            return false;
        }
        for (int i = 1; i < name.length(); i++) {
            if (!isNameChar(name.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isValid(String text) {
        if (text == null) {
            // Null counts as valid here, though isValidName rejects it.
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isHighSurrogate(c)) {
                // A high surrogate that comes last, or is not followed by a low one, fails; a lone
                // low surrogate fails below, as it lies outside both ranges.
                if (i + 1 >= text.length() || !Character.isLowSurrogate(text.charAt(i + 1))) {
                    return false;
                }
                i++;
            } else if (!(c == '\t' || c == '\n' || c == '\r' || (c >= 0x20 && c <= 0xD7FF)
                    || (c >= 0xE000 && c <= 0xFFFD))) {
                return false;
            }
        }
        return true;
    }
}
