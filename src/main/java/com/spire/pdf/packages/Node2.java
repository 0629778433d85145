package com.spire.pdf.packages;

/**
 * An XPath expression whose value is a node set, such as a path step: it selects, for a
 * context node, the nodes that the step reaches from it.
 */
public abstract class Node2 extends XPathExpr {

    @Override
    public int getResultType() {
        return 3;
    }

    /**
     * Whether the nodes selected from one context node stay below it, in document order and
     * each once, so that a path may hand them on without sorting them again.
     */
    public boolean isNodeSet() {
        return false;
    }

    public boolean isSelfInverse() {
        return isNodeSet();
    }

    public boolean isAllowed() {
        return isNull();
    }

    /** The kind of the nodes this expression selects (9: nodes of every kind). */
    public int getBlockSize() {
        return getOrder();
    }

    /** The nodes selected from the context iterator's current node. */
    public AbstractNodeIterator select(AbstractNodeIterator context) {
        return evaluateNodes(context);
    }
}
