package com.spire.pdf.packages;

/**
 * An object stream waiting to be written, with the reference it is written under once one is given.
 */
public class ObjectStreamEntry {
    public NumericPair key;

    public final ObjectStreamWriter object;

    public ObjectStreamEntry(NumericPair key, ObjectStreamWriter object) {
        this.key = key;
        this.object = object;
    }
}
