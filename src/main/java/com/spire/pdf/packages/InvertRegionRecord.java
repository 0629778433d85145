package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record META_INVERTREGION (0x012A): inverts the colours of a region; its one
 * parameter is the region's 16-bit index into the table of drawing objects. The region is drawn
 * with the raster operation R2_NOT, the sixth of the player's operation table.
 */
public final class InvertRegionRecord extends AbstractProtocolMessage {
    /** The index of the region to invert. */
    public short regionIndex;

    @Override
    public int getBodyLength() {
        return 2;
    }

    @Override
    public int getPosition() {
        return 298;
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writeShort(buffer, offset, this.regionIndex);
        return offset + 2;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        this.regionIndex = ByteCodec2.readShort(buffer, offset);
    }

    @Override
    public void setExtensions(int[] changes) {
        this.regionIndex = decrementIndex(changes, this.regionIndex);
    }

    @Override
    public void process(PdfContentProcessor proc, ContentContext ctx, int depth) throws PdfException9 {
        proc.drawWithOp(PdfContentProcessor.OP_FILL_RULE, proc.getFormObject(this.regionIndex));
        super.process(proc, ctx, depth);
    }
}
