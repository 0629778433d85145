/*
 * Mutable holder for a single int that starts at 0.
 */
package com.spire.pdf.packages;

public class IntHolder2 {
    private int value;

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
