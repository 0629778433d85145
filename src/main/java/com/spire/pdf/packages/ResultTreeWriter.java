/*
 * Builds a DOM tree from writer calls and hands it out as navigable XPath data. The node in
 * current is where elements, text, comments and entity references go, and writeStartElement and
 * writeEndElement move it down and up the tree. Between writeStartAttribute and endAttribute,
 * attribute holds an attribute that is not yet attached, and all text written in that time
 * collects in attributeValue instead of the tree. Once close has run, each write throws, but
 * getDocument still gives the tree.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The result tree fragment of an XSLT variable or parameter with a body: the body's output is
 * written into a document of its own (a namespace-aware DOM tree), which is then read through a
 * navigator as the variable's value. Write states: 0 start, 1 prolog, 2 element (start tag
 * open), 3 attribute, 4 content, 5 closed.
 */
public class ResultTreeWriter extends XmlWriterBase {
    /**
     * The namespace URI used for namespace declarations; writeStartAttribute checks it to tell a
     * default declaration (plain "xmlns") from a prefixed one.
     */
    private static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";

    private final Document document;
    /**
     * The node that new children are appended under: the document itself at top level, or the
     * element most recently started and not yet ended.
     */
    private Node current;
    /**
     * Non-null only while an attribute is open; while it is, append sends text into attributeValue
     * and not into the tree.
     */
    private Attr attribute;
    private StringBuilder attributeValue;
    private int writeState;

    /** A writer into a new document; the name table is the one the navigators share. */
    public ResultTreeWriter(Object nameTable, int initialCapacity) {
        try {
            // Namespace awareness is needed because every element and attribute is made with the
            // NS-aware create methods.
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            this.document = factory.newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            // The checked parser exception is wrapped as an unchecked one, so the constructor
            // declares no exceptions.
            throw new IllegalStateException(e);
        }
        this.current = this.document;
    }

    /** The document written, for navigators over it. */
    public NavigableSource getDocument() {
        // Each createNavigator call makes a new DocumentNavigator over this writer's single
        // document.
        return new NavigableSource() {
            @Override
            public XPathNavigator createNavigator() {
                return new DocumentNavigator(document);
            }
        };
    }

    private void checkOpen() {
        if (this.writeState == 5) {
            throw new IllegalStateException("the result tree is closed");
        }
    }

    private void append(Node node) {
        checkOpen();
        // While an attribute is open, only the node's text content is kept, so a comment written
        // there adds its text to the value.
        if (this.attribute != null) {
            this.attributeValue.append(node.getTextContent());
            return;
        }
        this.current.appendChild(node);
        this.writeState = 4;
    }

    private static String qualify(String prefix, String localName) {
        return prefix == null || prefix.length() == 0 ? localName : prefix + ":" + localName;
    }

    @Override
    public int getWriteState() {
        return this.writeState;
    }

