/*
 * Walks the table one character code at a time and keeps the codes whose computeValueAt result is
 * not 0. hasNext does the search and parks the found code in nextCode; next hands it out and
 * clears it, so repeated hasNext calls skip nothing.
 */
package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Lists the character codes that a segmented cmap subtable maps: the codes of each segment, from
 * its start code to its end code, that give a glyph index other than 0.
 */
public class OffsetIterator implements Iterator<Integer> {
    private final IndexedOffsetTable table;
    private int segment;
    private int code;
    /**
     * -1 means no found code is waiting.
     */
    private int nextCode = -1;

    public OffsetIterator(IndexedOffsetTable table) {
        this.table = table;
        this.segment = 0;
        this.code = table.getEntryCount() > 0 ? table.getThird(0) : 0;
    }

    @Override
    public boolean hasNext() {
        while (this.nextCode < 0 && this.segment < this.table.getEntryCount()) {
            int start = this.table.getThird(this.segment);
            int end = this.table.getFourth(this.segment);
            // Past this segment's end, move to the next segment's start code, or let the loop end
            // after the last segment.
            if (this.code > end) {
                this.segment++;
                if (this.segment < this.table.getEntryCount()) {
                    this.code = this.table.getThird(this.segment);
                }
                continue;
            }

            // The code advances before the test, so a code that maps to 0 is passed over.
            int candidate = this.code++;
            if (this.table.computeValueAt(this.segment, start, candidate) != 0) {
                this.nextCode = candidate;
            }
        }

        return this.nextCode >= 0;
    }

    @Override
    public Integer next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        int result = this.nextCode;
        this.nextCode = -1;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
