/*
 * Abstract record holding two 16-bit header fields and an image payload. readFrom serializes
 * flags, count and then the payload bytes into a buffer, and write parses them back in the same
 * order. process registers the payload image as a paint handler before handing off to the
 * superclass. getBodyLength counts the 4 header bytes plus the payload's data size.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class BinaryRecordBase extends AbstractProtocolMessage {
    public short count;
    public short flags;
    public BmpImage2 payload;

    public BinaryRecordBase() {
    }

    public BinaryRecordBase(ParseContext3 rb) {
        this.flags = rb.flags;
        this.count = rb.count;
        this.payload = rb.payload;
    }

    @Override // com.spire.pdf.packages.AbstractProtocolMessage
    public int readFrom(byte[] buf, int offset) {
        int offset2 = offset + 2;
        ByteCodec2.writeShort(buf, offset, this.flags);
        ByteCodec2.writeShort(buf, offset2, this.count);
        // Payload bytes begin 4 bytes after offset, and the value returned is whatever
        // copyDataInto returns.
        return this.payload.copyDataInto(buf, offset2 + 2);
    }

    @Override // com.spire.pdf.packages.AbstractProtocolMessage
    public void write(byte[] rawData, int startOffset, int dataLength) throws PdfException9, IOException {
        int startOffset2 = startOffset + 2;
        this.flags = ByteCodec2.readShort(rawData, startOffset);
        this.count = ByteCodec2.readShort(rawData, startOffset2);
        BmpImage2 bmpImage2 = new BmpImage2();
        int startOffset3 = startOffset2 + 2;
        this.payload = bmpImage2;
        // The payload length is dataLength minus the absolute payload start. For example,
        // startOffset 0 and dataLength 20 gives a 16-byte payload read from position 4.
        this.payload.setFromBytes(rawData, startOffset3, dataLength - startOffset3, false);
    }

    @Override // com.spire.pdf.packages.AbstractProtocolMessage
    public void process(PdfContentProcessor context, ContentContext scope, int index) throws PdfException9 {
        context.addObjectSlot(new CachedPaintHandler(this.payload.image));
        super.process(context, scope, index);
    }

    @Override // com.spire.pdf.packages.AbstractProtocolMessage
    public int getBodyLength() {
        return this.payload.getDataSize() + 4;
    }
}
