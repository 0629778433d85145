package com.spire.pdf.packages;

// Boolean values as text and as hash codes: written True or False, read back in any case with
// white space around; a hash code is 1 for true and 0 for false. It also holds hidden strings of
// the library, which stay hidden, so each one is handed back as it is.
public final class LiteralPool {

    private LiteralPool() {
    }

    public static String format(Boolean value) {
        return value ? "True" : "False";
    }

    public static boolean parse(String value) {
        String text = value.trim();
        if ("true".equalsIgnoreCase(text)) {
            return true;
        }
        if ("false".equalsIgnoreCase(text)) {
            return false;
        }
        throw new IllegalArgumentException(value);
    }

    public static boolean boolEquals(boolean first, boolean second) {
        return first == second;
    }

    public static int boolHashCode(boolean value) {
        return value ? 1 : 0;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String decodeLiteral(String value) {
        return value;
    }
}
