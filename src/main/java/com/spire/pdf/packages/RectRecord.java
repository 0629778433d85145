/*
 * An abstract record carrying an IntRect stored as four 16-bit edges in eight bytes. write decodes
 * the edges and normalises them, so x and y are the smaller edges and width and height are never
 * negative. readFrom encodes bounds back through ByteCodec2.writeRect and returns the index past
 * those eight bytes.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class RectRecord extends AbstractProtocolMessage {
    public IntRect bounds;

    public RectRecord() {
    }

    public RectRecord(IntRect rect) {
        this.bounds = rect;
    }

    @Override
    public int readFrom(byte[] bytes, int offset) {
        int index = offset;
        
        ByteCodec2.writeRect(bytes, index, this.bounds);
        
        return index + 8;
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws PdfException9, IOException {
        int index = offset;
        
        // The edges are laid out as top at 0, left at 2, bottom at 4 and right at 6.
        int right = ByteCodec2.readShort(bytes, index + 6);
        int bottom = ByteCodec2.readShort(bytes, index + 4);
        int left = ByteCodec2.readShort(bytes, index + 2);
        int top = ByteCodec2.readShort(bytes, index);
        
        // Either edge order works. For example, top 10, left 50, bottom 2, right 20 gives x 20, y
        // 2, width 30, height 8.
        this.bounds = new IntRect(left < right ? left : right,
                        bottom < top ? bottom : top,
                        left < right ? right - left : left - right,
                        bottom < top ? top - bottom : bottom - top);
    }

    @Override
    public int getBodyLength() {
        return 8;
    }

    /** The rectangle in floating-point coordinates. */
    public static RectF2 toRectangle(IntRect rect) {
        return new RectF2(rect);
    }

    /** The rectangle between the edges of a metafile rectangle, in floating-point coordinates. */
    public static RectF2 toRectangle(IntRectangle rect) {
        return RectF2.fromEdges(rect.left, rect.top, rect.right, rect.bottom);
    }

}
