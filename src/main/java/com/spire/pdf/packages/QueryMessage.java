package com.spire.pdf.packages;

/**
 * A DNS query (RFC 1035, 4.1): the 12-byte header, asking for recursion and holding one
 * question, then the question: the name, the query type and the query class.
 */
public class QueryMessage extends EncodedBuffer {
    private static final int HEADER_SIZE = 12;

    private final byte[] headerBytes = new byte[HEADER_SIZE];
    private final MessageHeader header = new MessageHeader(headerBytes);

    public QueryMessage(String name, int type, int queryClass) {
        super(new Byte[HEADER_SIZE + name.length() + 2 + 4], HEADER_SIZE);
        headerBytes[2] = 0x01;
        headerBytes[5] = 1;
        writeDomainName(name);
        writeShort(type);
        writeShort(queryClass);
    }

    /** The header, whose id the sender sets. */
    public MessageHeader getHeader() {
        return header;
    }

    /** The length of the message in bytes. */
    public int getLength() {
        return position;
    }

    /** The bytes of the message: its header, then its question. */
    public Byte[] getBytes() {
        Byte[] bytes = new Byte[position];
        for (int i = 0; i < HEADER_SIZE; i++) {
            bytes[i] = headerBytes[i];
        }
        for (int i = HEADER_SIZE; i < position; i++) {
            bytes[i] = buffer[i];
        }
        return bytes;
    }
}
