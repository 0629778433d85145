package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_SCALEWINDOWEXTEX (32): scales the window extent by two ratios, x first
 * (numerator, then denominator), then y; played as the metafile record of the same name is.
 */
public final class ZoneRecord extends ByteStreamBase {
    public int xNum;
    public int xDenom;
    public int yNum;
    public int yDenom;

    @Override
    public int available() {
        return 32;
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writeInt(buffer, offset, this.xNum);
        ByteCodec2.writeInt(buffer, offset + 4, this.xDenom);
        ByteCodec2.writeInt(buffer, offset + 8, this.yNum);
        ByteCodec2.writeInt(buffer, offset + 12, this.yDenom);
        return offset + 16;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        this.xNum = ByteCodec2.readInt(buffer, offset);
        this.xDenom = ByteCodec2.readInt(buffer, offset + 4);
        this.yNum = ByteCodec2.readInt(buffer, offset + 8);
        this.yDenom = ByteCodec2.readInt(buffer, offset + 12);
    }

    @Override
    public int getBodySize() {
        return 16;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.transformRectArea(this.xNum, this.xDenom, this.yNum, this.yDenom);
        super.visit(processor, context, index);
    }
}
