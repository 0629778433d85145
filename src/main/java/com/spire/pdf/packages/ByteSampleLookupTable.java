package com.spire.pdf.packages;

/**
 * The byte counterpart of {@link ShortLookupTable}: one table of unsigned byte values for all
 * the channels, or one per channel, indexed by the sample less the offset.
 */
public class ByteSampleLookupTable extends BaseLookupTable {
    private final byte[][] table;

    public ByteSampleLookupTable(int offset, byte[] table) {
        super(offset, 1);
        this.table = new byte[][] {table};
    }

    public ByteSampleLookupTable(int offset, byte[][] table) {
        super(offset, table.length);
        this.table = table.clone();
    }

    public final byte[][] getTable() {
        return this.table;
    }

    @Override
    public int[] lookupInts(int[] src, int[] dst) {
        if (dst == null) {
            dst = new int[src.length];
        }
        int offset = this.getOffset();
        if (this.getChannels() == 1) {
            for (int i = 0; i < src.length; i++) {
                dst[i] = this.table[0][src[i] - offset] & 0xFF;
            }
        } else {
            for (int i = 0; i < this.getChannels(); i++) {
                dst[i] = this.table[i][src[i] - offset] & 0xFF;
            }
        }
        return dst;
    }
}
