/*
 * Creates a LayoutEntry wrapping the given ImageLayout for each request.
 */
package com.spire.pdf.packages;

public final class HandleFactory implements EntryCreator {
    @Override
    public RegisteredElement create(ImageLayout imageLayout) {
        return new LayoutEntry(imageLayout);
    }
}
