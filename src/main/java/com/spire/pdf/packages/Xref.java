package com.spire.pdf.packages;

/**
 * The cross-reference of a document's numbered objects as a style node keeps it under its xref
 * entry, beside the outlines and the name tree (see {@link ObjectAccessor}).
 */
public class Xref {

    /** The cross-reference that the value is; a value of another kind is refused. */
    public static Xref getInstance(Object value) {
        if (value == null || value instanceof Xref) {
            return (Xref) value;
        }
        throw new IllegalArgumentException("Not a cross-reference: " + value.getClass().getName());
    }
}
