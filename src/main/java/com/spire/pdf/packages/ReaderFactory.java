package com.spire.pdf.packages;

public final class ReaderFactory implements EntryCreator {
    
    @Override
    public ContentObject createReader(ImageLayout layout) {
        return new LayoutReader(layout);
    }
}
