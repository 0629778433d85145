package com.spire.pdf.packages;

/**
 * A node of a chain that is walked from its head: whether a node follows, and the node that does.
 */
public interface LinkedNode2 {

    boolean hasNext();

    Object next();
}
