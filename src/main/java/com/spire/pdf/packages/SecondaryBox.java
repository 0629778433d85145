package com.spire.pdf.packages;

/**
 * The client data record of a shape container (record type 0xF011): its header and the 32-bit
 * value that follows it.
 */
public class SecondaryBox extends PdfNodeEncoder {
    private static final int RECORD_TYPE = 0xF011;
    private static final int DATA_LENGTH = 4;

    /** The record's header. */
    public PackedHeader codec = new PackedHeader();
    private int data;

    /** The header the record is expected to have. */
    public static Box createHeader() {
        Box header = new Box();
        header.setVersion((short) 0);
        header.setInstance((short) 0);
        header.setRecordType(RECORD_TYPE);
        header.setLength(DATA_LENGTH);
        return header;
    }

    @Override
    public void doAccept(PdfDataWriter writer) {
        this.codec.accept(writer);
        writer.writeInt(this.data);
    }

    @Override
    public void doEncode(InputReader reader) {
        this.codec = new PackedHeader();
        this.codec.encode(reader);
        this.data = reader.readInt();
    }
}
