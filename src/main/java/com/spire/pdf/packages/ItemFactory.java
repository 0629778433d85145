/*
 * Sparse table factory that reports zero entries and has no setup step; subtables and empty
 * entries are SparseEntry objects, and records are CategoryList objects read from the table.
 */
package com.spire.pdf.packages;

public class ItemFactory extends SparseEntryTable<CategoryList, ParsedTableMap> {
    @Override
    public NodeVisitor<ParsedTableMap> createSubtable(AnnotationSettings table, int index, boolean embedded) {
        // The index argument is ignored; 0 is passed in its place.
        return new SparseEntry(table, 0, embedded);
    }

    @Override
    public void init() {
    }

    @Override
    public int count() {
        return 0;
    }

    @Override
    public NodeVisitor<ParsedTableMap> createEmptyEntry() {
        return new SparseEntry();
    }

    @Override
    public CategoryList createRecord(AnnotationSettings table, int index, boolean embedded) {
        return new CategoryList(table, embedded);
    }
}
