/*
 * Holds a block of text runs and converts it to and from a little-endian byte layout: readFrom
 * serializes the fields into an array and write parses them back in the same order, a 16-byte
 * rectangle, 4-byte flags, two 4-byte floats, a 4-byte child count, then each child in turn.
 * getBodySize measures that same layout, and visit hands the runs, flags and offsets to the
 * processor's text drawing before the base visit. Subclasses choose, through isLongForm, the child
 * encoding that every write, read and size step uses.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class AbstractBlockRecord extends ByteStreamBase
{
    public int flags;
    public float offsetX;
    public float offsetY;
    public EncodedStringRecord2[] children;
    public IntRect bounds;

    @Override
    public int readFrom(byte[] array, int index) {
        // recordStart lies 8 bytes before the body, and each child is given its own distance from
        // that point.
        final int recordStart = index - 8;
        ByteCodec2.writeRect(array, index, this.bounds);
        index += 16;
        ByteCodec2.writeInt(array, index, this.flags);
        index += 4;
        // Both floats share one 8-byte window; putFloat advances the buffer itself, so offsetY
        // lands 4 bytes after offsetX even though index has already moved past both.
        final ByteBuffer buffer = ByteBuffer.wrap(array, index, 8).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putFloat(this.offsetX);
        index += 8;
        buffer.putFloat(this.offsetY);
        ByteCodec2.writeInt(array, index, this.children.length);
        index += 4;
        int done = 0;
        int current = 0;
        while (done < this.children.length) {
            final int nextChild = current + 1;
            // Each child writes itself at index and returns the position after its bytes, which
            // becomes the next child's start.
            index = this.children[current].writeTo(array, index, index - recordStart, this.isLongForm());
            ++done;
            current = nextChild;
        }
        return index;
    }
    
    @Override
    public void write(final byte[] array, int offset, final int length) throws PdfException9, IOException {
        this.bounds = ByteCodec2.readRect(array, offset);
        offset += 16;
        this.flags = ByteCodec2.readInt(array, offset);
        offset += 4;
        final ByteBuffer buffer = ByteBuffer.wrap(array, offset, 8).order(ByteOrder.LITTLE_ENDIAN);
        this.offsetX = buffer.getFloat();
        offset += 8;
        this.offsetY = buffer.getFloat();
        final int count = ByteCodec2.readInt(array, offset);
        offset += 4;
        // Rejects a negative count or one larger than the bytes left, before the array is
        // allocated.
        if (count < 0 || count > array.length - offset) {
            throw new IOException("Invalid child count: " + count);
        }
        this.children = new EncodedStringRecord2[count];
        int position = offset;
        for (int i = 0; i < count; ++i) {
            this.children[i] = new EncodedStringRecord2();
            final EncodedStringRecord2 child = this.children[i];
            final boolean longForm = this.isLongForm();
            final int base = -8;
            // Each child reads at position with a base of -8 and returns the bytes it used, which
            // moves position to the next child.
            position += child.readFrom(array, position, base, longForm);
        }
    }

    public abstract boolean isLongForm();
    
    @Override
    public void visit(final PdfContentProcessor pdfContentProcessor, final ContentContext contentContext, final int n) throws PdfException9 {
        pdfContentProcessor.drawTextRuns(contentContext, this.children, this.flags, this.offsetX, this.offsetY);
        super.visit(pdfContentProcessor, contentContext, n);
    }
    
    @Override
    public int getBodySize() {
        int total = 0;
        if (this.children != null) {
            for (int next = 0, i = 0; i < this.children.length; i = next) {
                final EncodedStringRecord2[] children = this.children;
                final int current = next++;
                total += children[current].computeSize(this.isLongForm(), total);
            }
        }
        // The fixed part is 32 bytes (16 rectangle, 4 flags, 8 floats, 4 count); two children of
        // 10 and 12 bytes give 54, and a null children array gives 32.
        return 32 + total;
    }
}
