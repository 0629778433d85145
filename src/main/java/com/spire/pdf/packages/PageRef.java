package com.spire.pdf.packages;

/**
 * The page a node of a tree, or an object a reference points at, stands on: its index in the
 * document's pages.
 */
public class PageRef {
    public long index;

    public PageRef(long index) {
        this.index = index;
    }
}
