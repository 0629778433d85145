package com.spire.pdf.packages;

/**
 * The attributes of a node of a document made of {@link XmlNode2} nodes: what every node's
 * attribute list gives, whatever keeps them.
 */
public abstract class NodeAttributes {

    /** The number of attributes. */
    public abstract int getCount();

    /** Whether an attribute of the qualified name is there. */
    public boolean contains(String name) {
        return getAttribute(name) != null;
    }

    /** The attribute of the qualified name, or null. */
    public abstract ElementAttribute getAttribute(String name);
}
