package com.spire.pdf.packages;

/** Tells which registered elements (such as a file's chunks) a selection takes. */
public interface NodeMatcher {

    boolean matches(RegisteredElement element);

    default boolean accepts(RegisteredElement element) {
        return matches(element);
    }
}
