/*
 * Holds one decoding table for an inflate stream: its entries, the longest code length, and the
 * inflater it belongs to. The fields are public and can be filled in after the one-argument
 * constructor.
 */
package com.spire.pdf.packages;

public final class HuffmanTable {
    public int maxLength;
    public HuffmanEntry[] entries;
    public final InflateInputStream inflater;

    public HuffmanTable(InflateInputStream inflater) {
        this.inflater = inflater;
    }

    public HuffmanTable(InflateInputStream inflate, HuffmanEntry[] entries, int maxLength) {
        this.inflater = inflate;
        this.entries = entries;
        this.maxLength = maxLength;
    }
}
