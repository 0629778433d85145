package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record META_ROUNDRECT (0x061C): a box with rounded corners, outlined with the
 * selected pen and filled with the selected brush. Before the box it gives the height and the
 * width of the ellipse that rounds the corners.
 */
public final class RoundRectRecord extends RectRecord {
    public int cornerHeight;
    public int cornerWidth;

    @Override
    public int getPosition() {
        return 1564;
    }

    @Override
    public int getBodyLength() {
        return 12;
    }

    @Override
    public int readFrom(byte[] bytes, int offset) {
        ByteCodec2.writeShort(bytes, offset, (short) this.cornerHeight);
        ByteCodec2.writeShort(bytes, offset + 2, (short) this.cornerWidth);
        return super.readFrom(bytes, offset + 4);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws PdfException9, IOException {
        this.cornerHeight = ByteCodec2.readShort(bytes, offset);
        this.cornerWidth = ByteCodec2.readShort(bytes, offset + 2);
        super.write(bytes, offset + 4, length);
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        MutableBounds shape = new MutableBounds(this.bounds.x, this.bounds.y, this.bounds.width,
                this.bounds.height, this.cornerWidth, this.cornerHeight);
        processor.fillOutline(shape);
        processor.strokeOrFillShape(shape);
        super.process(processor, context, index);
    }
}
