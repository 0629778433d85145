package com.spire.pdf.packages;

/**
 * An attribute of an element of a document made of {@link XmlNode2} nodes: its qualified name,
 * its text value, and whether it was given in the document (specified) or stands for a default.
 */
public class ElementAttribute extends XmlNode2 {
    private final QualifiedName name;
    private String value = "";
    private boolean specified = true;

    public ElementAttribute(QualifiedName name, DocumentContext4 document) {
        super(document);
        this.name = name;
    }

    /** The qualified name: the prefix, a colon and the local name, or the local name alone. */
    public String getName() {
        String prefix = getPrefix();
        return prefix == null || prefix.length() == 0 ? getLocalName() : prefix + ":" + getLocalName();
    }

    @Override
    public String getNodeName() {
        return getName();
    }

    @Override
    public String getLocalName() {
        return name.getLocalName();
    }

    @Override
    public String getPrefix() {
        return name.getPrefix();
    }

    @Override
    public String getNamespaceUri() {
        return name.getNamespaceUri() == null ? "" : name.getNamespaceUri();
    }

    @Override
    public ReferenceKind getNodeType() {
        return ReferenceKind.NAMED;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value == null ? "" : value;
    }

    @Override
    public String getNodeValue() {
        return value;
    }

    @Override
    public String getTextContent() {
        return value;
    }

    @Override
    public void setTextContent(String text) {
        setValue(text);
    }

    /** The same as {@link #getFlag()}: whether the attribute was given in the document. */
    public boolean isEnabled() {
        return specified;
    }

    public void setFlag(boolean specified) {
        this.specified = specified;
    }

    @Override
    public XmlNode2 cloneNode(boolean deep) {
        ElementAttribute clone = getOwnerDocument().createAttributeNs(getNamespaceUri(), getName());
        clone.setValue(value);
        clone.setFlag(specified);
        return clone;
    }
}
