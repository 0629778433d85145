/*
 * Keeps the raw underline code byte and maps it to a line style kind on each call to getValue,
 * with no state beyond that byte.
 */
package com.spire.pdf.packages;

/**
 * The underline of a Word run, from the one-byte operand of its sprmCKul property ([MS-DOC] Kul).
 */
public class UnderlineStyle {
    private final byte code;

    public UnderlineStyle(byte code) {
        this.code = code;
    }

    public LineStyleKind getValue() {
        // The mask reads the byte as unsigned 0 to 255, so (byte) 0x8B becomes 139, not -117, and
        // reaches the default.
        switch (code & 0xFF) {
            case 0x00:
                return LineStyleKind.None;
            case 0x01:
                return LineStyleKind.Single;
            case 0x02:
                return LineStyleKind.Words;
            case 0x03:
                return LineStyleKind.Double;
            case 0x04:
                return LineStyleKind.Dotted;
            case 0x06:
                return LineStyleKind.Thick;
            case 0x07:
                return LineStyleKind.Dash;
            case 0x09:
                return LineStyleKind.DotDash;
            case 0x0A:
                return LineStyleKind.DotDotDash;
            case 0x0B:
                return LineStyleKind.Wavy;
            // Codes 5 and 8 and every code above 11 give Normal.
            default:
                return LineStyleKind.Normal;
        }
    }
}
