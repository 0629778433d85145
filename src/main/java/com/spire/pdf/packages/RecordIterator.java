/*
 * Iterates a LookupTable's positions from its base offset through its length, inclusive, yielding
 * one Element2 per position; removal is not supported.
 */
package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class RecordIterator implements Iterator<Element2> {
    public final LookupTable<?> source;
    private int index;

    public RecordIterator(LookupTable<?> source) {
        this.source = source;
        this.index = source.getBaseOffset();
    }

    @Override
    public boolean hasNext() {
        // Inclusive bound: base offset 1 and length 3 yield positions 1, 2 and 3.
        return this.index <= this.source.getLength();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException(ValueKeyDecoder.decodeString(""));
    }

    @Override
    public Element2 next() {
        if (!hasNext())
            throw new NoSuchElementException(ImageCodec.decodeString(""));
        // End and start index come from the source as a whole, while delta and value are read for
        // the current position.
        Element2 imageDecoder = new Element2(this.index,
                this.source.getEndIndex(), this.source.getDelta(this.index), this.source.getValue(this.index),
                this.source.getStartIndex());
        this.index++;
        return imageDecoder;
    }
}
