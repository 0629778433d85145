/*
 * Cursor over a PdfGridHeaderCollection that yields headers by index from first to last. The
 * two-argument constructor and reset place the cursor at -1, before the first header.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;
import com.spire.pdf.grid.PdfGridHeaderCollection;

public final class GridHeaderEnumerator implements IEnumerator {
    private PdfGridHeaderCollection headers;
    private int index;
    public final PdfGridHeaderCollection source;

    public GridHeaderEnumerator(final PdfGridHeaderCollection source) {
        super();
        this.source = source;
    }

    public GridHeaderEnumerator(final PdfGridHeaderCollection source, final PdfGridHeaderCollection headers) {
        super();
        this.source = source;

        if (headers == null) {
            throw new NullPointerException(StringTable.decodeString(""));
        }

        this.headers = headers;
        this.index = -1;
    }

    private void checkIndex() {
        // Rejects next before the first hasNext (index -1) and after the last header.
        if (this.index < 0 || this.index >= this.headers.getCount()) {
            throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public boolean hasNext() {
        // Advances the cursor before comparing, so every call moves one step and it must be called
        // exactly once per next. With two headers the calls see 0 and 1 as true, then 2 as false.
        return (++this.index < this.headers.getCount());
    }

    @Override
    public Object next() {
        this.checkIndex();

        return this.headers.get(this.index);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void reset() {
        this.index = -1;
    }
}
