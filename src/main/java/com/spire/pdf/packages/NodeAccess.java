package com.spire.pdf.packages;

/**
 * The argument type of the constructor that subclasses of {@link AbstractCloneableNode} reach
 * the private one through; it carries nothing and callers pass null.
 */
public final class NodeAccess {
    private NodeAccess() {
    }
}
