package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;
import com.spire.pdf.PdfPageTemplateElement;
import com.spire.pdf.PdfStampCollection;

import java.util.NoSuchElementException;

/**
 * Walks the stamps of a stamp collection in order, and can go back to before the first one.
 */
public class StampIterator implements IEnumerator<PdfPageTemplateElement> {
    private final PdfStampCollection stamps;
    private int index = -1;

    /** @param owner the collection that hands the iterator out; @param stamps the stamps walked */
    public StampIterator(PdfStampCollection owner, PdfStampCollection stamps) {
        this.stamps = stamps;
    }

    @Override
    public boolean hasNext() {
        return index + 1 < stamps.getCount();
    }

    @Override
    public PdfPageTemplateElement next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return stamps.get(++index);
    }

    @Override
    public void reset() {
        index = -1;
    }
}
