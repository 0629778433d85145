package com.spire.pdf.packages;

/**
 * The chunk writer the split export uses: each chunk of pages is written as its pages stand,
 * in the page layout format, with its images streamed into the page itself. Its frames follow
 * the option flag it is set up with, and are laid out as pages when it is flagged.
 */
public class StreamingChunkWriter extends ChunkWriter {
    private static final Output INLINE = new Output() {
        @Override
        public boolean isInline() {
            return true;
        }
    };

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
        return INLINE;
    }
}
