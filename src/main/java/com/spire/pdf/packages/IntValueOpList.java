package com.spire.pdf.packages;

/**
 * A list of 16-bit values in a font table: a count, then the values one after another.
 */
public final class IntValueOpList extends LazyIndexedList<IntValueOp> {

    /** The list at the start of the data. */
    public IntValueOpList(AnnotationSettings settings) {
        super(settings);
    }

    /** The list at the start of the data; {@code offset} is taken off the count it gives. */
    public IntValueOpList(AnnotationSettings settings, int offset) {
        super(settings, offset);
    }

    /** The list whose count stands at {@code position}. */
    public IntValueOpList(AnnotationSettings settings, int offset, int position) {
        super(settings, offset, position);
    }

    /** The list whose count stands at {@code position} and whose values start at {@code base}. */
    public IntValueOpList(AnnotationSettings settings, int offset, int position, int base) {
        super(settings, offset, position, base);
    }

    @Override
    public IntValueOp createItem(AnnotationSettings source, int position) {
        return new IntValueOp(source, position);
    }

    @Override
    public int stride() {
        return IntValueOp.RESULT_SIZE;
    }

    /** Where the data after the list starts. */
    public int getEndOffset() {
        return endOffset();
    }
}
