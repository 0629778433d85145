package com.spire.pdf.packages;

/**
 * The state a content renderer keeps beside its graphics: the clipping region set last and the
 * colour areas are filled with (empty until one is set).
 */
public class nLA {
    private PdfPath2 clipRegion;
    private PdfColor fillColor = PdfColor.Empty;

    /** Sets the clipping region. */
    public void HRB(PdfPath2 path) {
        this.clipRegion = path;
    }

    /** The clipping region; null where none is set. */
    public PdfPath2 vtB() {
        return this.clipRegion;
    }

    /** The fill colour. */
    public PdfColor ZoC() {
        return this.fillColor;
    }

    /** Sets the fill colour. */
    public void gQC(PdfColor color) {
        this.fillColor = color;
    }
}
