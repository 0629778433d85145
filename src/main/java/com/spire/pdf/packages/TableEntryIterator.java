package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Lists the character codes that a segmented cmap subtable maps: the codes of each group, from
 * the group's first code to its last, group after group.
 */
public class TableEntryIterator implements Iterator<Integer> {
    private final XrefTable table;
    private final int groupCount;
    private int group;
    private long next;
    private long last;

    public TableEntryIterator(XrefTable table) {
        this.table = table;
        this.groupCount = XrefTable.entryCountOf(table);
        this.group = -1;
        this.next = 0;
        this.last = -1;
    }

    @Override
    public boolean hasNext() {
        while (this.next > this.last) {
            this.group++;
            if (this.group >= this.groupCount) {
                return false;
            }
            this.next = XrefTable.offsetAt(this.table, this.group) & 0xFFFFFFFFL;
            this.last = XrefTable.lengthAt(this.table, this.group) & 0xFFFFFFFFL;
        }
        return true;
    }

    @Override
    public Integer next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return Integer.valueOf((int) this.next++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
