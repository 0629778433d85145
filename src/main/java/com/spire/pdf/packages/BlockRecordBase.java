package com.spire.pdf.packages;

/**
 * A list of 16-bit values in a font table, as the block records read it: a count, then the
 * values one after another.
 */
public class BlockRecordBase extends LazyIndexedList<IntValueOp> {

    public BlockRecordBase(LazyIndexedList<IntValueOp> other) {
        super(other);
    }

    public BlockRecordBase(AnnotationSettings settings) {
        super(settings);
    }

    public BlockRecordBase(AnnotationSettings settings, int offset) {
        super(settings, offset);
    }

    public BlockRecordBase(AnnotationSettings settings, int offset, int position, int base) {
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
}
