package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttribute;

/**
 * An element of an XML document: a qualified name, its attributes and its
 * children. An element written with no children is written as an empty tag when
 * it was read as one (or is marked so), else with a start and an end tag.
 */
public class XfaRootNode extends LinkedDomNode {
    private final String prefix;
    private final String localName;
    private final String namespaceUri;
    private final XmlAttributeCollection attributes;
    private LinkedDomNode lastChild;
    private boolean emptyElement = true;

    public XfaRootNode(String prefix, String localName, String namespaceUri, EventSource2 ownerDocument) {
        super(ownerDocument);
        this.prefix = prefix == null ? "" : prefix;
        this.localName = localName;
        this.namespaceUri = namespaceUri == null ? "" : namespaceUri;
        this.attributes = new XmlAttributeCollection(this);
    }

    @Override
    public String getName() {
        return this.prefix.isEmpty() ? this.localName : this.prefix + ":" + this.localName;
    }

    @Override
    public String getLocalName() {
        return this.localName;
    }

    @Override
    public String getPrefix() {
        return this.prefix;
    }

    @Override
    public String getNamespaceURI() {
        return this.namespaceUri;
    }

    @Override
    public int getNodeType() {
        return 1;
    }

    @Override
    public int getXPathNodeType() {
        return 1;
    }

    @Override
    public XmlAttributeCollection getAttributes() {
        return this.attributes;
    }

    /** Adds the attribute, or puts it in the place of the one of its name. */
    public XmlAttribute addAttribute(XmlAttribute attribute) {
        return this.attributes.append(attribute);
    }

    public boolean hasAttribute(String name) {
        return this.attributes.getNamedItem(name) != null;
    }

    /** The value of the attribute of the qualified name, or "" where the element has none. */
    public String getAttribute(String name) {
        XmlAttribute attribute = this.attributes.getNamedItem(name);
        return attribute == null ? "" : attribute.getValue();
    }

    /** Whether the element has no content and is written as an empty tag. */
    public boolean isEmpty() {
        return this.emptyElement && getFirstChild() == null;
    }

    public void setEmptyElement(boolean emptyElement) {
        this.emptyElement = emptyElement;
    }

    @Override
    public LinkedDomNode getLastLinkedChild() {
        return this.lastChild;
    }

    @Override
    public void setLastLinkedChild(LinkedDomNode child) {
        this.lastChild = child;
    }

    /** Removes the children and the attributes. */
    @Override
    public void removeAll() {
        super.removeAll();
        this.attributes.removeAll();
    }

    @Override
    public XmlNode cloneNode(boolean deep) {
        XfaRootNode clone = new XfaRootNode(this.prefix, this.localName, this.namespaceUri, getOwnerDocument());
        for (XmlAttribute attribute : this.attributes) {
            clone.addAttribute((XmlAttribute) attribute.cloneNode(true));
        }
        clone.emptyElement = this.emptyElement;
        if (deep) {
            for (XmlNode child = getFirstChild(); child != null; child = child.getNextSibling()) {
                clone.appendChild(child.cloneNode(true));
            }
        }
        return clone;
    }

    @Override
    public void writeTo(XmlWriter writer) {
        writer.writeStartElement(this.prefix, this.localName, this.namespaceUri);
        for (XmlAttribute attribute : this.attributes) {
            attribute.writeTo(writer);
        }
        if (getFirstChild() == null && !this.emptyElement) {
            // an empty text closes the start tag, so that an end tag follows
            writer.writeString("");
        }
        writeContentTo(writer);
        writer.writeEndElement();
    }

    @Override
    public void writeContentTo(XmlWriter writer) {
        for (XmlNode child = getFirstChild(); child != null; child = child.getNextSibling()) {
            child.writeTo(writer);
        }
    }
}
