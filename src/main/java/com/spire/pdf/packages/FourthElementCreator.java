package com.spire.pdf.packages;

/**
 * Makes the fourth chunk type the registry knows, in the order of the PNG chunk factory (IDAT,
 * IHDR, PLTE, IEND, ...): the image trailer, IEND.
 */
public final class FourthElementCreator implements EntryCreator {
    @Override
    public RegisteredElement create(ImageLayout layout) {
        return new EndChunk(layout);
    }
}
