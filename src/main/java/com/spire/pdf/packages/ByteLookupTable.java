package com.spire.pdf.packages;

public abstract class ByteLookupTable {
    public int[] lookupTable = new int[256];

    public ByteLookupTable() {
    }

    public int lookup(byte bv) {
        return this.lookupTable[bv & 255];
    }
    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decodeText(Object text) {
        return (String) text;
    }
}
