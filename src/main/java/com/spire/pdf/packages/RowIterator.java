package com.spire.pdf.packages;

/**
 * One row of a PNG image's samples, kept in an int or a byte array. A row is either unpacked (one
 * element a sample) or packed (for depths below 8 bits, several samples a byte, as the file holds
 * them; at 8 and 16 bits the two are the same).
 */
public class RowIterator {

    /** The layout of the image the row belongs to. */
    public final ImageLayout layout;

    /** Whether the samples are kept in ints, packed ints, or bytes. */
    public final StorageKind kind;

    /** Whether the row was asked for unpacked (so a writer packs it again before writing). */
    public final boolean prediction;

    /** Whether the row holds one element a sample. */
    public final boolean converted;

    /** The samples, when kept in ints. */
    public final int[] ints;

    /** The samples, when kept in bytes. */
    public final byte[] bytes;

    private int rowIndex = -1;

    /** A packed row of ints. */
    public RowIterator(ImageLayout layout) {
        this(layout, StorageKind.INT_ARRAY, false, null, null);
    }

    public RowIterator(ImageLayout layout, StorageKind kind, boolean unpacked, int[] ints, byte[] bytes) {
        this.layout = layout;
        this.kind = kind;
        this.prediction = unpacked;
        this.converted = unpacked || !layout.subByteDepth;
        int size = unpacked ? layout.samplesPerRow : layout.dataRowBytes;
        if (kind == StorageKind.BYTE) {
            this.bytes = bytes != null ? bytes : new byte[size];
            this.ints = null;
        } else {
            this.ints = ints != null ? ints : new int[size];
            this.bytes = null;
        }
    }

    /** Sets the number of the image row this row holds. */
    public void seekTo(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    /** The samples kept in ints. */
    public int[] getScanline() {
        return ints;
    }

    /** This row with one element a sample: itself when it is so already, else an unpacked copy. */
    public RowIterator toConverted() {
        if (converted) {
            return this;
        }
        RowIterator copy = new RowIterator(layout, kind, true, null, null);
        copy.seekTo(rowIndex);
        int bitDepth = layout.bitDepth;
        int mask = (1 << bitDepth) - 1;
        for (int i = 0; i < layout.samplesPerRow; i++) {
            int bit = i * bitDepth;
            int packed = kind == StorageKind.BYTE ? bytes[bit >> 3] & 0xFF : ints[bit >> 3];
            int sample = packed >> (8 - bitDepth - (bit & 7)) & mask;
            if (kind == StorageKind.BYTE) {
                copy.bytes[i] = (byte) sample;
            } else {
                copy.ints[i] = sample;
            }
        }
        return copy;
    }

    /**
     * Packs the unpacked samples of src into dst (which may be src), several a byte where the depth
     * is below 8 bits; scaled samples (stretched to 8 bits) are brought back to the depth first.
     */
    public static void filterByteRow(ImageLayout layout, byte[] src, byte[] dst, boolean scaled) {
        int bitDepth = layout.bitDepth;
        if (bitDepth >= 8) {
            if (src != dst) {
                System.arraycopy(src, 0, dst, 0, layout.samplesPerRow);
            }
            return;
        }
        int shift = 8 - bitDepth;
        int mask = (1 << bitDepth) - 1;
        int packed = 0;
        int out = 0;
        int used = 0;
        for (int i = 0; i < layout.samplesPerRow; i++) {
            int sample = (scaled ? (src[i] & 0xFF) >> shift : src[i]) & mask;
            packed |= sample << (8 - bitDepth - used);
            used += bitDepth;
            if (used == 8) {
                dst[out++] = (byte) packed;
                packed = 0;
                used = 0;
            }
        }
        if (used > 0) {
            dst[out] = (byte) packed;
        }
    }

    /** As {@link #filterByteRow}, for rows kept in ints. */
    public static void filterIntRow(ImageLayout layout, int[] src, int[] dst, boolean scaled) {
        int bitDepth = layout.bitDepth;
        if (bitDepth >= 8) {
            if (src != dst) {
                System.arraycopy(src, 0, dst, 0, layout.samplesPerRow);
            }
            return;
        }
        int shift = 8 - bitDepth;
        int mask = (1 << bitDepth) - 1;
        int packed = 0;
        int out = 0;
        int used = 0;
        for (int i = 0; i < layout.samplesPerRow; i++) {
            int sample = (scaled ? src[i] >> shift : src[i]) & mask;
            packed |= sample << (8 - bitDepth - used);
            used += bitDepth;
            if (used == 8) {
                dst[out++] = packed;
                packed = 0;
                used = 0;
            }
        }
        if (used > 0) {
            dst[out] = packed;
        }
    }
}
