package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the codes that a coverage table lists, in their stored order, and gives the table's entry
 * for each.
 */
public class EntryIterator implements Iterator<Element2> {
    private final CoverageTable table;
    private final Iterator<Integer> codes;

    public EntryIterator(CoverageTable table) {
        this.table = table;
        this.codes = table.getOffsetList().iterator();
    }

    @Override
    public boolean hasNext() {
        return this.codes.hasNext();
    }

    @Override
    public Element2 next() {
        if (!this.codes.hasNext()) {
            throw new NoSuchElementException();
        }
        return this.table.createEntry(this.codes.next());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
