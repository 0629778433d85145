/*
 * Compares two values, placing null before anything else, by the first value's compareTo.
 */
package com.spire.ms.System.Collections.Generic;

import java.util.Comparator;

/**
 * Orders values by their natural order; null sorts first.
 */
public class Comparer<T> implements Comparator<T> {

    private static final Comparer<Object> DEFAULT = new Comparer<Object>();

    @SuppressWarnings("unchecked")
    public static <T> Comparer<T> getDefault() {
        // One stateless instance serves every T; the unchecked cast is harmless because no T is
        // stored.
        return (Comparer<T>) DEFAULT;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(T x, T y) {
        // Covers both being null, which gives 0 before either null check runs.
        if (x == y) {
            return 0;
        }
        if (x == null) {
            return -1;
        }
        if (y == null) {
            return 1;
        }
        // x must implement Comparable, or the cast throws ClassCastException.
        return ((Comparable<Object>) x).compareTo(y);
    }
}
