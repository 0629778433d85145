/*
 * Lays out and parses a record made of two ints, flags and value, followed by four int fields and
 * a child bitmap. readFrom writes this layout into a buffer and returns the next position. write
 * reads the same six ints back and builds a new child from the positions and lengths they give.
 * Offsets in the record are taken relative to the given offset minus the 8-byte header.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Arrays;

public abstract class TreeNodeBase extends ByteStreamBase {
    private static final int HEADER_SIZE = 8;
    private static final int SCALE_MARKER_SIZE = 32;

    public int flags;
    public int value;
    public BmpImage2 child;

    @Override
    public int readFrom(byte[] buffer, int offset) {
        int startOffset = offset - HEADER_SIZE;

        int pos = offset;
        ByteCodec2.writeInt(buffer, pos, flags);
        pos += 4;

        ByteCodec2.writeInt(buffer, pos, value);
        pos += 4;

        if (child == null) {
            // No child: zero-fill the four offset fields
            Arrays.fill(buffer, pos, pos + 16, (byte) 0);
            pos += 16;
        } else {
            int paletteSize = child.getPaletteLength();
            int extraBytes = child.getExtraBytes();

            // Example: with an offset of 8 the start is 0, so this field is 32; for a 16-byte
            // palette, the next offset field is 48.
            ByteCodec2.writeInt(buffer, pos, SCALE_MARKER_SIZE - startOffset);
            pos += 4;

            // Palette size
            ByteCodec2.writeInt(buffer, pos, paletteSize);
            pos += 4;

            // Offset after the palette
            ByteCodec2.writeInt(buffer, pos, SCALE_MARKER_SIZE + paletteSize - startOffset);
            pos += 4;

            ByteCodec2.writeInt(buffer, pos, extraBytes);
            pos += 4;

            // Write the child
            pos = child.copyBytesInto(buffer, pos);
        }

        return pos;
    }

    @Override
    public int getBodySize() {
        // Fixed 24-byte header plus the child's length
        return SCALE_MARKER_SIZE - HEADER_SIZE + child.getLength();
    }

    @Override
    public void resetPositions(int[] positionMap) {
        // flags is remapped through positionMap, and visit later uses it as the object slot key.
        flags = lookup(positionMap, flags);
    }

    @Override
    public void visit(PdfContentProcessor processor, ContentContext context, int depth)
            throws ImageFormatException {
        // Register the child's image under the flags slot
        CachedPaintHandler image = new CachedPaintHandler(child.image);
        processor.setObjectSlot(flags, image);

        super.visit(processor, context, depth);
    }

    @Override
    public void write(byte[] buffer, int offset, int length)
            throws ImageFormatException, IOException {
        int startOffset = offset - HEADER_SIZE;

        // Read fields
        int pos = offset;
        int scaleX = ByteCodec2.readInt(buffer, pos);
        flags = scaleX;
        pos += 4;

        int scaleY = ByteCodec2.readInt(buffer, pos);
        value = scaleY;
        pos += 4;

        int bitmapPos = ByteCodec2.readInt(buffer, pos);
        pos += 4;

        int bitmapLen = ByteCodec2.readInt(buffer, pos);
        pos += 4;

        int paletteStart = ByteCodec2.readInt(buffer, pos);
        pos += 4;

        int paletteSize = ByteCodec2.readInt(buffer, pos);
        pos += 4;

        // Parse the child
        BmpImage2 bitmap = new BmpImage2();
        child = bitmap;
        // The bitmap and palette positions are shifted by the same start that readFrom uses, so
        // the fields are relative to the offset minus 8.
        bitmap.parseWithHeader(buffer,
            startOffset + bitmapPos, bitmapLen,
            startOffset + paletteStart, paletteSize);
    }
}
