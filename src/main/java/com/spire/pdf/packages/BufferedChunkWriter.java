package com.spire.pdf.packages;

/**
 * The chunk writer a split document takes when it is not streamed: each chunk's pages are kept
 * whole and written as laid-out pages. Its option flag splits the content into frames, its
 * second flag lays them out as pages, and images go into the page itself unless the buffer
 * settings are enabled.
 */
public class BufferedChunkWriter extends ChunkWriter {
    @Override
    public Format getFormat() {
        return Format.PAGE;
    }

    @Override
    public boolean isEnabled() {
        return isOptionFlag();
    }

    @Override
    public boolean isPaged() {
        return isFlagged();
    }

    @Override
    public Output getOutput() {
        return new Output() {
            @Override
            public boolean isInline() {
                return getSettings() == null || !getSettings().isEnabled();
            }
        };
    }
}
