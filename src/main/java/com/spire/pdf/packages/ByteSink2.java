package com.spire.pdf.packages;

/**
 * Interface defining methods to write binary data or numeric values to a byte-oriented output target.
 */
public interface ByteSink2
{

    /**
     * Writes a slice of a byte array.
     *
     * @param src the byte array containing the slice to write
     * @param srcOffset   the starting offset within {@code src}
     * @param srcLength   the number of bytes to take from {@code src}
     */
    void writeRange(byte[] src, int srcOffset, int srcLength);

    /**
     * Writes the contents of a byte array.
     *
     * @param data the byte array to write
     */
    void writeAll(byte[] data);

    /**
     * Writes a long value.
     *
     * @param value the value to write
     */
    void writeLong(long value);

    /**
     * Writes a block of bytes.
     *
     * @param value the bytes to write
     */
    void writeBlock(byte[] value);
}
