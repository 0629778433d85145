package com.spire.pdf.packages;

/**
 * A place in an array that a walk over nested arrays comes back to: the array and the index
 * reached in it.
 */
public class ArrayPosition {
    private final PdfArray2 array;
    private final int index;

    public ArrayPosition(PdfArray2 array, int index) {
        this.array = array;
        this.index = index;
    }

    public PdfArray2 getArray() {
        return array;
    }

    public int getIndex() {
        return index;
    }
}
