package com.spire.pdf.packages;

/**
 * An entry of a colour profile's tag table: the tag's signature, where its data lies in the
 * profile, the known tag it is (null when unknown), and the data once read.
 */
public class SegmentEntry {
    public final int signature;
    public final int offset;
    public final int length;
    private byte[] data;

    public SegmentEntry(int signature, int offset, int length, Segment5 segment) {
        this.signature = signature;
        this.offset = offset;
        this.length = length;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
