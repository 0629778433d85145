package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_CREATEPEN (0x26): a pen put in the object table at the index
 * the record gives, for a later select record to make current. Its pen: the style (0 solid,
 * 1 dash, 2 dot, 3 dash-dot, 4 dash-dot-dot, 5 none), the width as a point of which only x
 * counts, and the colour.
 */
public final class ZoneRecord2 extends ByteStreamBase {
    private static final int PS_NULL = 5;

    public int slot;
    public int style;
    public int width;
    public ColorInfo color = ColorInfo.BLACK;

    @Override
    public int available() {
        return 0x26;
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writeInt(buffer, offset, this.slot);
        ByteCodec2.writeInt(buffer, offset + 4, this.style);
        ByteCodec2.writeInt(buffer, offset + 8, this.width);
        ByteCodec2.writeInt(buffer, offset + 12, 0);
        buffer[offset + 16] = (byte) this.color.getRed();
        buffer[offset + 17] = (byte) this.color.getGreen();
        buffer[offset + 18] = (byte) this.color.getBlue();
        buffer[offset + 19] = 0;
        return offset + 20;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        this.slot = ByteCodec2.readInt(buffer, offset);
        this.style = ByteCodec2.readInt(buffer, offset + 4);
        this.width = ByteCodec2.readInt(buffer, offset + 8);
        this.color = new ColorInfo(buffer[offset + 16] & 0xFF, buffer[offset + 17] & 0xFF, buffer[offset + 18] & 0xFF, 255);
    }

    @Override
    public int getBodySize() {
        return 20;
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.setObjectSlot(this.slot, new GradientRef(GradientRef.createOffset(this.style & 0xFF, this.width),
                (this.style & 0xFF) == PS_NULL ? null : this.color));
        super.visit(processor, context, index);
    }

    @Override
    public void resetPositions(int[] positions) {
        this.slot = lookup(positions, this.slot);
    }
}
