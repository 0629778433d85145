package com.spire.pdf.packages;

/**
 * Makes the twentieth chunk type the registry knows, the second of the PNG chunk factory's
 * extension chunks (oFFs, sTER): the stereo image indicator, sTER.
 */
public final class TwentiethElementCreator implements EntryCreator {
    @Override
    public RegisteredElement create(ImageLayout layout) {
        return new StereoChunk(layout);
    }
}
