package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

/**
 * The XPath location path "/" on its own, or the start of an absolute path: it selects the root
 * of the document that the context node belongs to.
 */
public class EmptyNode extends Node2 {

    @Override
    public Object evaluate(AbstractNodeIterator iterator) {
        if (iterator.getCurrentPosition() == 0) {
            iterator = (AbstractNodeIterator) iterator.deepClone();
            iterator.moveNext();
        }
        XPathNavigator root = iterator.getCurrent().deepClone();
        root.moveToRoot();
        return new NodeIteratorBase(root, iterator.getSource());
    }

    /** The root node (kind 0). */
    @Override
    public int getOrder() {
        return 0;
    }

    /**
     * The root selected from any node is one node, so the nodes a path reaches from it need no
     * sorting; it does not stay below the context node.
     */
    @Override
    public boolean isConstant() {
        return true;
    }

    @Override
    public String toString() {
        return "";
    }
}
