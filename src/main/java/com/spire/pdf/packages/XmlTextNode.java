package com.spire.pdf.packages;

/**
 * The text content of an element or attribute.
 */
public class XmlTextNode extends XmlCharacterData {

    public XmlTextNode(String text, EventSource2 ownerDocument) {
        super(text, ownerDocument);
    }

    /** The node's text as it stands in the document. */
    public String getRawValue() {
        return getText();
    }

    /** Adds the text to the end of the node's text. */
    public void appendText(String text) {
        setValue(getText() + (text == null ? "" : text));
    }

    @Override
    public XmlNode cloneNode(boolean deep) {
        return new XmlTextNode(getText(), getOwnerDocument());
    }

    @Override
    public String getName() {
        return "#text";
    }

    @Override
    public String getLocalName() {
        return "#text";
    }

    @Override
    public int getNodeType() {
        return 3;
    }

    @Override
    public int getXPathNodeType() {
        return 4;
    }

    @Override
    public void writeTo(XmlWriter writer) {
        writer.writeString(getText());
    }

    @Override
    public void writeContentTo(XmlWriter writer) {
    }
}
