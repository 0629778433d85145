package com.spire.pdf.packages;

/**
 * Makes the tenth chunk type the registry knows, in the order of the PNG chunk factory (...,
 * bKGD, gAMA, pHYs, ...): the physical pixel dimensions, pHYs.
 */
public final class TenthElementCreator implements EntryCreator {
    @Override
    public RegisteredElement create(ImageLayout layout) {
        return new PageSize(layout);
    }
}
