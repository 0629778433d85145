/*
 * Iterator view over one XPathNavigator: it reports itself unsorted and always at position 1, and
 * it returns the base class's navigator field as its current node.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

public class NavigatorIterator extends NodeIteratorBase {
    public NavigatorIterator(XPathNavigator nav) {
        // Delegates with a null Context2.
        this(nav, null);
    }

    public NavigatorIterator(XPathNavigator nav, Context2 ctx) {
        super(nav, ctx);
    }

    public NavigatorIterator(AbstractNodeIterator nodeIterator) {
        super(nodeIterator);
    }

    private NavigatorIterator(NavigatorIterator other) {
        super(other, true);
    }

    @Override
    public boolean isSorted() {
        return false;
    }

    @Override
    public XPathNodeIterator deepClone() {
        // Copies through the private constructor, which passes true to the base copy constructor.
        return new NavigatorIterator(this);
    }

    @Override
    public int getCurrentPosition() {
        return 1; //navigator has no indication of position
    }

    @Override
    public XPathNavigator getCurrent() {
        return navigator;
    }
}
