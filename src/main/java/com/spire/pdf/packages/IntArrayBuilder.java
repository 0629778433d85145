/*
 * Appends ints to an array that starts at eight slots and doubles when full; toArray copies out
 * only the count added.
 */
package com.spire.pdf.packages;

import java.util.Arrays;

/** Collects ints one by one into a growing array. */
public final class IntArrayBuilder {
    private int[] items = new int[8];
    private int count;

    /**
     * Instances come only from create.
     */
    private IntArrayBuilder() {
    }

    public static IntArrayBuilder create() {
        return new IntArrayBuilder();
    }

    public void add(int value) {
        if (count == items.length) {
            items = Arrays.copyOf(items, count * 2);
        }
        items[count++] = value;
    }

    public int[] toArray() {
        return Arrays.copyOf(items, count);
    }
}
