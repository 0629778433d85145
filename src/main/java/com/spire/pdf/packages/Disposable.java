package com.spire.pdf.packages;

/**
 * An object that controls its own serialization: it writes what it needs
 * into the serialization info, and is rebuilt through a constructor taking
 * the same info and context.
 */
public interface Disposable {
    /** Writes the data needed to rebuild the object into the info. */
    void getObjectData(SerializationInfo info, TaggedValue4 context);
}
