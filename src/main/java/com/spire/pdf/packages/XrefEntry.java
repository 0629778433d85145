/*
 * Holds one cross-reference record: an object number, a byte offset and a generation, all fixed at
 * construction.
 */
package com.spire.pdf.packages;

public class XrefEntry {

    public final int objectNumber;

    public final long offset;

    public final int generation;

    /**
     * Arguments map in order to objectNumber, offset and generation.
     */
    public XrefEntry(int offset, long streamOffset, int streamGeneration) {
        this.objectNumber = offset;
        this.offset = streamOffset;
        this.generation = streamGeneration;
    }

    public boolean isFree() {
        // A generation of -1 marks the entry as free.
        return this.generation == -1;
    }

    @Override 
    public String toString() {
        // Prints the object number in hex, then the offset in decimal and again in hex, with
        // separator text from the decode calls.
        return new StringBuilder()
            .append(Permutation.decodeString(""))
            .append(Integer.toHexString(this.objectNumber))
            .append(CollectionUtils.decodeString(""))
            .append(this.offset)
            .append(Permutation.decodeString(""))
            .append(Long.toHexString(this.offset))
            .toString();
    }
}
