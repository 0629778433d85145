package com.spire.pdf.packages;

import java.math.BigDecimal;

/**
 * Turns values into the text that output formats hold. A message's arguments are
 * handed to an implementation ({@link #format(String)} for plain arguments,
 * {@link #formatSpecial(String)} for those marked special); the static methods
 * write numbers, colours and paths in the invariant form that markup attributes take.
 */
public interface ValueFormatter {

    String format(String value);

    String formatSpecial(String value);

    /** The bytes as hexadecimal digits, two a byte, as unknown binary values are shown. */
    static String formatBytes(byte[] data) {
        return HexCodec.toHexString(data);
    }

    static String format(int value) {
        return Integer.toString(value);
    }

    /** The number with no trailing zeros and no exponent: 2.0 gives "2", 0.25 gives "0.25". */
    static String format(float value) {
        BigDecimal decimal = new BigDecimal(Float.toString(value)).stripTrailingZeros();
        return decimal.scale() < 0 ? decimal.setScale(0).toPlainString() : decimal.toPlainString();
    }

    /** The number rounded to one decimal, with no trailing zero. */
    static String formatCompact(float value) {
        return format(Math.round(value * 10.0F) / 10.0F);
    }

    static String toPdfString(float value) {
        return format(value);
    }

    static String toPdfString(Float value) {
        return value == null ? "0" : format(value.floatValue());
    }

    /** The colour as markup writes it: "#" and two hex digits each of red, green and blue. */
    static String toPdfColor(PdfColor color) {
        return String.format("#%02X%02X%02X", color.getR() & 0xFF, color.getG() & 0xFF, color.getB() & 0xFF);
    }

    /** The folder that the resources of the file at {@code path} are written to, beside it. */
    static String toResourcePath(String path) {
        int separator = Math.max(path.lastIndexOf('\\'), path.lastIndexOf('/'));
        int dot = path.lastIndexOf('.');
        String bare = dot > separator ? path.substring(0, dot) : path;
        return bare + "_files";
    }
}
