package com.spire.pdf.packages;

/**
 * A whole-number key that a record uses to name another record (a style,
 * a field table, a shape); the same number under either name.
 */
public class Key3 {
    private final int value;

    public Key3(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public int getName() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Key3 && ((Key3) obj).value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }
}
