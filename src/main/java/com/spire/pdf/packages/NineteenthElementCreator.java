package com.spire.pdf.packages;

/**
 * Makes the nineteenth chunk type the registry knows, the first of the PNG chunk factory's
 * extension chunks (oFFs, sTER): the image offset, oFFs.
 */
public final class NineteenthElementCreator implements EntryCreator {
    @Override
    public RegisteredElement create(ImageLayout layout) {
        return new ImageOffsetChunk(layout);
    }
}
