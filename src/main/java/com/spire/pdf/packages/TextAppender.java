package com.spire.pdf.packages;

/**
 * Appends to a StringBuilder: the same helpers as {@link StrBuilder}'s static ones.
 */
public final class TextAppender {
    private TextAppender() {
    }

    /** Appends the text unless it is null. */
    public static StringBuilder appendIfNotNull(StringBuilder builder, String text) {
        return StrBuilder.appendIfNotNull(builder, text);
    }

    public static StringBuilder appendString(StringBuilder builder, String text) {
        return StrBuilder.appendIfNotNull(builder, text);
    }

    public static StringBuilder appendObject(StringBuilder builder, Object value) {
        return StrBuilder.appendObjectTo(builder, value);
    }

    /** Appends the format with its arguments filled in. */
    public static StringBuilder appendFormatTo(StringBuilder builder, String format, Object... args) {
        return StrBuilder.appendFormatTo(builder, format, args);
    }

    public static StringBuilder appendFormat(StringBuilder builder, String format, Object... args) {
        return StrBuilder.appendFormatTo(builder, format, args);
    }
}
