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
}
