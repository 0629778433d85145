package com.spire.pdf.packages;

/**
 * Makes the fourteenth chunk type the registry knows, in the order of the PNG chunk factory
 * (..., tIME, tRNS, cHRM, sBIT, ...): the primary chromaticities, cHRM.
 */
public final class FourteenthElementCreator implements EntryCreator {
    @Override
    public RegisteredElement create(ImageLayout layout) {
        return new ColorData(layout);
    }
}
