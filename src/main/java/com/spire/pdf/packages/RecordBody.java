package com.spire.pdf.packages;

/**
 * A length-prefixed property block of a style record: a 16-bit count of bytes, the bytes, and a
 * padding byte that brings an odd-sized block to an even size.
 */
public class RecordBody extends PdfNodeEncoder {
    private byte[] data = new byte[0];

    @Override
    public void doAccept(PdfDataWriter writer) {
        writer.writeShort(this.data.length);
        writer.writeBytes(this.data);
        if (this.data.length % 2 != 0) {
            writer.writeBytes(new byte[] { 0 });
        }
    }

    @Override
    public void doEncode(InputReader reader) {
        int count = reader.readUnsignedShort();
        this.data = reader.readBytes(count);
        if (count % 2 != 0) {
            reader.skipBytes(1);
        }
    }
}
