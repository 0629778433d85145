/*
 * An XML node whose siblings form a singly linked chain through nextNode. The next sibling is read
 * straight from the link, while the previous sibling is found by walking forward from the parent's
 * first child, which takes time proportional to the node's position.
 */
package com.spire.pdf.packages;

public abstract class LinkedDomNode extends XmlNode {
    public LinkedDomNode nextNode;

    public LinkedDomNode(EventSource2 eventSource2) {
        super(eventSource2);
    }

    public void setNextNode(LinkedDomNode linkedDomNode) {
        this.nextNode = linkedDomNode;
    }

    public boolean isInDocument() {
        XmlNode parentNode = getParentNode();
        while (parentNode != null) {
            // node type 9 is the document node
            if (parentNode.getNodeType() == 9) {
                return true;
            }
            parentNode = parentNode.getParentNode();
        }
        return false;
    }

    public LinkedDomNode getNextNode() {
        return this.nextNode;
    }

    @Override
    public XmlNode getNextSibling() {
        // A detached node or the parent's last child reports null, whatever nextNode holds.
        if (getParentNode() == null || getParentNode().getLastChild() == this) {
            return null;
        }
        return this.nextNode;
    }

    @Override
    public XmlNode getPreviousSibling() {
        if (getParentNode() != null) {
            XmlNode firstChild = getParentNode().getFirstChild();
            // The first child has no previous sibling, and a node never reached in the walk also
            // yields null.
            if (firstChild != this) {
                do {
                    if (firstChild.getNextSibling() == this) {
                        return firstChild;
                    }
                    firstChild = firstChild.getNextSibling();
                } while (firstChild != null);
            }
        }
        return null;
    }
}
