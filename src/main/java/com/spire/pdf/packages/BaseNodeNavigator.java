package com.spire.pdf.packages;

/**
 * A reader that walks an XML document forward, one node at a time: the node it
 * stands on (its kind, names, value, depth), the attributes of an element (moved to
 * by name, namespace or index), and, built on those, the reading helpers: moving to
 * content, reading start and end tags, an element's text, its inner or outer markup,
 * and skipping a whole element. Node kinds are numbered as {@link XmlNodeType} and
 * read states as 0 initial, 1 interactive, 2 error, 3 end of file, 4 closed.
 * Several members go by two names; the second hands on to the first, so a reader
 * gives at least one of them.
 */
public abstract class BaseNodeNavigator {
    private static final int ATTRIBUTE = 2;
    private static final int ENTITY_REFERENCE = 5;
    private static final int WHITESPACE = 13;
    private static final int SIGNIFICANT_WHITESPACE = 14;
    private static final int END_ENTITY = 16;
    private static final int XML_DECLARATION = 17;

    public abstract int getNodeType();

    public abstract String getLocalName();

    public abstract String getNamespaceUri();

    public abstract String getPrefix();

    public abstract String getValue();

    public abstract String getBaseUri();

    public abstract String getXmlLang();

    /** 0 none, 1 default, 2 preserve. */
    public abstract int getXmlSpace();

    public abstract int getDepth();

    public abstract boolean isEmptyElement();

    public abstract boolean isEof();

    public abstract String getAttribute(String name);

    public abstract String lookupNamespace(String prefix);

    public abstract boolean moveToAttribute(String name);

    public abstract boolean moveToElement();

    public abstract boolean moveToFirstAttribute();

    public abstract boolean moveToNextAttribute();

    /** Moves to the next node; false at the end of the document. */
    public abstract boolean read();

    /** Steps into an attribute's value, as text and entity references. */
    public abstract boolean readAttributeValue();

    public abstract void resolveEntity();

    public abstract void close();

    /** The qualified name: the prefix, a colon and the local name, or the local name alone. */
    public String getName() {
        String prefix = getPrefix();
        return prefix == null || prefix.length() == 0 ? getLocalName() : prefix + ":" + getLocalName();
    }

    public boolean hasValue() {
        switch (getNodeType()) {
            case ATTRIBUTE:
            case XmlNodeType.Text:
            case XmlNodeType.CData:
            case XmlNodeType.ProcessingInstruction:
            case XmlNodeType.Comment:
            case XmlNodeType.DocumentType:
            case WHITESPACE:
            case SIGNIFICANT_WHITESPACE:
            case XML_DECLARATION:
                return true;
            default:
                return false;
        }
    }

    public char getQuoteChar() {
        return '"';
    }

    public boolean canResolveEntity() {
        return false;
    }

    public boolean canReadBinaryContent() {
        return false;
    }

    public boolean canReadValueChunk() {
        return false;
    }

    /** Whether the attribute stood on comes from the schema's default. */
    public boolean isDefault() {
        return false;
    }

    public boolean isDefaultAttribute() {
        return isDefault();
    }

    public int getReadState() {
        if (isEof()) {
            return 3;
        }
        return getNodeType() == 0 ? 0 : 1;
    }

    /** The settings the reader was made with, if it keeps them. */
    public ErrorCodeKeyB getSettings() {
        return null;
    }

    /** What schema validation found for the current node; a reader that validates nothing has none. */
    public SchemaInfo getSchemaInfo() {
        return null;
    }

    /** The table the reader keeps its names in. */
    public abstract Object getNameTable();

    public ParseContext2 getParseContext() {
        return (ParseContext2) getNameTable();
    }

    public int getAttributeCount() {
        return getCurrentAttributeCount();
    }

    public int getCurrentAttributeCount() {
        return getAttributeCount();
    }

    public int getNestingDepth() {
        return getDepth();
    }

    public boolean hasAttributes() {
        return getAttributeCount() > 0;
    }

    /** Moves to the attribute at the index. */
    public void moveToAttributeAt(int index) {
        if (index < 0 || index >= getAttributeCount()) {
            throw new IndexOutOfBoundsException("index");
        }
        moveToFirstAttribute();
        for (int i = 0; i < index; i++) {
            moveToNextAttribute();
        }
    }

    public void moveToAttribute(int index) {
        moveToAttributeAt(index);
    }

