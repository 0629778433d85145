package com.spire.pdf.packages;

/**
 * Makes the first chunk type the registry knows, in the order of the PNG chunk factory (IDAT,
 * IHDR, PLTE, IEND, ...): the image data, IDAT, kept as the raw data it holds.
 */
public final class FirstElementCreator implements EntryCreator {
    @Override
    public RegisteredElement create(ImageLayout layout) {
        return new BinaryStreamObject(Hex.IDAT_CHUNK, layout);
    }
}
