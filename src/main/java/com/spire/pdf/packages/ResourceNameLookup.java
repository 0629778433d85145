package com.spire.pdf.packages;

/**
 * Tells whether a resource name is known, and where the names come from.
 */
public interface ResourceNameLookup {
    boolean containsName(String name);

    NameSource getSourceRef();
}
