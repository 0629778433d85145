package com.spire.pdf.packages;

/**
 * Walks the entries of a StringIntMap in the order of their slots: each call to
 * moveNext goes to the next slot in use, whose key and value are then read. The
 * map must not change while it is walked.
 */
public class StringIntMapEnumerator {
    private final StringIntMap map;
    private final int modCount;
    private int index = -1;

    public StringIntMapEnumerator(StringIntMap map) {
        this.map = map;
        this.modCount = StringIntMap.modCountOf(map);
    }

    public boolean moveNext() {
        if (StringIntMap.modCountOf(map) != modCount) {
            throw new IllegalStateException();
        }
        int[] hashes = StringIntMap.hashesOf(map);
        int used = StringIntMap.usedSlotsOf(map);
        while (++index < used) {
            if (hashes[index] >= 0) {
                return true;
            }
        }
        index = used;
        return false;
    }

    public String getKey() {
        return StringIntMap.keysOf(map)[index];
    }

    public int getValue() {
        return StringIntMap.valuesOf(map)[index];
    }
}
