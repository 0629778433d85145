/*
 * Record that holds a ShadingRef target, an index, and a rectangle taken from the target's
 * transform. readFrom lays out the 16-byte rectangle, the target's byte size, the index and then
 * the target's own bytes. write reads that layout back and builds a new target. visit draws the
 * target's outline for the selected index between saving and restoring state, then runs the base
 * visit.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class ReferenceEntry extends ByteStreamBase {
    public ShadingRef target;
    public int index;
    public IntRect generation;

    public ReferenceEntry() {
    }

    public ReferenceEntry(ShadingRef src, int source) {
        this.target = src;
        this.index = source;
        this.generation = src.getTransform();
    }

    @Override
    public int readFrom(byte[] output, int offset) {
        // The two 4-byte ints come after the 16-byte rectangle, so the target region starts at
        // offset + 24, which matches the + 24 in getBodySize.
        int adjustedOffset = offset + 16;
        ByteCodec2.writeRect(output, offset, this.generation);
        ByteCodec2.writeInt(output, adjustedOffset, this.target.getByteSize());
        adjustedOffset += 4;
        ByteCodec2.writeInt(output, adjustedOffset, this.index);
        adjustedOffset += 4;
        return this.target.writeRegion(output, adjustedOffset);
    }

    @Override
    public int available() {
        return 71;
    }

    @Override
    public void write(byte[] input, int offset, int length) throws PdfException9, IOException {
        this.generation = ByteCodec2.readRect(input, offset);
        offset += 16;
        // The stored size field is skipped; the target's length is found by readRegion instead.
        offset += 4;
        this.index = ByteCodec2.readInt(input, offset);
        offset += 4;
        ShadingRef body = new ShadingRef();
        this.target = body;
        int part = body.readRegion(input, offset);
        offset += part;
    }

    @Override
    public void visit(PdfContentProcessor visitor, ContentContext context, int directive) throws PdfException9 {
        visitor.saveState();
        visitor.selectObject(this.index);
        visitor.fillOutline(this.target);
        visitor.restoreState(-1);
        super.visit(visitor, context, directive);
    }

    @Override
    public void resetPositions(int[] newPositions) {
        // Replaces the index with its mapped value from the new position table, using the
        // inherited lookup.
        this.index = lookup(newPositions, this.index);
    }

    @Override
    public int getBodySize() {
        return this.target.getByteSize() + 24;
    }
}
