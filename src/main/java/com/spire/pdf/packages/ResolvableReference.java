package com.spire.pdf.packages;

/**
 * An object that deserialization stands in for another: once it is read, it
 * is asked for the object it stands for, which may be another reference.
 */
public interface ResolvableReference {
    /** The object this one stands for, in the given deserialization context. */
    Object resolveNext(TaggedValue4 context);
}
