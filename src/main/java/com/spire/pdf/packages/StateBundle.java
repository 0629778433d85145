/*
 * Carries a path, a spacing and a flag, all set by the constructor and read back through getters
 * only.
 */
package com.spire.pdf.packages;

public class StateBundle {
    private boolean flagged;
    private PdfPath2 primary;
    private BoxSpacing secondary;

    public StateBundle(PdfPath2 pdfPath2, BoxSpacing boxSpacing, boolean z) {
        // The false default is immediately replaced by the constructor argument.
        this.flagged = false;
        this.primary = pdfPath2;
        this.secondary = boxSpacing;
        this.flagged = z;
    }

    public PdfPath2 getPrimary() {
        return this.primary;
    }

    public BoxSpacing getSecondary() {
        return this.secondary;
    }

    public boolean isFlagged() {
        return this.flagged;
    }
}
