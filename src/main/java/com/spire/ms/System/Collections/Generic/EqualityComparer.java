package com.spire.ms.System.Collections.Generic;

/**
 * A rule for whether two values count as the same; {@link DefaultComparer} is the
 * values' own equality (two nulls are the same).
 */
public abstract class EqualityComparer<T> implements IGenericEqualityComparer<T> {

    @Override
    public abstract boolean equals(T x, T y);

    /** The values' own equality. */
    public static class DefaultComparer<T> extends EqualityComparer<T> {

        @Override
        public boolean equals(T x, T y) {
            // doubles and floats are equal as .NET's are, by ==, and NaN to NaN
            if (x instanceof Double && y instanceof Double || x instanceof Float && y instanceof Float) {
                return ((Number) x).doubleValue() == ((Number) y).doubleValue() || x.equals(y);
            }
            return x == null ? y == null : x.equals(y);
        }
    }
}
