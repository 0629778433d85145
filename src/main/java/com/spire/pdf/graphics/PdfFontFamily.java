package com.spire.pdf.graphics;

/**
 * The families of the standard fonts that every PDF reader has.
 */
public enum PdfFontFamily {
    Helvetica,
    Courier,
    Times_Roman,
    Symbol,
    Zapf_Dingbats;

    /** The name that valueOf takes back. */
    public String getName() {
        return name();
    }
}
