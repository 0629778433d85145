package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record that fills a region (function 0x0228): two 16-bit indexes into the table
 * of drawing objects, the region first, then the brush it is filled with.
 */
public final class ClipOp extends AbstractProtocolMessage {

    /** The index of the region to fill. */
    public short regionIndex;

    /** The index of the brush to fill it with. */
    public short brushIndex;

    public ClipOp() {
    }

    public ClipOp(int regionIndex, int brushIndex) {
        this.regionIndex = (short) regionIndex;
        this.brushIndex = (short) brushIndex;
    }

    @Override
    public int getBodyLength() {
        return 4;
    }

    @Override
    public int getPosition() {
        return 552;
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writeShort(buffer, offset, this.regionIndex);
        ByteCodec2.writeShort(buffer, offset + 2, this.brushIndex);
        return offset + 4;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        this.regionIndex = ByteCodec2.readShort(buffer, offset);
        this.brushIndex = ByteCodec2.readShort(buffer, offset + 2);
    }

    @Override
    public void setExtensions(int[] changes) {
        this.regionIndex = decrementIndex(changes, this.regionIndex);
        this.brushIndex = decrementIndex(changes, this.brushIndex);
    }

    @Override
    public void process(PdfContentProcessor proc, ContentContext ctx, int depth) throws PdfException9 {
        ShadingRef region = proc.getFormObject(this.regionIndex);
        proc.saveState();
        proc.selectObject(this.brushIndex);
        proc.fillOutline(region);
        proc.restoreState(-1);
        super.process(proc, ctx, depth);
    }
}
