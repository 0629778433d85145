package com.spire.pdf.packages;

/**
 * A writer of XML, forward only: the document's start and end, elements and
 * attributes, text, character data, comments and instructions, entity and
 * character references, raw markup and binary content; its write state (0 start,
 * 1 prolog, 2 element, 3 attribute, 4 content, 5 closed). Built on those it
 * writes names, qualified names, binary content as hex and a whole node copied
 * from a reader.
 */
public abstract class AbstractXmlWriter {
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public abstract void writeStartDocument();

    public abstract void writeStandaloneStartDocument(boolean standalone);

    public abstract void writeEndDocument();

    public abstract void writeDocType(String name, String publicId, String systemId, String subset);

    public abstract void writeStartElement(String localName, String namespaceUri, String prefix);

    public abstract void writeEndElement();

    public abstract void writeFullEndElement();

    public abstract void writeStartAttribute(String localName, String namespaceUri, String prefix);

    public abstract void writeEndAttribute();

    public abstract void writeCData(String text);

    public abstract void writeComment(String text);

    public abstract void writeProcessingInstruction(String name, String text);

    public abstract void writeEntityRef(String name);

    public abstract void writeCharEntity(char ch);

    public abstract void writeSurrogateCharEntity(char high, char low);

    public abstract void writeWhitespace(String text);

    public abstract void writeString(String text);

    public abstract void writeChars(char[] buffer, int offset, int count);

    public abstract void writeRaw(String markup);

    public abstract void writeRawChars(char[] buffer, int offset, int count);

    public abstract void writeBase64(byte[] buffer, int offset, int count);

    public abstract int getWriteState();

    public abstract String lookupPrefix(String namespaceUri);

    public abstract void flush();

    public abstract void close();

    /** The xml:lang in scope; none unless the writer tracks it. */
    public String getXmlLang() {
        return null;
    }

    /** The xml:space in scope (0 none, 1 default, 2 preserve); none unless the writer tracks it. */
    public int getXmlSpace() {
        return 0;
    }

    public void writeName(String name) {
        writeString(name);
    }

    public void writeNmToken(String name) {
        writeString(name);
    }

    /** Writes the local name with the prefix bound to its namespace, if there is one. */
    public void writeQualifiedName(String localName, String namespaceUri) {
        String prefix = namespaceUri == null || namespaceUri.length() == 0 ? null : lookupPrefix(namespaceUri);
        if (prefix != null && prefix.length() > 0) {
            writeString(prefix + ":");
        }
        writeString(localName);
    }

    /** Writes the bytes as hexadecimal digits. */
    public void writeBinHex(byte[] buffer, int offset, int count) {
        char[] digits = new char[count * 2];
        for (int i = 0; i < count; i++) {
            int b = buffer[offset + i] & 0xFF;
            digits[2 * i] = HEX_DIGITS[b >> 4];
            digits[2 * i + 1] = HEX_DIGITS[b & 0xF];
        }
        writeChars(digits, 0, digits.length);
    }

    /**
     * Copies the node the reader stands on, with all it holds, and moves the reader
     * past it; attributes that come from a schema's defaults only when asked.
     */
    public void writeNode(BaseNodeNavigator reader, boolean defaultAttributes) {
        int depth = reader.getNodeType() == 0 ? -1 : reader.getDepth();
        do {
            switch (reader.getNodeType()) {
                case XmlNodeType.Element:
                    writeStartElement(reader.getLocalName(), reader.getNamespaceUri(), reader.getPrefix());
                    if (reader.moveToFirstAttribute()) {
                        do {
                            if (defaultAttributes || !reader.isDefault()) {
                                writeStartAttribute(reader.getLocalName(), reader.getNamespaceUri(), reader.getPrefix());
                                writeString(reader.getValue());
                                writeEndAttribute();
                            }
                        } while (reader.moveToNextAttribute());
                        reader.moveToElement();
                    }
                    if (reader.isEmptyElement()) {
                        writeEndElement();
                    }
                    break;
                case XmlNodeType.Text:
                    writeString(reader.getValue());
                    break;
                case XmlNodeType.CData:
                    writeCData(reader.getValue());
                    break;
                case 5:
                    writeEntityRef(reader.getName());
                    break;
                case XmlNodeType.ProcessingInstruction:
                case 17:
                    writeProcessingInstruction(reader.getName(), reader.getValue());
                    break;
                case XmlNodeType.DocumentType:
                    writeDocType(reader.getName(), reader.getAttribute("PUBLIC"), reader.getAttribute("SYSTEM"),
                            reader.getValue());
                    break;
                case XmlNodeType.Comment:
                    writeComment(reader.getValue());
                    break;
                case 13:
                case 14:
                    writeWhitespace(reader.getValue());
                    break;
                case XmlNodeType.EndElement:
                    writeFullEndElement();
                    break;
                default:
                    break;
            }
        } while (reader.read() && (depth < reader.getDepth()
                || (depth == reader.getDepth() && reader.getNodeType() == XmlNodeType.EndElement)));
    }
}
