package com.spire.pdf.packages;

/**
 * A variable-length operand of a binary record: a count byte and as many bytes after it. An
 * empty operand is the count byte 0 alone. The bytes are kept as read and written back as they
 * are.
 */
public class EmptyListCodec extends PdfNodeEncoder {

    private byte[] items = new byte[0];

    @Override
    public void doAccept(PdfDataWriter writer) {
        BinaryUtils.writeByte(writer, (short) this.items.length);
        writer.writeBytes(this.items);
    }

    @Override
    public void doEncode(InputReader reader) {
        int count = reader.readByte();
        this.items = reader.readBytes(count);
    }
}
