package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

/**
 * An ordered list of document nodes, such as a node's children or the nodes a path selects:
 * counted, reached by index, or walked in order.
 */
public abstract class NodeEnumeratorBase implements Iterable {

    public abstract int getCount();

    /** The node at the index, or null past the end. */
    public abstract XmlNode getItem(int index);

    public XmlNode item(int index) {
        return getItem(index);
    }

    /** The node at the index, the same as getItem. */
    public XmlNode itemAt(int index) {
        return getItem(index);
    }

    @Override
    public abstract IEnumerator iterator();
}
