package com.spire.pdf.packages;

/**
 * Makes the thirteenth chunk type the registry knows, in the order of the PNG chunk factory
 * (..., tIME, tRNS, cHRM, sBIT, ...): the transparency, tRNS.
 */
public final class ThirteenthElementCreator implements EntryCreator {
    @Override
    public RegisteredElement create(ImageLayout layout) {
        return new IntegerArrayValue(layout);
    }
}
