/*
 * Serializes and replays a record holding a bitmap payload, a compression flag, two short flags, a
 * rectangle and a point. The fixed part takes 18 bytes ahead of the payload. readFrom and write
 * use the same field order, and process draws the payload as a raster image.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class CompressedRecord extends AbstractProtocolMessage {
    public BmpImage2 payload;
    public IntRect header;
    public short flagA;
    public short flagB;
    public Point7 info;
    public boolean compressed;

    @Override
    public int readFrom(byte[] buffer, int offset) {
        // The layout is the flag in 2 bytes, flagA in 2, flagB in 2, the rectangle in 8 and the
        // point in 4, followed by the payload; the offsets advance by exactly these sizes.
        ByteCodec2.putShort(buffer, offset, (short) (this.compressed ? 1 : 0));
        offset += 2;
        ByteCodec2.putShort(buffer, offset, this.flagA);
        offset += 2;
        ByteCodec2.putShort(buffer, offset, this.flagB);
        offset += 2;
        ByteCodec2.putRect(buffer, offset, this.header);
        offset += 8;
        ByteCodec2.putPoint(buffer, offset, this.info);
        offset += 4;
        // The returned value comes from the payload copy, which starts 18 bytes past the original
        // offset.
        return this.payload.copyDataInto(buffer, offset);
    }

    @Override
    public int getPosition() {
        return 3379;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws ImageFormatException, IOException {
        int i;
        // Any nonzero short counts as compressed, and the flag then tells setFromBytes how to read
        // the payload.
        this.compressed = (ByteCodec2.getShort(buffer, offset) != 0);
        i = offset + 2;
        this.flagA = ByteCodec2.getShort(buffer, i);
        i += 2;
        this.flagB = ByteCodec2.getShort(buffer, i);
        i += 2;
        // The arguments take the shorts at i+2, i, i+6 and i+4, so each stored pair is passed in
        // reversed order.
        this.header = new IntRect(ByteCodec2.getShort(buffer, i + 2), ByteCodec2
                .getShort(buffer, i), ByteCodec2
                .getShort(buffer, i + 6), ByteCodec2
                .getShort(buffer, i + 4));
        i += 8;
        // The point likewise takes the short at i+2 before the one at i.
        this.info = new Point7(ByteCodec2.getShort(buffer, i + 2), ByteCodec2
                .getShort(buffer, i));
        i += 4;
        this.payload = new BmpImage2();
        this.payload.setFromBytes(buffer, i, length - i, this.compressed);
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int recordType) throws ImageFormatException {
        // The destination rectangle keeps the header's size but is placed at the info point, and
        // the header itself is passed as the last rectangle argument.
        processor.drawOperator(13369376, RasterImage.fromBuffer(this.payload.image), new IntRect(this.info, this.header.getSize()), this.header);
        super.process(processor, context, recordType);
    }

    @Override
    public int getBodyLength() {
        // 18 is the sum of the fixed fields: 2+2+2+8+4.
        return 18 + this.payload.getLength();
    }
}
