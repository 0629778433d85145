package com.spire.pdf.packages;

/**
 * Where a token stands in the text it was read from: the source, the character index it starts
 * at, the number of the run it belongs to and its offset within that run.
 */
public class SourcePosition {
    private final NamedItem source;
    private final int index;
    private final int count;
    private final int offset;

    public SourcePosition(NamedItem source, int index, int count, int offset) {
        this.source = source;
        this.index = index;
        this.count = count;
        this.offset = offset;
    }

    /** The source the token was read from. */
    public NamedItem getBaseName() {
        return source;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }

    public int getOffset() {
        return offset;
    }
}
