package com.spire.pdf.packages;

/**
 * The StringBuilder helpers of StrBuilder under the names these callers use, and the lookup of
 * the library's hidden strings (which stay hidden: it returns its argument as it is).
 */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static StringBuilder appendIfNotNull(StringBuilder builder, String text) {
        return StrBuilder.appendIfNotNull(builder, text);
    }

    public static StringBuilder append(StringBuilder builder, String text) {
        return StrBuilder.appendIfNotNull(builder, text);
    }

    public static StringBuilder appendString(StringBuilder builder, String text) {
        return StrBuilder.appendIfNotNull(builder, text);
    }

    public static StringBuilder appendObject(StringBuilder builder, Object value) {
        return StrBuilder.appendObjectTo(builder, value);
    }

    public static StringBuilder appendNewLineTo(StringBuilder builder) {
        return StrBuilder.appendNewLineTo(builder);
    }

    public static StringBuilder appendFormatTo(StringBuilder builder, String format, Object... args) {
        return StrBuilder.appendFormatTo(builder, format, args);
    }

    public static StringBuilder appendFormat(StringBuilder builder, String format, Object... args) {
        return StrBuilder.appendFormatTo(builder, format, args);
    }

    public static String decode(String text) {
        return text;
    }
}
