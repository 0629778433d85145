/*
 * Static forwarders to StrBuilder's StringBuilder helpers. Each method returns what StrBuilder
 * returns, and the class keeps no state.
 */
package com.spire.pdf.packages;

/**
 * The StringBuilder helpers of StrBuilder under the names these callers use.
 */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    /**
     * Makes the same call as appendIfNotNull below, so the two names act alike for any text, null
     * included.
     */
    public static StringBuilder append(StringBuilder builder, String text) {
        return StrBuilder.appendIfNotNull(builder, text);
    }

    public static StringBuilder appendIfNotNull(StringBuilder builder, String text) {
        return StrBuilder.appendIfNotNull(builder, text);
    }

    public static StringBuilder appendObjectTo(StringBuilder builder, Object value) {
        return StrBuilder.appendObjectTo(builder, value);
    }

    /**
     * Passes the varargs array on unchanged.
     */
    public static StringBuilder appendFormatTo(StringBuilder builder, String format, Object... args) {
        return StrBuilder.appendFormatTo(builder, format, args);
    }
}
