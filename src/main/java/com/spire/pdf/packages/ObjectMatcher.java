package com.spire.pdf.packages;

/** Tells which objects (of a store) a selection takes; copied with the selection it belongs to. */
public interface ObjectMatcher extends DeepCloneable {

    boolean matches(Object item);
}
