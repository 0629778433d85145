package com.spire.pdf.packages;

/**
 * The chunk writer the split export uses: each chunk of pages is written as its pages stand,
 * in the page layout format.
 */
public class StreamingChunkWriter extends ChunkWriter {
    @Override
    public Format getFormat() {
        return Format.PAGE;
    }
}
