/*
 * A protocol message with the fixed position code 763. Its body is either a raw byte array or a
 * NameRecord2 in compact form, and raw data, when set, takes precedence over the record. Parsing
 * replaces the record, and processing registers a stream slot for that record before the base
 * processing runs.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class ContentStreamObject2 extends AbstractProtocolMessage {
    public byte[] data;
    public NameRecord2 stream;

    public ContentStreamObject2(NameRecord2 stream) {
        this.stream = stream;
    }

    @Override // com.spire.pdf.packages.AbstractProtocolMessage
    public int getPosition() {
        return 763;
    }

    @Override // com.spire.pdf.packages.AbstractProtocolMessage
    public int getBodyLength() {
        // This and readFrom must choose the same source, so the reported length matches the bytes
        // actually written.
        return this.data != null ? this.data.length : this.stream.getCompactSize();
    }

    @Override // com.spire.pdf.packages.AbstractProtocolMessage
    public int readFrom(byte[] target, int offset) {
        if (this.data != null) {
            System.arraycopy(this.data, 0, target, offset, this.data.length);
            // Returns the offset just past the copied bytes: 4 bytes copied at offset 10 give 14.
            return this.data.length + offset;
        }
        return this.stream.writeCompact(target, offset);
    }

    @Override // com.spire.pdf.packages.AbstractProtocolMessage
    public void write(byte[] source, int offset, int length) throws PdfException9, IOException {
        this.stream = new NameRecord2();
        this.stream.readCompact(source, offset);
    }

    @Override // com.spire.pdf.packages.AbstractProtocolMessage
    public void process(PdfContentProcessor processor, ContentContext context, int depth) throws PdfException9 {
        processor.addObjectSlot(new StreamObjectSlot(processor, this.stream));
        super.process(processor, context, depth);
    }

    public ContentStreamObject2() {
    }
}
