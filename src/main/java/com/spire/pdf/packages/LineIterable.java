package com.spire.pdf.packages;

import java.util.Iterator;

/**
 * The characters of one horizontal span, walked with the given cursor.
 */
public class LineIterable implements Iterable {

    private final HorizontalSpan span;
    private final LineCursor cursor;

    public LineIterable(HorizontalSpan span, LineCursor cursor) {
        this.span = span;
        this.cursor = cursor;
    }

    @Override
    public Iterator iterator() {
        return new SegmentIterator(this.span, this.cursor);
    }
}
