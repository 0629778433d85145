package com.spire.pdf.packages;

/**
 * The header of one JBIG2 segment (7.2 of the standard), as Owner reads it: the segment number,
 * the header flags (the segment type in the low six bits, the size of the page association field
 * in bit 6), the count of segments it refers to with their retention flags, the numbers of those
 * segments, the page it belongs to and the length of its data.
 */
public class InstructionRecord {

    private int segmentNumber;
    private int headerFlags;
    private int referredSegmentCount;
    private short[] retentionFlags;
    private int[] referredSegments = new int[0];
    private int pageAssociation;
    private int dataLength;

    public int getSegmentNumber() {
        return segmentNumber;
    }

    public void setSegmentNumber(int segmentNumber) {
        this.segmentNumber = segmentNumber;
    }

    /** Sets the header flags byte. */
    public void setHeaderFlags(int flags) {
        this.headerFlags = flags & 0xFF;
    }

    /** The segment type: the low six bits of the header flags. */
    public int getOpcode() {
        return headerFlags & 0x3F;
    }

    /** The segment type, as getOpcode. */
    public int getSegmentType() {
        return getOpcode();
    }

    /** Whether the page association field takes four bytes (bit 6 of the flags) rather than one. */
    public boolean isIndexed() {
        return (headerFlags & 0x40) != 0;
    }

    /** Sets the count of segments the segment refers to. */
    public void setPayloadType(int referredSegmentCount) {
        this.referredSegmentCount = referredSegmentCount;
    }

    public int getReferredSegmentCount() {
        return referredSegmentCount;
    }

    /** The count of segments the segment refers to, as getReferredSegmentCount. */
    public int getOperandCount() {
        return referredSegmentCount;
    }

    /** Sets the retention flags that follow the count. */
    public void setPayloadBytes(short[] retentionFlags) {
        this.retentionFlags = retentionFlags;
    }

    /** Sets the numbers of the segments the segment refers to. */
    public void setOperands(int[] referredSegments) {
        this.referredSegments = referredSegments;
    }

    public int[] getReferredSegments() {
        return referredSegments;
    }

    /** The numbers of the segments the segment refers to, as getReferredSegments. */
    public int[] getOperands() {
        return referredSegments;
    }

    public int getPageAssociation() {
        return pageAssociation;
    }

    public void setPageAssociation(int pageAssociation) {
        this.pageAssociation = pageAssociation;
    }

    /** Sets the length of the segment's data. */
    public void setTrailerValue(int dataLength) {
        this.dataLength = dataLength;
    }

    /** The length of the segment's data. */
    public int getTrailerValue() {
        return dataLength;
    }
}
