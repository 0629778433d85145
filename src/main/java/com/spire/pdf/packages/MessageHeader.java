package com.spire.pdf.packages;

/**
 * The 12-byte header of a DNS message, read and written in place in the message's bytes: the
 * message id, the flags (bit 15 set in a response; the low four bits the response code) and the
 * number of questions, all big-endian.
 */
public class MessageHeader {
    private final byte[] bytes;

    public MessageHeader(byte[] bytes) {
        this.bytes = bytes;
    }

    public short getId() {
        return (short) readUInt16(0);
    }

    public void setId(short id) {
        this.bytes[0] = (byte) (id >> 8);
        this.bytes[1] = (byte) id;
    }

    /** Whether the message answers a query (the QR bit). */
    public boolean isResponse() {
        return (readUInt16(2) & 0x8000) != 0;
    }

    public int getResponseCode() {
        return readUInt16(2) & 0x000F;
    }

    public short getQuestionCount() {
        return (short) readUInt16(4);
    }

    private int readUInt16(int offset) {
        return ((this.bytes[offset] & 0xFF) << 8) | (this.bytes[offset + 1] & 0xFF);
    }
}
