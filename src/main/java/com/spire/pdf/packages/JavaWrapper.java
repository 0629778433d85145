package com.spire.pdf.packages;

/**
 * The two ways of comparing objects that .NET code spells as static calls: by value, where two
 * nulls are equal, and by reference.
 */
public final class JavaWrapper {

    private JavaWrapper() {
    }

    /** True when both are null, or the first equals the second. */
    public static boolean objectEquals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /** True when both name the same object, or both are null. */
    public static boolean referenceEquals(Object a, Object b) {
        return a == b;
    }
}
