/*
 * Walks the sections of range by index, not those of sections. hasNext itself moves the position
 * forward from -1, so each next must follow exactly one hasNext. Two hasNext calls skip a section,
 * and next before any hasNext throws IndexOutOfBoundsException. reset starts the walk again, and
 * removal is unsupported.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfSectionCollection;

import java.util.Iterator;

public final class SectionIterator implements Iterator {
    public final PdfSectionCollection sections;
    private int position;
    private PdfSectionCollection range;

    public SectionIterator(PdfSectionCollection sections) {
        this.sections = sections;
    }

    public SectionIterator(PdfSectionCollection sections, PdfSectionCollection range) {
        this.sections = sections;
        if (range == null) {
            throw new NullPointerException(NamedItem.decodeString(""));
        }
        this.range = range;
        this.position = -1;
    }

    private void checkIndex() {
        if (this.position < 0 || this.position >= this.range.getSectionCount()) {
            throw new IndexOutOfBoundsException();
        }
    }

    public void reset() {
        this.position = -1;
    }

    @Override
    public boolean hasNext() {
        this.position++;
        return this.position < this.range.getSectionCount();
    }

    @Override
    public Object next() {
        // An out-of-range position throws IndexOutOfBoundsException rather than
        // NoSuchElementException.
        checkIndex();
        return this.range.get(this.position);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
