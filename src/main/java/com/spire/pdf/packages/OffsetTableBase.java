package com.spire.pdf.packages;

/**
 * An index subtable of a font's bitmap location table: it locates the images of the glyphs
 * from the first glyph index to the last, both included, in the table bytes it reads.
 */
public abstract class OffsetTableBase {

    protected final AnnotationSettings table;
    private final int firstIndex;
    private final int lastIndex;

    protected OffsetTableBase(AnnotationSettings table, int firstIndex, int lastIndex) {
        this.table = table;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
    }

    /** The offset of the glyph's image, or -1 where the subtable holds none for it. */
    public abstract int getValueOffset(int index);

    /** The number of glyphs the subtable holds. */
    public abstract int getCount();

    /** The length of the glyph's image, or -1 where the subtable holds none for it. */
    public abstract int getLength(int index);

    /** Refuses a glyph index outside the subtable's range; gives its place from the first. */
    protected int checkIndex(int index) {
        if (index < firstIndex || index > lastIndex) {
            throw new IndexOutOfBoundsException("Glyph index " + index + " outside " + firstIndex + ".." + lastIndex);
        }
        return index - firstIndex;
    }
}
