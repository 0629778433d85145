package com.spire.pdf.packages;

/**
 * A four-byte entry of a list of a font table, kept as it was read and written back unchanged.
 */
public final class Src implements WritableRecord {
    public static final int SIZE = 4;

    public final int value;

    public Src(AnnotationSettings settings, int offset) {
        this.value = settings.readInt(offset);
    }

    @Override
    public int writeTo(ByteBuffer3 buffer, int offset) {
        buffer.putInt(offset, this.value & 0xFFFFFFFFL);
        return SIZE;
    }
}
