package com.spire.pdf.packages;

/**
 * Writes a colour component as the two hexadecimal digits of an HTML colour.
 */
public final class HexFormatter {
    private HexFormatter() {
    }

    public static String toHex(int value) {
        return String.format("%02X", value & 0xFF);
    }
}
