package com.spire.pdf.packages;

/**
 * Formats the advances of a run's glyphs as the Indices attribute of an XPS Glyphs element: a
 * ",advance" entry for each glyph, the entries separated by semicolons, each advance in
 * hundredths of the font's em.
 */
public class AdvanceFormatter {
    private final float[] advances;

    public AdvanceFormatter(float[] advances) {
        this.advances = advances;
    }

    /** The entries, the advances being in the units of the given font size. */
    public String format(float fontSize) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < advances.length; i++) {
            if (i > 0) {
                builder.append(';');
            }
            builder.append(',').append(XmlNumbers.formatFloat(advances[i] * 100.0f / fontSize));
        }
        return builder.toString();
    }
}
