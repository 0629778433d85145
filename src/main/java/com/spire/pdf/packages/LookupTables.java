package com.spire.pdf.packages;

/**
 * The colour palette of an indexed image: the colour of each index. The entries are the
 * palette's own, so a colour set in them is set in the palette.
 */
public class LookupTables {

    private final PdfColor[] entries;

    public LookupTables(PdfColor[] entries) {
        this.entries = entries;
    }

    public PdfColor[] getEntries() {
        return entries;
    }
}
