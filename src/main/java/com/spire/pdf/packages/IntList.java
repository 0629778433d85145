/*
 * Appends ints to an array that starts at eight slots and doubles when full, without boxing; get
 * checks the index against the count added, not the array's length.
 */
package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * A growing list of ints, kept without boxing.
 */
public class IntList {
    private int[] values = new int[8];
    private int size;

    public void add(int value) {
        if (this.size == this.values.length) {
            this.values = Arrays.copyOf(this.values, this.size * 2);
        }
        this.values[this.size++] = value;
    }

    public int get(int index) {
        // Slots past size hold leftover zeros, so they are refused.
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return this.values[index];
    }

    public int size() {
        return this.size;
    }
}
