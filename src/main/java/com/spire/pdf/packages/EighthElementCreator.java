package com.spire.pdf.packages;

/**
 * Makes the eighth chunk type the registry knows, in the order of the PNG chunk factory (...,
 * zTXt, bKGD, gAMA, ...): the background colour, bKGD.
 */
public final class EighthElementCreator implements EntryCreator {
    @Override
    public RegisteredElement create(ImageLayout layout) {
        return new PointSet(layout);
    }
}
