package com.spire.pdf.packages;

/**
 * Writes an XML part of a package (UTF-8, no byte order mark): a document that
 * starts with its declaration and root element, and the nodes of a DOM tree,
 * whose attributes are written as a start, their text, and an end.
 */
public class XmlWriter extends XmlStreamWriter {
    private String attributePrefix;
    private String attributeName;
    private String attributeNamespace;
    private StringBuilder attributeValue;

    /** {@code indented} indents nested elements. */
    public XmlWriter(InputSource stream, boolean indented) {
        super(stream, CodePageEncoding.utf8NoBom());
        setFormatting(indented ? 1 : 0);
    }

    /** Writes in the given encoding, unindented until the formatting is set. */
    public XmlWriter(InputSource stream, CodePageEncoding encoding) {
        super(stream, encoding);
    }

    /** The declaration and the start of the root element. */
    public void writeStartRoot(String rootName) {
        writeStartDocument();
        writeStartElement(rootName);
    }

    public void writeStartDocument(String rootName) {
        writeStartRoot(rootName);
    }

    public void writeAttribute(String name, String value) {
        writeAttributeString(null, name, null, value);
    }

    /** Starts an attribute of the open element; the text written until its end is its value. */
    public void writeStartAttribute(String prefix, String localName, String namespace) {
        this.attributePrefix = prefix;
        this.attributeName = localName;
        this.attributeNamespace = namespace;
        this.attributeValue = new StringBuilder();
    }

    public void writeEndAttribute() {
        if (this.attributeValue == null) {
            throw new IllegalStateException("no attribute is open");
        }
        String value = this.attributeValue.toString();
        this.attributeValue = null;
        writeAttributeString(this.attributePrefix, this.attributeName, this.attributeNamespace, value);
    }

    @Override
    public void writeString(String text) {
        if (this.attributeValue != null) {
            this.attributeValue.append(text == null ? "" : text);
        } else {
            super.writeString(text);
        }
    }

    public void writeCData(String text) {
        writeRaw("<![CDATA[" + (text == null ? "" : text) + "]]>");
    }

    /** A processing instruction: its target and, where there is any, its data. */
    public void writeProcessingInstruction(String target, String data) {
        writeRaw("<?" + target + (data == null || data.isEmpty() ? "" : " " + data) + "?>");
    }
}
