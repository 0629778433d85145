package com.spire.pdf.packages;

/**
 * Makes the seventeenth chunk type the registry knows, in the order of the PNG chunk factory
 * (..., sRGB, hIST, sPLT, ...): the palette histogram, hIST.
 */
public final class SeventeenthElementCreator implements EntryCreator {
    @Override
    public RegisteredElement create(ImageLayout layout) {
        return new IntArrayValue3(layout);
    }
}
