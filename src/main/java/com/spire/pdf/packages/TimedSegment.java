/*
 * Tracks one length-prefixed record read from a BinaryTableReader: reset reads a length and a
 * 16-bit code and records an end offset from the source's getLength value, and the other methods
 * report on that offset or jump to it. Before reset all values are zero.
 */
package com.spire.pdf.packages;

@Experimental
public class TimedSegment {
    public static final int HEADER_SIZE = 6;
    private int count;
    private int length;
    private long deadline;
    private BinaryTableReader source;

    public TimedSegment(BinaryTableReader source) {
        super();
        this.source = source;
    }

    /**
     * Distance from the current getLength value to the end offset, narrowed to int.
     */
    public int remainingTime() {
        return ((int)(this.deadline - this.source.getSource().getLength()));
    }

    public void reset() {
        long start = this.source.getSource().getLength();
        // The stored length is twice the value read: 10 gives 20 and an end offset 20 past the
        // start, and getBodyLength then gives 14, which is the length less HEADER_SIZE.
        this.length = this.source.readInt() * 2;
        this.count = (this.source.readUnsignedShort()) & 65535;
        this.deadline = ((long)this.length) + start;
    }

    public void applyDeadline() {
        this.source.getSource().setPosition(this.deadline);
    }

    public int getLength() {
        return this.length;
    }

    public int getBodyLength() {
        return this.length - 6;
    }

    public int getCount() {
        return this.count;
    }

    /** The record's function code: the 16-bit value read after its length. */
    public int getOpCode() {
        return this.count;
    }

    /** The record's function code, as extractors test it. */
    public int getFlags() {
        return getOpCode();
    }
}
