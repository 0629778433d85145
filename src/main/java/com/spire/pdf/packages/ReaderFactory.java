/*
 * Entry creator that wraps each given ImageLayout in a new LayoutReader.
 */
package com.spire.pdf.packages;

public final class ReaderFactory implements EntryCreator {
    
    @Override
    public RegisteredElement create(ImageLayout layout) {
        return new LayoutReader(layout);
    }
}
