package com.spire.pdf.packages;

/**
 * Tells what kind of character a char is: white space, digit, letter, name or
 * number character, and where a line may or may not break in a text.
 */
public final class CharClassifier {

    private CharClassifier() {
    }

    /**
     * White space as .NET's Char.IsWhiteSpace sees it: the space, line and paragraph separators
     * (the no-break space included), tab to carriage return and next-line, but not the
     * information separators U+001C to U+001F.
     */
    public static boolean isWhiteSpace(char c) {
        return (Character.isWhitespace(c) && (c < '\u001c' || c > '\u001f')) || Character.isSpaceChar(c) || c == '\u0085';
    }

    public static boolean isWhitespace(char c) {
        return isWhiteSpace(c);
    }

    /** A character that a text search passes over: white space. */
    public static boolean isIgnorable(char c) {
        return isWhiteSpace(c);
    }

    /** A character no kerning pair applies to: white space or a control character. */
    public static boolean blocksKerning(char c) {
        return isWhiteSpace(c) || Character.isISOControl(c);
    }

    /** A character other than a letter that may start a name. */
    public static boolean isNameChar(char c) {
        return c == '_' || c == ':';
    }

    /** A character that may start a number: a digit, a sign or a decimal point. */
    public static boolean isNumberChar(char c) {
        return (c >= '0' && c <= '9') || c == '+' || c == '-' || c == '.';
    }

    public static boolean isDigit(char c) {
        return Character.isDigit(c);
    }

    public static boolean isDecimalDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isLowerHexLetter(char c) {
        return c >= 'a' && c <= 'f';
    }

    public static boolean isLowerAsciiLetter(char c) {
        return c >= 'a' && c <= 'z';
    }

    public static boolean isLetter(char c) {
        return Character.isLetter(c);
    }

    public static boolean isLetterOrDigit(char c) {
        return Character.isLetterOrDigit(c);
    }

    /** A space, line or paragraph separator. */
    public static boolean isSeparator(char c) {
        int type = Character.getType(c);
        return type == Character.SPACE_SEPARATOR || type == Character.LINE_SEPARATOR
                || type == Character.PARAGRAPH_SEPARATOR;
    }

    /** A character that separates the words of a command line. */
    public static boolean isDelimiter(char c) {
        return Character.isWhitespace(c);
    }

    public static String charToString(char c) {
        return String.valueOf(c);
    }

    public static char toLower(char c, CultureInfo culture) {
        return String.valueOf(c).toLowerCase(CultureInfo.toJavaLocale(culture)).charAt(0);
    }

    private static boolean isIdeograph(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.HIRAGANA
                || block == Character.UnicodeBlock.KATAKANA
                || block == Character.UnicodeBlock.HANGUL_SYLLABLES;
    }

    /** A character that must not start a line: closing punctuation or a no-break space. */
    public static boolean isNoBreakChar(String text, int index) {
        if (index < 0 || index >= text.length()) {
            return false;
        }
        char c = text.charAt(index);
        return ")]}>,.;:!?%\u00a0\u2019\u201d\u3001\u3002\uff0c\uff0e\uff1a\uff1b\uff01\uff1f\uff09\u300d\u300f\u3011"
                .indexOf(c) >= 0;
    }

    /** A character that must not end a line stands before the index: opening punctuation or a no-break space. */
    public static boolean isNoBreakPair(String text, int index) {
        if (index <= 0 || index > text.length()) {
            return false;
        }
        char c = text.charAt(index - 1);
        return "([{<\u00a0\u2018\u201c\uff08\u300c\u300e\u3010".indexOf(c) >= 0;
    }

    /**
     * The index falls inside a word (a run of characters other than white space), where a line
     * must not break; it may break after a hyphen before a letter, and beside an ideograph.
     */
    public static boolean isWordContinuation(String text, int index) {
        if (index <= 0 || index >= text.length()) {
            return false;
        }
        char before = text.charAt(index - 1);
        char at = text.charAt(index);
        return !isWhiteSpace(before) && !isWhiteSpace(at) && !(before == '-' && Character.isLetter(at))
                && !isIdeograph(before) && !isIdeograph(at);
    }

    /** A space that a new line leaves out at its start. */
    public static boolean isSkippableAt(String text, int index) {
        if (index < 0 || index >= text.length()) {
            return false;
        }
        char c = text.charAt(index);
        return c == ' ' || c == '\t' || c == '\u3000';
    }
}
