package com.spire.pdf.packages;

/**
 * A resource record of a DNS message (RFC 1035, 4.1.3): the owner name, the type and class of
 * the record, its time to live and its data. The records of the types a resolver reads (an IPv4
 * or IPv6 address, an alias, a pointer) are read into their own kinds; of the rest only the type
 * and class are kept.
 */
public class ResourceRecord {
    private final int recordType;
    private final int recordClass;

    public ResourceRecord(int recordType, int recordClass) {
        this.recordType = recordType;
        this.recordClass = recordClass;
    }

    /** Reads the record that starts at the position of the message, and moves the position past it. */
    public static ResourceRecord read(EncodedBuffer message, int[] position) {
        message.readString(position); // the owner name
        int type = message.readShort(position);
        int recordClass = message.readShort(position);
        message.readInt(position); // the time to live
        int length = message.readShort(position);
        int start = position[0];
        ResourceRecord record;
        switch (type) {
            case 1:
            case 28:
                byte[] address = new byte[length];
                for (int i = 0; i < length; i++) {
                    address[i] = message.buffer[start + i];
                }
                record = new AddressRecord(type, recordClass, address);
                break;
            case 5:
                record = new AliasRecord(type, recordClass, message.readString(new int[] {start}));
                break;
            case 12:
                record = new PointerRecord(type, recordClass, message.readString(new int[] {start}));
                break;
            default:
                record = new ResourceRecord(type, recordClass);
                break;
        }
        position[0] = start + length;
        return record;
    }

    public int getRecordType() {
        return recordType;
    }

    public int getRecordClass() {
        return recordClass;
    }
}
