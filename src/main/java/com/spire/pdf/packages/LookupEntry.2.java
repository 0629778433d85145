package com.spire.pdf.packages;

public final class LookupEntry {
    public LookupValue value;
    public int count;
    public final BitMasks context;

    public LookupEntry(BitMasks context) {
        this.context = context;
    }
}
