/*
 * Serializes and parses an image record: a slot, four ints giving offset and size of an optional
 * bitmap header and bits, width, height, a shader, and a counted int array, with the bitmap placed
 * after them. readFrom writes and write reads this layout; stored offsets count from recordStart,
 * 8 bytes before the body. visit publishes the data to the processor's object slot, and
 * resetPositions remaps the slot number.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/** Record that stores an image, built from its shader, values and optional bitmap, into an object slot. */
public final class ImageBlockRecord extends ByteStreamBase
{
    public int slot;
    public ImageData3 shader;
    public BmpImage2 imageData;
    public int width;
    public int height;
    public int[] values;

    public ImageBlockRecord() {}
    
    /**
     * Takes flags as width and level as height; values keeps the pen's array reference, so changes
     * to one show in the other, and no bitmap is set.
     */
    public ImageBlockRecord(final MetafilePen source, final int slot) {
        this.slot = slot;
        this.shader = source.style;
        this.imageData = null;
        this.width = source.flags;
        this.height = source.level;
        this.values = source.values;
    }
    
    @Override
    public int readFrom(final byte[] array, final int offset) {
        final int recordStart = offset - 8;
        int position = offset + 4;
        // The slot goes at offset while position already points 4 bytes on, at the first offset
        // field.
        ByteCodec2.writeInt(array, offset, this.slot);
        int headerOffset;
        int headerSize;
        int bitsOffset;
        int bitsSize;
        if (this.imageData != null) {
            int shaderSize;
            if (this.shader != null) {
                shaderSize = this.shader.getSize();
            }
            else {
                shaderSize = 0;
            }
            final int shaderEnd = shaderSize + 32;
            int length;
            if (this.values != null) {
                length = this.values.length;
            }
            else {
                length = 0;
            }
            // The bitmap header follows 8 header bytes, 28 bytes of fixed ints, the shader, the
            // 4-byte count and the values: a 20-byte shader and 3 values give 20 + 32 + 12 + 8 =
            // 72 from recordStart.
            headerOffset = shaderEnd + length * 4 + 8;
            headerSize = this.imageData.getPaletteLength();
            bitsOffset = headerOffset + headerSize;
            bitsSize = this.imageData.getExtraBytes();
        }
        else {
            final int none = 0;
            bitsSize = none;
            bitsOffset = none;
            headerSize = none;
            // Without a bitmap all four offset and size fields are written as 0.
            headerOffset = none;
        }
        ByteCodec2.writeInt(array, position, headerOffset);
        position += 4;
        ByteCodec2.writeInt(array, position, headerSize);
        position += 4;
        ByteCodec2.writeInt(array, position, bitsOffset);
        position += 4;
        ByteCodec2.writeInt(array, position, bitsSize);
        position += 4;
        ByteCodec2.writeInt(array, position, this.width);
        position += 4;
        ByteCodec2.writeInt(array, position, this.height);
        // The shader starts 4 bytes past the height field and returns the position after its own
        // bytes.
        position = this.shader.write(array, position + 4);
        if (this.values != null) {
            ByteCodec2.writeInt(array, position, this.values.length);
            int valueOffset = position + 4;
            int index = 0;
            while (index < this.values.length) {
                final int[] values = this.values;
                ByteCodec2.writeInt(array, valueOffset, values[index]);
                valueOffset += 4;
                ++index;
            }
            position = valueOffset;
            // The bitmap is written at its stored offset only on the path with values; a null
            // values array writes just a zero count.
            if (headerOffset > 0) {
                position = this.imageData.copyBytesInto(array, recordStart + headerOffset);
            }
        }
        else {
            final int end = position + 4;
            ByteCodec2.writeInt(array, position, 0);
            position = end;
        }
        return position;
    }
    
    @Override
    public int available() {
        return 95;
    }

    @Override
    public void write(final byte[] array, int offset, final int length) throws PdfException9, IOException {
        final int recordStart = offset - 8;
        this.slot = ByteCodec2.readInt(array, offset);
        int position = offset + 4;
        final int headerOffset = ByteCodec2.readInt(array, position);
        position += 4;
        final int headerSize = ByteCodec2.readInt(array, position);
        position += 4;
        final int bitsOffset = ByteCodec2.readInt(array, position);
        position += 4;
        final int bitsSize = ByteCodec2.readInt(array, position);
        position += 4;
        this.width = ByteCodec2.readInt(array, position);
        position += 4;
        this.height = ByteCodec2.readInt(array, position);
        final ImageData3 shader = new ImageData3();
        final int shaderStart = position + 4;
        this.shader = shader;
        final int shaderEnd = shaderStart + this.shader.read(array, shaderStart);
        final int count = ByteCodec2.readInt(array, shaderEnd);
        offset = shaderEnd + 4;
        // A negative count, or one needing more 4-byte ints than the remaining bytes hold, throws
        // before allocation.
        if (count < 0 || count > (array.length - offset) / 4) {
            throw new IOException("Invalid value count: " + count);
        }
        this.values = new int[count];
        int index = 0;
        while (index < count) {
            final int[] values = this.values;
            values[index] = ByteCodec2.readInt(array, offset);
            offset += 4;
            ++index;
        }
        // A zero or negative header offset means no bitmap; otherwise header and bits are both
        // located from recordStart.
        if (headerOffset > 0) {
            (this.imageData = new BmpImage2()).parseWithHeader(array, recordStart + headerOffset, headerSize, recordStart + bitsOffset, bitsSize);
        }
    }
    
    @Override
    public void visit(final PdfContentProcessor pdfContentProcessor, final ContentContext contentContext, final int n) throws PdfException9 {
        final ImagePayload imagePayload = new ImagePayload(this.width, this.height, this.shader, this.values, this.imageData);
        // Stores the payload under this record's slot, then runs the base visit.
        pdfContentProcessor.setObjectSlot(this.slot, imagePayload);
        super.visit(pdfContentProcessor, contentContext, n);
    }
    
    @Override
    public void resetPositions(final int[] array) {
        // Replaces the slot with its entry in the given table through lookup.
        this.slot = lookup(array, this.slot);
    }
    
    @Override
    public int getBodySize() {
        int none = 0;
        int length;
        if (this.values != null) {
            length = this.values.length;
        }
        else {
            length = 0;
        }
        int shaderSize;
        if (this.shader != null) {
            shaderSize = this.shader.getSize();
        }
        else {
            shaderSize = 0;
        }
        // 32 fixed bytes (seven ints plus the count) add 4 per value, the shader size and the
        // bitmap length: 3 values, a 20-byte shader and no bitmap give 64.
        return length * 4 + (shaderSize + 32) + ((this.imageData != null) ? this.imageData.getLength() : none);
    }
}
