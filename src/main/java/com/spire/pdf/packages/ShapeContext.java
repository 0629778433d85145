/*
 * Declares read access to a set of related XmlNode2 nodes, plus a count, a NodeFilter, an enabled
 * flag and one setter that replaces the body node, on top of Disposable2.
 */
package com.spire.pdf.packages;

public interface ShapeContext extends Disposable2 {
    public XmlNode2 getHeader();

    public XmlNode2 getFooter();

    public int getCount();

    public XmlNode2 getTail();

    public XmlNode2 getBody();

    public XmlNode2 getLeft();

    public void setBody(XmlNode2 body);

    public XmlNode2 getRight();

    public NodeFilter getIndex();

    public XmlNode2 getOwner();

    public XmlNode2 getSibling();

    public XmlNode2 getParent();

    public boolean isEnabled();
}
