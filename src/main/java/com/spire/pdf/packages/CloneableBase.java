package com.spire.pdf.packages;

/**
 * The base of the value types: a value is copied rather than shared, either
 * into a new object (Clone) or into one that already exists (CloneTo).
 */
public abstract class CloneableBase<T> implements ParseResult2<T> {

    /** A new object holding this value. */
    public abstract T Clone();

    /** Copies this value into the target. */
    public abstract void CloneTo(T target);
}