    @Override
    public int getXmlSpaceState() {
        for (Node node = this.current; node instanceof Element; node = node.getParentNode()) {
            String space = ((Element) node).getAttributeNS("http://www.w3.org/XML/1998/namespace", "space");
            if ("".equals(space)) {
                return 2;
            }
            if ("".equals(space)) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public String getNamespaceUri() {
        return this.current instanceof Element ? this.current.getNamespaceURI() : null;
    }

    @Override
    public String lookupPrefix(String ns) {
        return this.current.lookupPrefix(ns);
    }

    @Override
    public void writeStartDocument() {
        checkOpen();
        this.writeState = 1;
    }

    @Override
    public void writeEndDocument() {
        while (this.current != this.document) {
            writeEndElement();
        }
    }

    @Override
    public void writeDocType(String name) {
        checkOpen();
        this.writeState = 1;
    }

    @Override
    public void writeDocTypeFull(String name, String publicId, String systemId, String internalSubset) {
        writeDocType(name);
    }

    @Override
    public void writeStartElement(String prefix, String localName, String ns) {
        checkOpen();
        // Without a namespace, the prefix is dropped and the element gets just its local name;
        // with one, prefix "xsl", local "value-of" gives "xsl:value-of".
        Element element = ns == null || ns.length() == 0
                ? this.document.createElementNS(null, localName)
                : this.document.createElementNS(ns, qualify(prefix, localName));
        this.current.appendChild(element);
        this.current = element;
        this.writeState = 2;
    }

    @Override
    public void writeEndElement() {
        checkOpen();
        // Ending an element at the top level throws instead of moving above the document.
        if (this.current == this.document) {
            throw new IllegalStateException("no element is open");
        }
        this.current = this.current.getParentNode();
        this.writeState = 4;
    }

    @Override
    public void writeFullEndElement() {
        writeEndElement();
    }

    @Override
    public void writeStartAttribute(String prefix, String localName, String ns) {
        checkOpen();
        if (!(this.current instanceof Element)) {
            throw new IllegalStateException("an attribute needs an element");
        }
        // A declaration with no prefix becomes the attribute "xmlns"; prefix "p" with this
        // namespace falls to the last branch and gives "xmlns:p".
        if (XMLNS_NAMESPACE.equals(ns) && (prefix == null || prefix.length() == 0)) {
            this.attribute = this.document.createAttributeNS(XMLNS_NAMESPACE, "xmlns");
        } else if (ns == null || ns.length() == 0) {
            this.attribute = this.document.createAttributeNS(null, localName);
        } else {
            this.attribute = this.document.createAttributeNS(ns, qualify(prefix, localName));
        }
        // Each new attribute starts with an empty value buffer, which writeText fills through
        // append.
        this.attributeValue = new StringBuilder();
        this.writeState = 3;
    }

    @Override
    public void endAttribute() {
        checkOpen();
        // This does nothing when no attribute is open; setAttributeNodeNS replaces any attribute
        // already on the element that has the same namespace and local name.
        if (this.attribute != null) {
            this.attribute.setValue(this.attributeValue.toString());
            ((Element) this.current).setAttributeNodeNS(this.attribute);
            this.attribute = null;
            this.attributeValue = null;
            this.writeState = 2;
        }
    }

    @Override
    public void writeAttribute(String localName, String value) {
        writeStartAttribute(null, localName, null);
        writeText(value);
        endAttribute();
    }

    @Override
    public void writeText(String text) {
        // Null and empty text are skipped, so the tree never gets empty text nodes.
        if (text != null && text.length() > 0) {
            append(this.document.createTextNode(text));
        }
    }

    @Override
    public void writeChars(char[] buffer, int index, int count) {
        writeText(new String(buffer, index, count));
    }

    @Override
    public void writeCharArray(char[] buffer, int index, int count) {
        writeText(new String(buffer, index, count));
    }

    @Override
    public void writeChar(char c) {
        writeText(String.valueOf(c));
    }

    @Override
    public void writeSurrogate(char high, char low) {
        writeText(new String(new char[]{high, low}));
    }

    /** Raw markup is kept as the text it reads as: the tree has no unparsed text. */
    @Override
    public void writeRaw(String data) {
        writeText(data);
    }

    @Override
    public void writeComment(String text) {
        append(this.document.createComment(text));
    }

    @Override
    public void writeEntityRef(String name) {
        append(this.document.createEntityReference(name));
    }

    @Override
    public void writeEntity(String name) {
        writeEntityRef(name);
    }

    @Override
    public void writeName(String name) {
        writeText(name);
    }

    @Override
    public void writeNmToken(String token) {
        writeText(token);
    }

    @Override
    public void writeQualifiedName(String localName, String ns) {
        // The prefix comes from the in-scope declarations found from the current node; if none is
        // found, qualify gets null and writes only the local name.
        String prefix = ns == null || ns.length() == 0 ? null : lookupPrefix(ns);
        writeText(qualify(prefix, localName));
    }

    @Override
    public void writeBoolean(boolean value) {
        writeText(value ? "true" : "false");
    }

    /** The bytes as hexadecimal digits (BinHex). */
    @Override
    public void writeBinary(byte[] array, int offset, int count) {
        StringBuilder hex = new StringBuilder(count * 2);
        for (int i = offset; i < offset + count; i++) {
            // The right shift keeps the sign, but the & 15 mask keeps only the nibble, so byte -16
            // (0xF0) gives "F0" and 0x3A gives "3A".
            hex.append(Character.toUpperCase(Character.forDigit((array[i] >> 4) & 15, 16)));
            hex.append(Character.toUpperCase(Character.forDigit(array[i] & 15, 16)));
        }
        writeText(hex.toString());
    }

    @Override
    public void writeBase64(byte[] data, int offset, int count) {
        byte[] part = new byte[count];
        // Only the given range is copied out and encoded as standard Base64 with padding; for
        // example, bytes 1, 2, 3 give "AQID".
        System.arraycopy(data, offset, part, 0, count);
        writeText(java.util.Base64.getEncoder().encodeToString(part));
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
        // This only marks the writer closed: open elements stay as they are, and checkOpen rejects
        // any later write.
        this.writeState = 5;
    }
}
