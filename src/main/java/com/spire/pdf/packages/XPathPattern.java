package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

/**
 * A pattern of an XSLT template's match: whether a node matches it, and the
 * priority and weight that decide between templates matching one node.
 */
public abstract class XPathPattern {
    protected XPathPattern(LeafExpression expression) {
    }

    public abstract int getPriority();

    public abstract double getWeight();

    public abstract boolean matches(XPathNavigator navigator, NamespaceResolver resolver);
}
