package com.spire.pdf.packages;

/**
 * Reads the components of pixels packed bit after bit, each component in the number of bits
 * its position gives.
 */
public interface PackedComponentDecoder {

    /** Places the reading at the pixel of the given offset within the data. */
    void seek(byte[] data, int dataOffset, int offset, int length);

    /** Starts again, with no bits pending. */
    void reset();

    /** The number of bits each component takes. */
    int[] getBitCounts();

    /** The components of the next pixel; the byte offset is moved past the bytes read. */
    byte[] decode(byte[] data, int[] byteOffset);
}
