package com.spire.pdf.packages;

/**
 * Converts between the ARGB colour value and the PDF colour object.
 */
public final class ColorConverter2 {

    private ColorConverter2() {
    }

    public static PdfColor toEpc(ColorValue color) {
        return PdfColor.fromArgbInt(color.toArgb());
    }

    public static ColorValue fromEpc(PdfColor color) {
        return new ColorValue((int) color.getArgbLong());
    }
}
