package com.spire.pdf.packages;

/**
 * Makes the twelfth chunk type the registry knows, in the order of the PNG chunk factory (...,
 * tIME, tRNS, cHRM, sBIT, ...): the last-modification time, tIME.
 */
public final class TwelfthElementCreator implements EntryCreator {
    @Override
    public RegisteredElement create(ImageLayout layout) {
        return new DateTimeObject(layout);
    }
}
