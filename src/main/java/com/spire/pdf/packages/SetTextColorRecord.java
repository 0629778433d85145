package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_SETTEXTCOLOR (24): the colour text is drawn with from now on,
 * as a COLORREF (red, green, blue and a zero byte).
 */
public final class SetTextColorRecord extends ByteStreamBase {
    public ColorInfo color;

    public SetTextColorRecord() {
    }

    public SetTextColorRecord(ColorInfo color) {
        this.color = color;
    }

    @Override
    public int available() {
        return 24;
    }

    @Override
    public int readFrom(byte[] buffer, int pos) {
        ByteCodec2.writeSegment(buffer, pos, color);
        return pos + 4;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        color = ByteCodec2.readSegment(buffer, offset);
    }

    @Override
    public int getBodySize() {
        return 4;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.setFillKey(color);
        super.visit(processor, context, index);
    }
}
