package com.spire.ms.System.Collections;

/**
 * Tells whether two objects are equal and gives a hash code that agrees with it.
 */
public interface IEqualityComparer {

    boolean equals(Object x, Object y);

    int hashCode(Object obj);
}
