/*
 * Specializes SparseEntryTable: empty entries and subtables are EntryVisitor objects, and records
 * are ItemFactory2 built from the source and flag alone.
 */
package com.spire.pdf.packages;

public class NodeListFactory extends SparseEntryTable<ItemFactory2, EntryValue> {
    public NodeListFactory() {
    }

    /**
     * keySize and p are ignored; the superclass always receives 0 and false.
     */
    public NodeListFactory(AnnotationSettings source, int keySize, boolean p) {
        super(source, 0, false);
    }

    @Override
    public NodeVisitor<EntryValue> createEmptyEntry() {
        return new EntryVisitor();
    }

    @Override
    public ItemFactory2 createRecord(AnnotationSettings source, int keySize, boolean p) {
        return new ItemFactory2(source, p);
    }

    /**
     * Reports 0 regardless of contents, and init does nothing.
     */
    @Override
    public int count() {
        return 0;
    }

    @Override
    public NodeVisitor<EntryValue> createSubtable(AnnotationSettings source, int keySize, boolean p) {
        return new EntryVisitor(source, p);
    }

    @Override
    public void init() {
    }
}
