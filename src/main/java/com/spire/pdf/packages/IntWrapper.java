/*
 * A mutable int box whose equality and hash code both come from the held value, so two wrappers
 * holding 5 are equal and hash alike.
 */
package com.spire.pdf.packages;

public class IntWrapper extends GlyphRef {
    public static IntWrapper ZERO = new IntWrapper(0);
    private int value;

    public IntWrapper(int value) {
        this.value = value;
    }

    /**
     * Null-tolerant inequality: two nulls count as equal, and a null against anything else counts
     * as unequal.
     */
    public static boolean notEqualsSafe(IntWrapper a, Object that) {
        if (a != null) {
            return !a.equals(that);
        } else if (that == null) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean equalsSafe(IntWrapper a, Object that) {
        if (a != null) {
            return a.equals(that);
        } else {
            return that == null;
        }
    }

    /**
     * An object that safeCast does not turn into an IntWrapper, including null, compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        IntWrapper rightOperand = (IntWrapper) TypeUtil.safeCast(o, IntWrapper.class);
        return rightOperand != null ? value == rightOperand.value : false;
    }

    @Override
    public int hashCode() {
        return value;
    }

    /**
     * Changing the value changes hashCode, so a wrapper stored as a hash key must not be changed
     * while it is stored.
     */
    public void setValue(int value2) {
        value = value2;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
