/*
 * Creates a new IntArrayValue3 from each layout it is given.
 */
package com.spire.pdf.packages;

public final class StreamFactory3 implements EntryCreator {

    @Override
    public RegisteredElement create(ImageLayout layout) {
        return new IntArrayValue3(layout);
    }
}
