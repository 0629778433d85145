package com.spire.pdf.packages;

public class ChainNode2 {
    public int index;
    public short level;
    public ChainNode2 next;
}
