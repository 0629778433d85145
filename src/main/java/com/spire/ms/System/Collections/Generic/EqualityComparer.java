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
            return x == null ? y == null : x.equals(y);
        }
    }
}
