/*
 * Serializes an indexed structure into a byte buffer as a 10-byte header followed by three
 * sub-tables, while subclasses supply the items, nodes and table objects. fillBuffer writes a
 * fixed value at offset 0, then stores at offsets 4, 6 and 8 the positions where the header, index
 * and tail tables begin, and returns the total length written.
 */
package com.spire.pdf.packages;

public abstract class AbstractIndexedStructure<T extends IndexHolder> extends TwoPartBase<IndexNode<T>> {
    private NodeListFactory indexTable;
    private ItemFactory headerTable;
    private IndexTable tailTable;
    private int count;

    @Override
    public boolean hasCapacity() {
        return true;
    }

    @Override
    public abstract IndexNode<T> createItem(AnnotationSettings node);

    public abstract IndexTable createTable();

    public AbstractIndexedStructure() {
        super(null);
    }

    @Override
    public int fillBuffer(ByteBuffer3 buffer) {
        // An empty structure writes nothing at all, not even the header, and reports a length of
        // 0.
        if (getCount() == 0) return 0;
        buffer.putInt(0, 65536L);
        buffer.putShort(4, 10);
        // The header table always starts right after the 10-byte header, so the short at offset 4
        // is the constant 10; if it writes 20 bytes, the index table starts at 30 and 30 goes into
        // offset 6.
        int position = 10 + headerTable.fillBuffer(buffer.slice(10));
        buffer.putShort(6, position);
        position += indexTable.fillBuffer(buffer.slice(position));
        // The tail table's start is the index table's start plus the index table's length, for
        // example 30 + 12 = 42 stored at offset 8.
        buffer.putShort(8, position);
        position += tailTable.fillBuffer(buffer.slice(position));
        return position;
    }

    public AbstractIndexedStructure(AnnotationSettings pdfContext, boolean autoUpdate)
    {
        super(pdfContext);
    }

    public abstract IndexedNode createNode(AnnotationSettings pdfContext, boolean autoUpdate);
}
