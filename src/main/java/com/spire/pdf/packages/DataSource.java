package com.spire.pdf.packages;

/**
 * Where the data of a font (or of an image or metrics file) comes from: each call opens a new
 * stream over it. The font's tables may start past the beginning of the data, as they do for a
 * font of a collection.
 */
public abstract class DataSource {

    /** Where the font's tables start in the data. */
    private long tableOffset;

    /** Opens a new stream over the data. */
    public abstract InputSource openStream();

    /** A new stream over the data, as {@link #openStream} opens it. */
    public InputSource toStream() {
        return openStream();
    }

    /** A source over the same data. */
    public abstract Object createCopy();

    /** Whether the reader of a stream this source opened is to close it: it is, the stream being its own. */
    public boolean needsClose() {
        return true;
    }

    public boolean ownsStream() {
        return needsClose();
    }

    public long getTableOffset() {
        return tableOffset;
    }

    public void setOffset(long tableOffset) {
        this.tableOffset = tableOffset;
    }
}
