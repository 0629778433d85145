package com.spire.ms.System.Collections.Generic;

/**
 * Tells whether two keys count as the same, for the collections that take their own rule.
 */
public interface IGenericEqualityComparer<T> {
    boolean equals(T x, T y);
}