    /** Moves to the attribute of that local name and namespace; stays where it was when there is none. */
    public boolean moveToAttributeNs(String localName, String namespaceUri) {
        String current = getNodeType() == ATTRIBUTE ? getName() : null;
        if (!moveToFirstAttribute()) {
            return false;
        }
        do {
            if (localName.equals(getLocalName()) && sameNamespace(namespaceUri, getNamespaceUri())) {
                return true;
            }
        } while (moveToNextAttribute());
        if (current == null || !moveToAttribute(current)) {
            moveToElement();
        }
        return false;
    }

    public boolean moveToAttribute(String localName, String namespaceUri) {
        return moveToAttributeNs(localName, namespaceUri);
    }

    private static boolean sameNamespace(String a, String b) {
        return (a == null ? "" : a).equals(b == null ? "" : b);
    }

    /** The value of the attribute at the index; the reader goes back to the element. */
    public String getAttributeAt(int index) {
        moveToAttributeAt(index);
        String value = getValue();
        moveToElement();
        return value;
    }

    public String getAttribute(int index) {
        return getAttributeAt(index);
    }

    public String getAttributeNs(String localName, String namespaceUri) {
        if (!moveToAttributeNs(localName, namespaceUri)) {
            return null;
        }
        String value = getValue();
        moveToElement();
        return value;
    }

    public String getAttribute(String localName, String namespaceUri) {
        return getAttributeNs(localName, namespaceUri);
    }

    public String getItem(String name) {
        return getAttribute(name);
    }

    public String getItemAt(int index) {
        return getAttributeAt(index);
    }

    public String getItemNs(String localName, String namespaceUri) {
        return getAttributeNs(localName, namespaceUri);
    }

    /**
     * Moves past anything that is not content (declarations, comments, instructions,
     * whitespace) and from an attribute to its element; returns the kind of node reached.
     */
    public int moveToContent() {
        do {
            switch (getNodeType()) {
                case ATTRIBUTE:
                    moveToElement();
                    return getNodeType();
                case XmlNodeType.Element:
                case XmlNodeType.EndElement:
                case XmlNodeType.CData:
                case XmlNodeType.Text:
                case ENTITY_REFERENCE:
                case END_ENTITY:
                    return getNodeType();
                default:
                    break;
            }
        } while (read());
        return getNodeType();
    }

    public boolean isStartElement() {
        return moveToContent() == XmlNodeType.Element;
    }

    public boolean isStartElementNamed(String name) {
        return isStartElement() && getName().equals(name);
    }

    public boolean isStartElementNs(String localName, String namespaceUri) {
        return isStartElement() && getLocalName().equals(localName) && sameNamespace(namespaceUri, getNamespaceUri());
    }

    public void readStartElement() {
        if (moveToContent() != XmlNodeType.Element) {
            throw new IllegalStateException("The node is not an element: " + getName());
        }
        read();
    }

    public void readStartElementNamed(String name) {
        if (!isStartElementNamed(name)) {
            throw new IllegalStateException("Element '" + name + "' was not found.");
        }
        read();
    }

    public void readStartElementNs(String localName, String namespaceUri) {
        if (!isStartElementNs(localName, namespaceUri)) {
            throw new IllegalStateException("Element '" + localName + "' in '" + namespaceUri + "' was not found.");
        }
        read();
    }

    public void readEndElement() {
        if (moveToContent() != XmlNodeType.EndElement) {
            throw new IllegalStateException("The node is not an end tag: " + getName());
        }
        read();
    }

    private static boolean isText(int nodeType) {
        return nodeType == XmlNodeType.Text || nodeType == XmlNodeType.CData
                || nodeType == WHITESPACE || nodeType == SIGNIFICANT_WHITESPACE;
    }

    /** The text at the reader, joined across text, CDATA and whitespace nodes; an element's text when on its start. */
    public String readString() {
        if (getReadState() != 1) {
            return "";
        }
        moveToElement();
        if (getNodeType() == XmlNodeType.Element) {
            if (isEmptyElement() || !read() || getNodeType() == XmlNodeType.EndElement) {
                return "";
            }
        }
        StringBuilder text = new StringBuilder();
        while (isText(getNodeType())) {
            text.append(getValue());
            if (!read()) {
                break;
            }
        }
        return text.toString();
    }

