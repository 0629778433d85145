package com.spire.pdf.packages;

/**
 * Makes the ninth chunk type the registry knows, in the order of the PNG chunk factory (...,
 * bKGD, gAMA, pHYs, ...): the image gamma, gAMA.
 */
public final class NinthElementCreator implements EntryCreator {
    @Override
    public RegisteredElement create(ImageLayout layout) {
        return new ScaleValue(layout);
    }
}
