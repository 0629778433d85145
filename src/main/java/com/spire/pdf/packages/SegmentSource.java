package com.spire.pdf.packages;

/**
 * The break value a list style entry is built from; empty, the default, stands for the default
 * break value.
 */
public enum SegmentSource {
    EMPTY;

    /** The number of the break value it stands for ({@link ListItem#fromSequence}). */
    public long getContent() {
        return ordinal();
    }
}
