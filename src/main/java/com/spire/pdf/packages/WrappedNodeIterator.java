package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

/**
 * Walks the nodes of an iterator that is not one of the expression engine's own, so that an
 * expression can hand it on as a node set; the position is counted here.
 */
public class WrappedNodeIterator extends AbstractNodeIterator {
    private final XPathNodeIterator inner;

    public WrappedNodeIterator(XPathNodeIterator inner, Context2 source) {
        super(source);
        this.inner = inner;
    }

    private WrappedNodeIterator(WrappedNodeIterator other) {
        super(other);
        this.inner = other.inner.deepClone();
    }

    @Override
    public XPathNodeIterator deepClone() {
        return new WrappedNodeIterator(this);
    }

    @Override
    public boolean canAdvance() {
        return this.inner.moveNext();
    }

    @Override
    public XPathNavigator getCurrent() {
        return this.inner.getCurrent();
    }
}
