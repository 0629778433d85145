package com.spire.pdf.packages;

/**
 * Makes the second chunk type the registry knows, in the order of the PNG chunk factory
 * (IDAT, IHDR, PLTE, ...): the image header, IHDR.
 */
public final class SecondElementCreator implements EntryCreator {
    @Override
    public RegisteredElement create(ImageLayout layout) {
        return new ImageHeaderChunk(layout);
    }
}
