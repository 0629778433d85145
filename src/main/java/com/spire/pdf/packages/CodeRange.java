package com.spire.pdf.packages;

/**
 * A run of character codes, from the first to the last, with a value for each (a CID font's
 * glyph widths), that a width array lists and writes.
 */
public abstract class CodeRange implements Cloneable {
    public abstract int getStart();

    public abstract int getEnd();

    /** The value of a code in the range. */
    public abstract int valueAt(int code);

    /** Writes the range to a /W array. */
    public abstract void writeTo(PdfArray2 array);

    @Override
    public abstract CodeRange clone();
}
