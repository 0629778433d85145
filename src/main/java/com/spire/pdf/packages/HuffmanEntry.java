package com.spire.pdf.packages;

/**
 * One slot of an inflater's Huffman lookup table: how many bits the code
 * takes and the symbol it stands for.
 */
public class HuffmanEntry {
    public final InflateInputStream owner;
    public int length;
    public int value;

    public HuffmanEntry(InflateInputStream owner) {
        this.owner = owner;
    }

    public HuffmanEntry(InflateInputStream owner, int length, int value) {
        this.owner = owner;
        this.length = length;
        this.value = value;
    }
}
