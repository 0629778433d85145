package com.spire.pdf.packages;

/**
 * Makes the fifth chunk type the registry knows, in the order of the PNG chunk factory (...,
 * IEND, tEXt, iTXt, ...): the textual data, tEXt.
 */
public final class FifthElementCreator implements EntryCreator {
    @Override
    public RegisteredElement create(ImageLayout layout) {
        return new TextChunkEntry(layout);
    }
}
