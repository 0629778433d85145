/*
 * Holds a header's fields, filled from an ImageParams or through setters. getPayload writes them
 * as a fixed 17-byte record: a 4-byte constant tag, endTime, startTime, then one byte each for
 * type, length, flags, status and level.
 */
package com.spire.pdf.packages;

/**
 * Header chunk holding size and format fields; serializes to a 17-byte record.
 */
public class PacketHeader extends AbstractChunkEncoder {

    private byte type;
    private int length;
    private byte flags;
    private byte status;
    private long startTime;
    private long endTime;
    private byte level;

    public PacketHeader() {
    }

    public PacketHeader(ImageParams source) {
        this.type = source.getFlags();
        this.length = source.getWidth();
        // The source supplies no flags or status, so both start at 0 until set.
        this.flags = 0;
        this.status = 0;
        this.startTime = source.getOffset();
        this.endTime = source.getLength();
        this.level = source.getStatus();
    }

    public void setLength(int len) {
        this.length = len;
    }

    public void setType(byte t) {
        this.type = t;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getLength() {
        return length;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public byte getStatus() {
        return status;
    }

    public byte getFlags() {
        return flags;
    }

    public byte getLevel() {
        return level;
    }

    public void setFlags(byte f) {
        this.flags = f;
    }

    public byte getType() {
        return type;
    }

    @Override
    public byte[] getPayload() {
        // 17 is three 4-byte fields plus five single bytes.
        byte[] data = new byte[17];
        ByteUtils.writeUnsignedInt(1229472850L, data, 0);
        // Each time takes the 4 bytes up to the next field's offset.
        ByteUtils.writeUnsignedInt(endTime, data, 4);
        ByteUtils.writeUnsignedInt(startTime, data, 8);
        data[12] = type;
        // Only the low 8 bits of length survive the cast, so a length of 300 is written as 44.
        data[13] = (byte) length;
        data[14] = flags;
        data[15] = status;
        data[16] = level;
        return data;
    }
}
