package com.spire.pdf.packages;

/**
 * A layout field a writer keeps for a font of a document's font table (FieldModel): it is kept
 * under the index of its font, and the font list takes the last field of each font's index.
 */
public class LayoutField {
    private final int index;

    public LayoutField(int index) {
        this.index = index;
    }

    /** The font table index of the font the field was kept for. */
    public int getIndex() {
        return this.index;
    }
}
