/*
 * Stores an ascending flag, an index array and a count alongside the owner handed to
 * BinaryHeaderReader; the array reference is kept as passed.
 */
package com.spire.pdf.packages;

public class IntArrayEntry extends BinaryHeaderReader {

    private boolean ascending;
    private int[] indices;
    private int count;

    public IntArrayEntry(Owner owner, boolean ascending, int[] indices, int count) {
        super(owner);
        this.ascending = ascending;
        this.indices = indices;
        this.count = count;
    }
}
