/*
 * Keeps an ordered list of child items, each wrapped in an IndexedWrapper that records its
 * insertion position, and reports its tag as the children's tags joined together.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

/// <summary>
/// This class holds a list of Elements.
/// </summary>
public class CompositeNode2 extends NamedItem implements IEnumerable<NamedItem> {

    private List<NamedItem> nodes = new List<NamedItem>();

    public CompositeNode2() {
        super("");
    }

    /// <summary>
    /// Tag for all elements contained in this node
    /// </summary>
    @Override
    public String getTag() {
        StringBuilder s = new StringBuilder();
        // Tags are appended in insertion order with no separator, through appendIfNotNull.
        for (final NamedItem n : nodes)
            StringBuilderUtil.appendIfNotNull(s, n.getTag());
        return s.toString();
    }

    public int size() {
        return nodes.size();
    }

    @Override
    public IEnumerator<NamedItem> iterator() {
        return nodes.iterator();
    }

    public void addChild(NamedItem node) {
        // The index passed is the list size before the add, so the first child gets 0 and the
        // second 1; the iterator yields these wrappers, not the nodes passed in.
        nodes.add(new IndexedWrapper(node, nodes.size()));
    }

    @Override
    public TokenType2 getKind() {
        return TokenType2.COMPOSITE;
    }
}
