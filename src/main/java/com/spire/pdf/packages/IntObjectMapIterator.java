package com.spire.pdf.packages;

import java.util.ConcurrentModificationException;

/**
 * Walks the entries of an {@link IntObjectMap} in slot order: moveNext steps to the next entry,
 * then getKey and getValue read it. The map may not change while it is walked.
 */
public class IntObjectMapIterator {
    private final IntObjectMap map;
    private final int modCount;
    private final int count;
    private int slot = -1;
    private int seen;

    public IntObjectMapIterator(IntObjectMap map) {
        this.map = map;
        this.modCount = map.getModCount();
        this.count = map.size();
    }

    /** Steps to the next entry; false when there is none. */
    public boolean moveNext() {
        if (map.getModCount() != modCount) {
            throw new ConcurrentModificationException();
        }
        if (seen >= count) {
            return false;
        }
        int[] hashes = map.getHashes();
        do {
            slot++;
        } while (hashes[slot] < 0);
        seen++;
        return true;
    }

    public int getKey() {
        return map.getKeys()[slot];
    }

    public Object getValue() {
        return map.getValues()[slot];
    }
}
