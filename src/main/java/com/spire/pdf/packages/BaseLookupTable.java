package com.spire.pdf.packages;

/**
 * A table a lookup operation maps pixel samples through: one table for all the
 * channels or one per channel, each indexed by the sample less the table's offset.
 */
public abstract class BaseLookupTable {
    private final int offset;
    private final int numComponents;

    protected BaseLookupTable(int offset, int numComponents) {
        if (offset < 0) {
            throw new IllegalArgumentException("offset < 0");
        }
        if (numComponents < 1) {
            throw new IllegalArgumentException("numComponents < 1");
        }
        this.offset = offset;
        this.numComponents = numComponents;
    }

    /** The value subtracted from a sample before it indexes the table. */
    public int getOffset() {
        return offset;
    }

    /** The number of tables: 1 when all channels share one. */
    public int getNumComponents() {
        return numComponents;
    }

    public int getChannels() {
        return numComponents;
    }

    /**
     * Maps a pixel's samples through the table into {@code dst} (a new array when
     * null) and returns it.
     */
    public abstract int[] lookupInts(int[] src, int[] dst);

    public int[] lookupPixel(int[] src, int[] dst) {
        return lookupInts(src, dst);
    }
}
