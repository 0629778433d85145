package com.spire.pdf.packages;

/**
 * Makes the sixth chunk type the registry knows, in the order of the PNG chunk factory
 * (..., tEXt, iTXt, zTXt, ...): the international text, iTXt.
 */
public final class SixthElementCreator implements EntryCreator {
    @Override
    public RegisteredElement create(ImageLayout layout) {
        return new InternationalTextEntry(layout);
    }
}
