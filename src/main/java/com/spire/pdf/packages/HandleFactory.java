package com.spire.pdf.packages;

public final class HandleFactory implements EntryCreator {
    @Override
    public RegisteredElement createEntry(ImageLayout imageLayout) {
        return new LayoutEntry(imageLayout);
    }
}
