package com.spire.pdf.packages;

/**
 * How a document split into chunks of pages is written: the format of each chunk's file, the
 * buffer settings that give how many pages go in a chunk, and the two flags the writer is set up
 * with. A subclass tells the format.
 */
public abstract class ChunkWriter extends RenderConfig {

    /** The format of a chunk's file. */
    public enum Format {
        PAGE, TEXT
    }

    private boolean optionFlag;
    private boolean flagged;
    private BufferSettings settings;

    /** The format each chunk is written in. */
    public abstract Format getFormat();

    /** The kind of page a chunk is written as: a page layout, or flowing text. */
    @Override
    public Kind getKind() {
        return getFormat() == Format.TEXT ? Kind.TEXT : Kind.LEGACY;
    }

    public boolean isOptionFlag() {
        return this.optionFlag;
    }

    public void setOptionFlag(boolean optionFlag) {
        this.optionFlag = optionFlag;
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public BufferSettings getSettings() {
        return this.settings;
    }

    public void setSettings(BufferSettings settings) {
        this.settings = settings;
    }
}
