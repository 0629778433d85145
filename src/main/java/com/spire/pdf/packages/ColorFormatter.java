package com.spire.pdf.packages;

/** Colours as text. */
public final class ColorFormatter {

    private ColorFormatter() {
    }

    /** The colour's alpha, red, green and blue as eight hexadecimal digits. */
    public static String toHexString(int argb) {
        return String.format("%08X", argb);
    }
}
