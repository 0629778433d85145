package com.spire.pdf.packages;

/**
 * The complex data of a drawing shape's property of a kind that is not read further: its bytes,
 * as many as the property table gives, kept as they are and written back the same.
 */
public class RawDataSegment extends PdfNodeEncoder {
    private final int length;
    private byte[] data = new byte[0];

    public RawDataSegment(int length) {
        this.length = length;
    }

    @Override
    public void doAccept(PdfDataWriter writer) {
        writer.writeBytes(data);
    }

    @Override
    public void doEncode(InputReader reader) {
        data = reader.readBytes(length);
    }
}
