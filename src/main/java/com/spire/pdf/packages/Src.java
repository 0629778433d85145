package com.spire.pdf.packages;

/**
 * A four-byte entry of a list of a font table, kept as it was read and written back unchanged.
 * In a list of substitution records it is a sequence index ({@code flag}, the high 16 bits)
 * and a lookup index ({@code index}, the low 16 bits).
 */
public final class Src implements WritableRecord {
    public static final int SIZE = 4;

    public final int value;
    public final int flag;
    public final int index;

    public Src(AnnotationSettings settings, int offset) {
        this.value = settings.readInt(offset);
        this.flag = (this.value >>> 16) & 0xFFFF;
        this.index = this.value & 0xFFFF;
    }

    @Override
    public int writeTo(ByteBuffer3 buffer, int offset) {
        buffer.putInt(offset, this.value & 0xFFFFFFFFL);
        return SIZE;
    }
}
