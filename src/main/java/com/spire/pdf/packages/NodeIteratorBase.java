package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

/**
 * An XPath iterator that walks from one node with a navigator of its own. Its first step gives
 * the node it starts on, and by itself it gives no other; a subclass that walks further moves
 * the navigator in moveNextCore.
 */
public class NodeIteratorBase extends AbstractNodeIterator {

    /** The navigator the iterator moves; it stands on the current node. */
    protected XPathNavigator navigator;

    /** Starts on the current node of the given iterator, which is moved to its first node if it has not moved yet. */
    public NodeIteratorBase(AbstractNodeIterator iterator) {
        super(iterator.getSource());
        if (iterator.getCurrentPosition() == 0) {
            iterator.moveNext();
        }
        if (iterator.getCurrentPosition() > 0) {
            this.navigator = iterator.getCurrent().deepClone();
        }
    }

    /** Starts on the given node. */
    public NodeIteratorBase(XPathNavigator navigator, Context2 context) {
        super(context);
        this.navigator = navigator.deepClone();
    }

    /** Stands where the other iterator stands, on a navigator of its own if clone is set. */
    protected NodeIteratorBase(NodeIteratorBase other, boolean clone) {
        super(other);
        if (other.navigator != null) {
            this.navigator = clone ? other.navigator.deepClone() : other.navigator;
        }
    }

    /** One step: by default only the starting node is given. */
    public boolean moveNextCore() {
        return getCurrentPosition() == 0;
    }

    @Override
    public boolean canAdvance() {
        return this.navigator != null && moveNextCore();
    }

    /** Whether the nodes come in document order. */
    public boolean isSorted() {
        return true;
    }

    @Override
    public XPathNodeIterator deepClone() {
        return new NodeIteratorBase(this, true);
    }

    @Override
    public XPathNavigator getCurrent() {
        return getCurrentPosition() == 0 ? null : this.navigator;
    }
}
