/*
 * A record pairing an int offset with an ImageData3 child: it serializes as four offset bytes
 * followed by the child, and when visited stores the child's object in the processor slot that
 * offset selects.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class OffsetRecord extends ByteStreamBase {

    public OffsetRecord() {
	}

	public OffsetRecord(ImageData3 dictionary, int tag) {
        this.offset = tag;
        this.child = dictionary;
	}

	@Override
	public final int readFrom(byte[] data, int start) {
        // Serializes into data: offset fills bytes start to start+3, the child follows, and the
        // child's writeTo result is returned.
        ByteCodec2.writeInt(data, start, this.offset);
        return this.child.writeTo(data, start + 4);
	}

	@Override
	public final int available() {
        return 39;
	}

	@Override
	public final void write(final byte[] data, int start, int length) throws IOException, PdfException9
	{
        // Offset must be read first, because the child begins four bytes later and is parsed into
        // a fresh ImageData3.
        this.offset = ByteCodec2.readInt(data, start);
        ImageData3 dict = new ImageData3();
        start += 4;
        this.child = dict;
        start += this.child.readFrom(data, start);
    }

	@Override
    public final void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.setObjectSlot(offset, child.toObject());
        super.visit(processor, context, index);
	}

	@Override
	public final void resetPositions(int[] posmap) {
        offset = lookup(posmap, offset);
	}

	@Override
	public final int getBodySize() {
        return 4 + child.getSize();
    }

	public int offset;

	public ImageData3 child;
}
