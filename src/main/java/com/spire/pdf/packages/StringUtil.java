package com.spire.pdf.packages;

/**
 * The string operations of StringUtils2 under the names these callers use, and the lookup of
 * the library's hidden strings (which stay hidden: it returns its argument as it is).
 */
public final class StringUtil {
    public static final String EMPTY = StringUtils2.EMPTY;

    private StringUtil() {
    }

    public static String concat(String a, String b) {
        return StringUtils2.concat(a, b);
    }

    public static String concatAll(String... parts) {
        return StringUtils2.concatAll(parts);
    }

    public static String format(String format, Object... args) {
        return StringUtils2.format(format, args);
    }

    public static boolean isNullOrEmpty(String value) {
        return StringUtils2.isNullOrEmpty(value);
    }

    public static boolean equalsNullSafe(String value, String other) {
        return StringUtils2.equalsNullSafe(value, other);
    }
}
