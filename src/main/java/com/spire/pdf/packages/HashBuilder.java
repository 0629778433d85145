package com.spire.pdf.packages;

/**
 * Builds a hash code from a sequence of values, each folded in as
 * 31 * hash + value.
 */
public class HashBuilder {
    private int hash = 17;

    public void append(int value) {
        this.hash = 31 * this.hash + value;
    }

    public void update(int value) {
        append(value);
    }

    public void append(double value) {
        long bits = Double.doubleToLongBits(value);
        append((int) (bits ^ (bits >>> 32)));
    }

    public void addDouble(double value) {
        append(value);
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof HashBuilder && ((HashBuilder) obj).hash == this.hash;
    }
}
