package com.spire.pdf.packages;

/**
 * Makes the seventh chunk type the registry knows, in the order of the PNG chunk factory
 * (..., iTXt, zTXt, bKGD, ...): the compressed text, zTXt.
 */
public final class SeventhElementCreator implements EntryCreator {
    @Override
    public RegisteredElement create(ImageLayout layout) {
        return new OptionEntry(layout);
    }
}
