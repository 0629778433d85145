/*
 * Reads four consecutive 32-bit integers from an input source, in order, into the first through
 * fourth fields.
 */
package com.spire.pdf.packages;

public class UInt32Quad {
    public UInt32Value fourthValue;
    public UInt32Value firstValue;
    public UInt32Value thirdValue;
    private UInt32Value secondValue;

    public void readFrom(InputSource streamReader) throws Exception {
        InputReader binaryReader = new InputReader(streamReader);
        // Masking with 4294967295 turns the signed int into its unsigned long value before
        // wrapping; for example, -1 becomes 4294967295. The three reads that follow repeat this
        // step.
        this.firstValue = UInt32Value.ofSwappedBytes(binaryReader.readInt32() & 4294967295L);
        this.secondValue = UInt32Value.ofSwappedBytes(binaryReader.readInt32() & 4294967295L);
        this.thirdValue = UInt32Value.ofSwappedBytes(binaryReader.readInt32() & 4294967295L);
        this.fourthValue = UInt32Value.ofSwappedBytes(binaryReader.readInt32() & 4294967295L);
    }
}