    /** Reads an element that holds only text, and returns the text. */
    public String readElementText() {
        if (moveToContent() != XmlNodeType.Element) {
            throw new IllegalStateException("The node is not an element: " + getName());
        }
        String result = "";
        if (!isEmptyElement()) {
            read();
            result = getNodeType() == XmlNodeType.Element ? "" : readString();
            if (getNodeType() != XmlNodeType.EndElement) {
                throw new IllegalStateException("The element holds more than text: " + getName());
            }
        }
        read();
        return result;
    }

    public String readElementTextNamed(String name) {
        if (!isStartElementNamed(name)) {
            throw new IllegalStateException("Element '" + name + "' was not found.");
        }
        return readElementText();
    }

    public String readElementTextNs(String localName, String namespaceUri) {
        if (!isStartElementNs(localName, namespaceUri)) {
            throw new IllegalStateException("Element '" + localName + "' in '" + namespaceUri + "' was not found.");
        }
        return readElementText();
    }

    /** Skips the children of the element stood on, or the node stood on. */
    public void skip() {
        moveToElement();
        if (getNodeType() == XmlNodeType.Element && !isEmptyElement()) {
            int depth = getDepth();
            while (read() && depth < getDepth()) {
                // inside the element
            }
            if (getNodeType() == XmlNodeType.EndElement) {
                read();
            }
        } else {
            read();
        }
    }

    /** The markup of the element's content, or an attribute's value; the reader moves past it. */
    public String readInnerXml() {
        if (getNodeType() == ATTRIBUTE) {
            return getValue();
        }
        if (getNodeType() != XmlNodeType.Element) {
            read();
            return "";
        }
        if (isEmptyElement()) {
            read();
            return "";
        }
        StringBuilder markup = new StringBuilder();
        int depth = getDepth();
        read();
        while (getDepth() > depth) {
            writeNode(markup);
        }
        read();
        return markup.toString();
    }

    /** The markup of the node with its content; the reader moves past it. */
    public String readOuterXml() {
        if (getNodeType() == ATTRIBUTE) {
            return getName() + "=" + getQuoteChar() + escape(getValue(), true) + getQuoteChar();
        }
        StringBuilder markup = new StringBuilder();
        writeNode(markup);
        return markup.toString();
    }

    // Writes the node stood on (an element with all it holds) and moves past it.
    private void writeNode(StringBuilder out) {
        switch (getNodeType()) {
            case XmlNodeType.Element: {
                boolean empty = isEmptyElement();
                int depth = getDepth();
                out.append('<').append(getName());
                if (moveToFirstAttribute()) {
                    do {
                        out.append(' ').append(getName()).append("=\"").append(escape(getValue(), true)).append('"');
                    } while (moveToNextAttribute());
                    moveToElement();
                }
                if (empty) {
                    out.append("/>");
                    read();
                    return;
                }
                out.append('>');
                read();
                while (getDepth() > depth) {
                    writeNode(out);
                }
                out.append("</").append(getName()).append('>');
                read();
                return;
            }
            case XmlNodeType.Text:
            case WHITESPACE:
            case SIGNIFICANT_WHITESPACE:
                out.append(escape(getValue(), false));
                break;
            case XmlNodeType.CData:
                out.append("<![CDATA[").append(getValue()).append("]]>");
                break;
            case XmlNodeType.Comment:
                out.append("<!--").append(getValue()).append("-->");
                break;
            case XmlNodeType.ProcessingInstruction:
            case XML_DECLARATION:
                out.append("<?").append(getName()).append(' ').append(getValue()).append("?>");
                break;
            case ENTITY_REFERENCE:
                out.append('&').append(getName()).append(';');
                break;
            default:
                break;
        }
        read();
    }

    private static String escape(String text, boolean attribute) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<':
                    out.append("&lt;");
                    break;
                case '>':
                    out.append("&gt;");
                    break;
                case '&':
                    out.append("&amp;");
                    break;
                case '"':
                    out.append(attribute ? "&quot;" : "\"");
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }

    /** Reads the content as base64 bytes; only readers that can read binary content do. */
    public int readContentAsBase64(byte[] buffer, int offset, int count) {
        throw new UnsupportedOperationException("The reader cannot read binary content.");
    }

    public int readContentAsBinHex(byte[] buffer, int offset, int count) {
        throw new UnsupportedOperationException("The reader cannot read binary content.");
    }

    public int readElementContentAsBase64(byte[] buffer, int offset, int count) {
        throw new UnsupportedOperationException("The reader cannot read binary content.");
    }

    public int readElementContentAsBinHex(byte[] buffer, int offset, int count) {
        throw new UnsupportedOperationException("The reader cannot read binary content.");
    }
}
