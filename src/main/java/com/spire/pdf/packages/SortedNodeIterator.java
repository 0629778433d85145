/*
 * Iterates XPath nodes over a sorted snapshot. The second constructor drains the source iterator,
 * stores a clone of each current navigator, sorts the clones by document position and removes
 * consecutive entries at the same position. The position counts from 1 against the list: 0 means
 * before the first node, where getCurrent returns null, and canAdvance holds while the position is
 * below the count. The copy constructor shares the list and takes over the position.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

public class SortedNodeIterator extends AbstractNodeIterator {
    private ArrayList nodes;

    @Override
    public boolean canAdvance() {
        return getCurrentPosition() < this.nodes.size();
    }

    @Override
    public XPathNodeIterator deepClone() {
        return new SortedNodeIterator(this);
    }

    @Override
    public int getCount() {
        return this.nodes.size();
    }

    @Override
    public XPathNavigator getCurrent() {
        if (getCurrentPosition() == 0) {
            return null;
        }
        return (XPathNavigator) this.nodes.get_Item(getCurrentPosition() - 1);
    }

    public SortedNodeIterator(SortedNodeIterator iter) {
        super(iter);
        // The clone shares the list; no method here changes the list after construction.
        this.nodes = iter.nodes;
        setPosition(iter.getCurrentPosition());
    }

    public SortedNodeIterator(AbstractNodeIterator iter) {
        super(iter.getSource());
        this.nodes = new ArrayList();
        while (iter.moveNext()) {
            this.nodes.addItem(iter.getCurrent().deepClone());
        }
        if (this.nodes.size() != 0) {
            // Sorting first puts equal positions next to each other, so comparing each node with
            // its predecessor is enough to remove duplicates.
            this.nodes.sort(NavigatorPositionComparer.INSTANCE);
            XPathNavigator prev = (XPathNavigator) this.nodes.get_Item(0);
            int trg = 1;
            int src = 1;
            // Drop neighbours that point at the same node as their predecessor
            while (src < this.nodes.size()) {
                XPathNavigator next = (XPathNavigator) this.nodes.get_Item(trg);
                if (prev.isSamePosition(next)) {
                    // After a removal the next element slides into trg, so src steps back one and
                    // is then incremented to trg again. For example, [a, a, b] becomes [a, b],
                    // with prev still a when b is checked.
                    src = trg - 1;
                    this.nodes.removeAt(trg);
                } else {
                    prev = next;
                    src = trg;
                }
                src++;
                trg = src;
            }
        }
    }
}
