package com.spire.pdf.packages;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The enhanced metafile record EMR_EXTTEXTOUTA (0x53): one run of text, whose characters are
 * single bytes, after the bounds (which readers ignore), the graphics mode and the x and y
 * scales. Playing it back draws the run.
 */
public final class AssetRecord extends ByteStreamBase {
    /** The graphics mode in which the scales apply: GM_COMPATIBLE. */
    private static final int GM_COMPATIBLE = 1;

    public IntRect bounds = new IntRect();
    public int graphicsMode = GM_COMPATIBLE;
    public float scaleX;
    public float scaleY;
    public EncodedStringRecord2 text;

    public AssetRecord() {
    }

    @Override
    public int available() {
        return 0x53;
    }

    /** Writes the record's parameters into the buffer and returns where they end. */
    @Override
    public int readFrom(byte[] buffer, int index) {
        final int recordStart = index - 8;
        ByteCodec2.writeRect(buffer, index, this.bounds);
        index += 16;
        ByteCodec2.writeInt(buffer, index, this.graphicsMode);
        index += 4;
        ByteBuffer scales = ByteBuffer.wrap(buffer, index, 8).order(ByteOrder.LITTLE_ENDIAN);
        scales.putFloat(this.scaleX);
        scales.putFloat(this.scaleY);
        index += 8;
        return this.text.writeTo(buffer, index, index - recordStart, false);
    }

    /** Reads the record's parameters from the buffer. */
    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        final int recordStart = offset - 8;
        this.bounds = ByteCodec2.readRect(buffer, offset);
        offset += 16;
        this.graphicsMode = ByteCodec2.readInt(buffer, offset);
        offset += 4;
        ByteBuffer scales = ByteBuffer.wrap(buffer, offset, 8).order(ByteOrder.LITTLE_ENDIAN);
        this.scaleX = scales.getFloat();
        this.scaleY = scales.getFloat();
        offset += 8;
        this.text = new EncodedStringRecord2();
        this.text.readFrom(buffer, offset, recordStart, false);
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.drawText(context, this.text, this.graphicsMode, this.scaleX, this.scaleY);
        super.visit(processor, context, index);
    }

    @Override
    public int getBodySize() {
        return 28 + this.text.computeSize(false, 0);
    }
}
