package com.spire.pdf.packages;

/**
 * A six-byte entry of a record list of a font table: a four-byte key (a tag) and the two-byte
 * offset of the table it names.
 */
public final class SixByteRecord implements WritableRecord {
    public static final int SIZE = 6;

    public final int key;
    public final int offset;

    public SixByteRecord(AnnotationSettings data, int position) {
        this.key = data.readInt(position);
        this.offset = data.readUShort(position + 4);
    }

    public SixByteRecord(int key, int offset) {
        this.key = key;
        this.offset = offset;
    }

    @Override
    public int writeTo(ByteBuffer3 buffer, int position) {
        buffer.putInt(position, this.key & 0xFFFFFFFFL);
        buffer.putShort(position + 4, this.offset);
        return SIZE;
    }
}
