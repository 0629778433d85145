package com.spire.pdf.packages;

/**
 * The result tree of a transformation, written to an XML writer: elements, attributes,
 * namespaces, text, comments and processing instructions. Text is escaped unless escaping is
 * turned off (disable-output-escaping); attributes may be added while an element's start tag is
 * still open.
 */
public class ResultWriter {
    private static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";

    private final XmlWriterBase writer;
    private boolean escaping = true;
    private boolean startTagOpen;

    public ResultWriter(XmlWriterBase writer) {
        this.writer = writer;
    }

    public void writeStartElement(String prefix, String localName, String ns) {
        writer.writeStartElement(prefix, localName, ns);
        startTagOpen = true;
    }

    public void writeEndElement() {
        writer.writeEndElement();
        startTagOpen = false;
    }

    public void writeFullEndElement() {
        writer.writeFullEndElement();
        startTagOpen = false;
    }

    /** Ends the element that was started, as an empty element. */
    public void writeEmptyElement() {
        writeEndElement();
    }

    public void writeAttribute(String prefix, String localName, String ns, String value) {
        writer.writeStartAttribute(prefix, localName, ns);
        writer.writeText(value);
        writer.endAttribute();
    }

    public void writeNamespace(String prefix, String namespaceUri) {
        if (prefix == null || prefix.length() == 0) {
            writeAttribute("", "xmlns", XMLNS_NAMESPACE, namespaceUri);
        } else {
            writeAttribute("xmlns", prefix, XMLNS_NAMESPACE, namespaceUri);
        }
    }

    /** Whether an attribute can still be added to the element being written. */
    public boolean canAddAttributes() {
        return startTagOpen;
    }

    public boolean isEscaping() {
        return escaping;
    }

    public void setEscaping(boolean escaping) {
        this.escaping = escaping;
    }

    public void writeString(String text) {
        startTagOpen = false;
        if (escaping) {
            writer.writeText(text);
        } else {
            writer.writeRaw(text);
        }
    }

    public void writeText(String text) {
        writeString(text);
    }

    public void appendText(String text) {
        writeString(text);
    }

    /** Text of the value of the attribute being written, escaped as attribute values are. */
    public void appendAttributeText(String text) {
        writer.writeText(text);
    }

    public void writeValue(String value) {
        writeString(value);
    }

    /** An atomic value of a sequence being collected, written as its text. */
    public void writeAtomic(String value) {
        writeString(value);
    }

    public void writeComment(String text) {
        startTagOpen = false;
        writer.writeComment(text);
    }

    public void writeProcessingInstruction(String name, String text) {
        startTagOpen = false;
        writer.writeRaw("<?" + name + (text == null || text.length() == 0 ? "" : " " + text) + "?>");
    }
}
