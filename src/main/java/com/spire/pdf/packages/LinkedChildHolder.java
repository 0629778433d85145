package com.spire.pdf.packages;

/**
 * A document node whose children form a ring, each pointing at the next and the last one
 * back at the first; the node keeps the last child.
 */
public interface LinkedChildHolder {

    LinkedDomNode getLastLinkedChild();

    void setLastLinkedChild(LinkedDomNode child);
}
