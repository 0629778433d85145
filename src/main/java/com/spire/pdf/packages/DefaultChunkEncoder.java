package com.spire.pdf.packages;

/**
 * The compressed-text chunk (zTXt) of a PNG image as its reader ({@link ProviderFactory}) gives
 * it: the reader passes over the chunk's keyword and text, so the chunk keeps none and carries
 * no data of its own.
 */
public class DefaultChunkEncoder extends AbstractChunkEncoder {
    @Override
    public byte[] getPayload() {
        return new byte[0];
    }
}
