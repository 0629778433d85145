/*
 * Views a long[] as an ArrayMemoryBlock of 8-byte elements.
 */
package com.spire.pdf.packages;

public class LongArrayObject extends ArrayMemoryBlock {

    public LongArrayObject(long[] array, int base, int memory) {
        super(array, base, memory);
    }

    @Override
    public int getElementSize() {
        return 8;
    }

    @Override
    public long byteLength() {
        // The length is the element count times 8; e.g. 3 longs give 24 bytes.
        return getLongs().length * getElementSize();
    }

    public long[] getLongs() {
        return (long[]) getBacking();
    }
}
