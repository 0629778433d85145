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

    /** The entries, as {@link #getEntries()} gives them. */
    public PdfColor[] toArray() {
        return entries;
    }

    /**
     * What the entries are: 1 where some entry is not opaque (the palette has alpha), 2 where
     * every entry is a grey.
     */
    public int getFlags() {
        boolean alpha = false;
        boolean gray = entries.length > 0;
        for (PdfColor color : entries) {
            alpha |= (color.getAlpha() & 0xff) < 255;
            gray &= color.getRed() == color.getGreen() && color.getGreen() == color.getBlue();
        }
        return (alpha ? 1 : 0) | (gray ? 2 : 0);
    }
}
