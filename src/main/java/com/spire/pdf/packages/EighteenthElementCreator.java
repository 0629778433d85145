package com.spire.pdf.packages;

/**
 * Makes the eighteenth chunk type the registry knows, in the order of the PNG chunk factory
 * (..., hIST, sPLT, oFFs, ...): the suggested palette, sPLT.
 */
public final class EighteenthElementCreator implements EntryCreator {
    @Override
    public RegisteredElement create(ImageLayout layout) {
        return new SampledDataBlock(layout);
    }
}
