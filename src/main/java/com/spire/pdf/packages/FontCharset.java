package com.spire.pdf.packages;

/**
 * A font's glyph widths by character code, written to its font dictionary: a plain array
 * from the first code (IntVector, the Widths entry) or code ranges with a default width
 * (RangeMap, the W entry). Each subclass implements one name of each pair below; the other
 * name hands on to it.
 */
public abstract class FontCharset implements Cloneable {

    public abstract int size();

    public abstract FontCharset copy();

    /** The width at the given position. */
    public int get(int index) {
        return valueAt(index);
    }

    public int valueAt(int index) {
        return get(index);
    }

    /** The widths as the PDF array the font dictionary holds. */
    public PdfArray2 build() {
        return asBuffer();
    }

    public PdfArray2 asBuffer() {
        return build();
    }

    public PdfArray2 toPdfArray() {
        return build();
    }
}
