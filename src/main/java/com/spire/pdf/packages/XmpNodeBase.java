package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

/**
 * Base of an XMP property that a schema keeps as one child element of its description: the
 * metadata it belongs to, the node it lives under, and the prefix, local name and namespace of
 * its element. The element is found under the parent by local name and namespace, and created
 * ({@link #process()}) the first time the property is used without one.
 */
public abstract class XmpNodeBase {
    private final XmpMetadata xmp;
    private final XmlNode parent;
    private final String prefix;
    private final String localName;
    private final String namespaceUri;

    public XmpNodeBase(XmpMetadata xmp, XmlNode parent, String prefix, String localName, String namespaceUri) {
        if (xmp == null) {
            throw new NullPointerException("xmp");
        }
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        this.xmp = xmp;
        this.parent = parent;
        this.prefix = prefix;
        this.localName = localName;
        this.namespaceUri = namespaceUri;
    }

    /** Creates the property's element under its parent. */
    public abstract void process();

    public XmpMetadata getXmp() {
        return this.xmp;
    }

    public XmlNode getParent() {
        return this.parent;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public String getLocalName() {
        return this.localName;
    }

    public String getNamespaceUri() {
        return this.namespaceUri;
    }

    /** The property's element, created under the parent when it is not there yet. */
    public XfaRootNode getChild() {
        XfaRootNode child = findChild();
        if (child == null) {
            process();
            child = findChild();
        }
        return child;
    }

    private XfaRootNode findChild() {
        for (XmlNode node = this.parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof XfaRootNode && this.localName.equals(node.getLocalName())
                    && (this.namespaceUri == null || this.namespaceUri.equals(node.getNamespaceURI()))) {
                return (XfaRootNode) node;
            }
        }
        return null;
    }
}
