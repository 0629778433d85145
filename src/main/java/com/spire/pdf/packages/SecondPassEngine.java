package com.spire.pdf.packages;

/**
 * The builder of the format-2 half of a single substitution subtable (CombinedLayoutEngine):
 * format 2, the coverage offset, the glyph count and the substitute glyphs, with the coverage
 * table after them. It keeps the data of a format-2 subtable it is made from and writes it back
 * as it is; made new, or from a subtable of another format, it holds and writes nothing.
 */
public class SecondPassEngine {
    private static final int FORMAT = 2;

    private AnnotationSettings data;

    public SecondPassEngine() {
    }

    /** The builder of the subtable that the format-2 reader reads; null gives an empty one. */
    public SecondPassEngine(FallbackReader table) {
        if (table != null) {
            this.data = table.source;
        }
    }

    /** The builder of the subtable data, kept only when the subtable is of format 2. */
    public SecondPassEngine(AnnotationSettings data, boolean dataIsCanonical) {
        if (data != null && data.length() >= 2 && data.readUShort(0) == FORMAT) {
            this.data = data;
        }
    }

    /** The number of bytes the subtable is written in. */
    public int measure() {
        return this.data == null ? 0 : this.data.length();
    }

    /** Writes the subtable to the start of the target and returns the number of bytes written. */
    public int layout(ByteBuffer3 target) {
        return this.data == null ? 0 : this.data.copyTo(target);
    }

    /** Lets the subtable's data go, as a builder does once the table it was made from has changed. */
    public void reset() {
        this.data = null;
    }
}
