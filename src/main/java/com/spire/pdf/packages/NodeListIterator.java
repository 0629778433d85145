/*
 * Iterates over a ready-made list of navigators rather than moving through a document. Position is
 * 1-based: getCurrent returns the element at position minus one, or null when the list is empty or
 * iteration has not started.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

import java.util.List;

public class NodeListIterator extends AbstractNodeIterator
{
    private List nodes;

    public NodeListIterator(List nodes, Context2 nav)
    {
        super(nav);
        this.nodes = nodes;
    }

    /**
     * Takes its context from the wrapper's source but iterates only the list passed in.
     */
    public NodeListIterator(AbstractNodeIterator wrapper, List additionalNodes)
    {
        super(wrapper.getSource());
        this.nodes = additionalNodes;
    }

    private NodeListIterator(NodeListIterator other)
    {
        super(other);
        nodes = other.nodes;
    }

    @Override
    public boolean canAdvance() { return getCurrentPosition() < nodes.size(); }

    @Override
    public XPathNodeIterator deepClone() { return new NodeListIterator(this); }

    @Override
    public int getCount() { return nodes.size(); }

    @Override
    public XPathNavigator getCurrent()
    {
        return nodes.size() == 0 || getCurrentPosition() == 0 ? null :
            (XPathNavigator) nodes.get(getCurrentPosition() - 1);
    }
}
