/*
 * Wraps an iterator of page source options, creating each reader only when next asks the current
 * options for one.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Iterator;

public class ReaderIterator implements Iterator<ImagePageSourceBase>
{
    private Iterator<PageSourceOptions> sourceIterator;
    
    public ReaderIterator(final Iterator<PageSourceOptions> sourceIterator) {
        this.sourceIterator = sourceIterator;
    }
    
    @Override
    public boolean hasNext() {
        return this.sourceIterator.hasNext();
    }
    
    @Override
    public void remove() {
        throw new UnsupportedOperationException(Messages7.getMessage(GeometryHolder.decodeString("")));
    }
    
    @Override
    public ImagePageSourceBase next() {
        ImagePageSourceBase imagePageSourceBase = null;
        try {
            // A failed creation is printed and returned as null instead of thrown, so callers must
            // check each element.
            imagePageSourceBase = this.sourceIterator.next().createReaderInstance();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        return imagePageSourceBase;
    }
}
