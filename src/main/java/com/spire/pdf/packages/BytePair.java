/*
 * Mutable pair of a byte kind and an int size held in public fields, built empty through create()
 * or filled by the two-argument constructor.
 */
package com.spire.pdf.packages;

public final class BytePair extends CloneableBase {
    public byte kind;
    public int size;

    public BytePair() {
    }

    public BytePair(byte kind, int size) {
        this.kind = kind;
        this.size = size;
    }

    public static BytePair create() {
        return new BytePair();
    }


    @Override
    public void CloneTo(Object target) {
    }

    @Override
    public Object Clone() {
        return null;
    }
}
