package com.spire.pdf.packages;

/**
 * A converter between the values of a property type and their text, as the service
 * registry keeps them; and, as static helpers, the conversions of values read from
 * documents: numbers of a given source type (the codes of {@link TypeUtil}) and
 * boolean words.
 */
public interface ValueConverter {

    static int toInt(Object value, int sourceType) {
        return TypeUtil.toInt(value, sourceType);
    }

    static long toLong(Object value, int sourceType) {
        return TypeUtil.toLong(value, sourceType);
    }

    static byte toByte(Object value, int sourceType) {
        return TypeUtil.toByte(value, sourceType);
    }

    static double convertDouble(Object value) {
        return ((Number) value).doubleValue();
    }

    /** "true" or "false", in any case, with no space around; anything else is an error. */
    static boolean toBoolean(String text) {
        if ("true".equalsIgnoreCase(text)) {
            return true;
        }
        if ("false".equalsIgnoreCase(text)) {
            return false;
        }
        throw new IllegalArgumentException(text);
    }

    /**
     * A colour written as hex digits, with or without a leading '#': RRGGBB, or AARRGGBB with
     * its alpha first; empty text gives no colour.
     */
    static PdfColor parseColor(String text) {
        String hex = text == null ? "" : text.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        if (hex.length() == 0) {
            return null;
        }
        long value = Long.parseLong(hex, 16);
        if (hex.length() <= 6) {
            value |= 0xFF000000L;
        }
        return PdfColor.fromArgbInt((int) value);
    }
}
