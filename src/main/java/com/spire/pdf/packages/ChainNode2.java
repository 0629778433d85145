package com.spire.pdf.packages;

public class ChainNode2 {
    public int index;
    public short level;
    public ChainNode2 next;

    /** A node of the chain, followed by the given one (none for the last). */
    public ChainNode2(ChainNode2 next) {
        this.next = next;
    }
}
