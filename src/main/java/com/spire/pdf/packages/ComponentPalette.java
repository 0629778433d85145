package com.spire.pdf.packages;

/**
 * The palette of a JPEG 2000 image (its pclr box): per column (output component) the value of
 * each palette entry, and the bit depth and sign of the column.
 */
public class ComponentPalette {
    private final int[][] entries;
    private final int[] bitDepths;
    private final boolean[] signed;

    public ComponentPalette(int[][] entries, int[] bitDepths, boolean[] signed) {
        this.entries = entries;
        this.bitDepths = bitDepths;
        this.signed = signed;
    }

    /** The value of the column for the palette entry. */
    public int lookup(int column, int entry) {
        return entries[column][entry];
    }

    public int getBitDepth(int column) {
        return bitDepths[column];
    }

    public boolean isSigned(int column) {
        return signed[column];
    }

    /** The number of columns, the components the palette gives. */
    public int getComponentCount() {
        return bitDepths.length;
    }
}
