package com.spire.pdf.packages;

/**
 * A node of a chain that is walked from its head: whether a node follows, and the node that does.
 * A state-change event set on a node (StateChangeEvent) keeps its listener here.
 */
public abstract class LinkedNode2 {
    private PdfPage3 stateListener;

    public abstract boolean hasNext();

    public abstract Object next();

    /** Sets the listener that the node's state changes go to. */
    public static void addListener(LinkedNode2 node, PdfPage3 listener) {
        node.stateListener = listener;
    }
}
