/*
 * Lazily indexed list of PointRecord items laid out six bytes apart, each built by createItem from
 * the source and its start offset.
 */
package com.spire.pdf.packages;

public final class ItemCollection5 extends LazyIndexedList<PointRecord> {
    public ItemCollection5(AnnotationSettings visitor) {
        super(visitor);
    }

    public ItemCollection5(ByteBuffer3 buffer) {
        super(buffer);
    }

    /**
     * Six bytes per item after a two-byte lead, so index 3 gives 3 * 6 + 2 = 20.
     */
    public static int computeOffset2(int index) {
        return (index * 6) + 2;
    }

    @Override
    public int stride() {
        return 6;
    }

    @Override
    public PointRecord createItem(AnnotationSettings pen, int start) {
        return new PointRecord(pen, start);
    }
}
