package com.spire.pdf.packages;

/**
 * Makes the third chunk type the registry knows, in the order of the PNG chunk factory (IDAT,
 * IHDR, PLTE, IEND, ...): the palette, PLTE.
 */
public final class ThirdElementCreator implements EntryCreator {
    @Override
    public RegisteredElement create(ImageLayout layout) {
        return new PaletteChunk(layout);
    }
}
