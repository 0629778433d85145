package com.spire.pdf.packages;

/**
 * Makes the sixteenth chunk type the registry knows, in the order of the PNG chunk factory
 * (..., sBIT, sRGB, hIST, ...): the standard RGB colour space, sRGB.
 */
public final class SixteenthElementCreator implements EntryCreator {
    @Override
    public RegisteredElement create(ImageLayout layout) {
        return new SRgbColorSpace(layout);
    }
}
