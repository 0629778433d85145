package com.spire.pdf.packages;

/** Tells which content objects (such as a file's chunks) a selection takes. */
public interface NodeMatcher {

    boolean matches(ContentObject element);

    default boolean accepts(ContentObject element) {
        return matches(element);
    }
}
