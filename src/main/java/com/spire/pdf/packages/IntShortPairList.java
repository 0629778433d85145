package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The pairs of a glyph offset table, in the order they were read.
 */
public class IntShortPairList {
    private final ArrayList<IntShortPair> pairs;

    public IntShortPairList() {
        this.pairs = new ArrayList<IntShortPair>();
    }

    public IntShortPairList(int capacity) {
        this.pairs = new ArrayList<IntShortPair>(capacity);
    }

    public void add(IntShortPair pair) {
        this.pairs.add(pair);
    }

    public IntShortPair get(int index) {
        return this.pairs.get(index);
    }

    public int getCount() {
        return this.pairs.size();
    }
}
