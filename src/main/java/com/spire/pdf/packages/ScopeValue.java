package com.spire.pdf.packages;

/**
 * The values of the CSS list-style-position property: whether a list item's marker stands
 * inside or outside its box.
 */
public enum ScopeValue {
    INSIDE, OUTSIDE;

    /** The value of the given number, in the order of declaration. */
    public static ScopeValue fromValue(long value) {
        return values()[(int) value];
    }
}
