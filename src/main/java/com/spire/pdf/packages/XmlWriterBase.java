package com.spire.pdf.packages;

/**
 * A writer that produces XML as a sequence of calls: a document, its elements,
 * attributes and content. Subclasses decide where the XML goes.
 */
public abstract class XmlWriterBase {

    /** The writer's state; see the subclass for its values. */
    public abstract int getWriteState();

    /** The xml:space state in scope. */
    public abstract int getXmlSpaceState();

    public abstract String getNamespaceUri();

    /** The prefix bound to the namespace in scope, or null. */
    public abstract String lookupPrefix(String ns);

    public abstract void writeStartDocument();

    public abstract void writeEndDocument();

    public abstract void writeDocType(String name);

    public abstract void writeDocTypeFull(String name, String publicId, String systemId, String internalSubset);

    public abstract void writeStartElement(String prefix, String localName, String ns);

    public abstract void writeEndElement();

    /** Ends the element with an end tag even when it has no content. */
    public abstract void writeFullEndElement();

    public abstract void writeStartAttribute(String prefix, String localName, String ns);

    public abstract void endAttribute();

    public abstract void writeAttribute(String localName, String value);

    public abstract void writeText(String text);

    public abstract void writeChars(char[] buffer, int index, int count);

    public abstract void writeCharArray(char[] buffer, int index, int count);

    public abstract void writeChar(char c);

    public abstract void writeSurrogate(char high, char low);

    public abstract void writeRaw(String data);

    public abstract void writeComment(String text);

    public abstract void writeEntityRef(String name);

    public abstract void writeEntity(String name);

    public abstract void writeName(String name);

    public abstract void writeNmToken(String token);

    public abstract void writeQualifiedName(String localName, String ns);

    public abstract void writeBoolean(boolean value);

    public abstract void writeBinary(byte[] array, int offset, int count);

    public abstract void writeBase64(byte[] data, int offset, int count);

    public abstract void flush();

    public abstract void close();
}
