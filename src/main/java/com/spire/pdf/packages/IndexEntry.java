package com.spire.pdf.packages;

/** A named entry that falls within a section of a document written as HTML: its index. */
public class IndexEntry {
    private final int index;

    public IndexEntry(int index) {
        this.index = index;
    }
}
