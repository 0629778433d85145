package com.spire.pdf.packages;

/**
 * The outlines of a document being written: the writer makes them over the registry of its
 * numbered objects, and the registry hands them out again.
 */
public class Outlines {

    private final ContextAccessor registry;

    public Outlines(ContextAccessor registry) {
        this.registry = registry;
    }

    /** The outlines that the value is; a value that is none is refused. */
    public static Outlines getInstance(Object value) {
        if (value == null || value instanceof Outlines) {
            return (Outlines) value;
        }
        throw new IllegalArgumentException("Not outlines: " + value.getClass().getName());
    }
}
