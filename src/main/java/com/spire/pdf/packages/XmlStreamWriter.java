package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes XML forward-only to a text writer: start tags that stay open for
 * attributes until content follows, escaped text, the namespace declarations
 * that elements and attributes need, and indentation when formatting is on.
 */
public class XmlStreamWriter {
    private static final String NEW_LINE = "\r\n";
    private static final String INDENT = "  ";

    private final HeaderWriter writer;
    private final List<Element> open = new ArrayList<Element>();
    private boolean indented;
    private boolean startTagOpen;
    private boolean anyContent;

    /** One open element, and the prefixes it declares. */
    private static final class Element {
        final String name;
        final Map<String, String> namespaces = new HashMap<String, String>();
        boolean hasChildren;
        boolean hasText;

        Element(String name) {
            this.name = name;
        }
    }

    public XmlStreamWriter(HeaderWriter writer) {
        this.writer = writer;
    }

    public XmlStreamWriter(InputSource output, CodePageEncoding encoding) {
        this(new HeaderWriter(output, encoding));
    }

    /** 1 indents nested elements, 0 writes all on one line. */
    public void setFormatting(int formatting) {
        this.indented = formatting == 1;
    }

    public void setIndent(int formatting) {
        setFormatting(formatting);
    }

    public void writeHeader(int formatting) {
        setFormatting(formatting);
    }

    public InputSource getBaseStream() {
        return this.writer.getStream();
    }

    public void writeStartDocument() {
        this.writer.write("<?xml version=\"1.0\" encoding=\"" + this.writer.getEncoder().getWebName() + "\"?>");
        this.anyContent = true;
    }

    public void startDocument() {
        writeStartDocument();
    }

    public void beginDocument() {
        writeStartDocument();
    }

    public void writeEndDocument() {
        while (!this.open.isEmpty()) {
            writeEndElement();
        }
    }

    public void endDocument() {
        writeEndDocument();
    }

    private void closeStartTag() {
        if (this.startTagOpen) {
            this.writer.write(">");
            this.startTagOpen = false;
        }
    }

    private void newLine(int depth) {
        if (this.indented && this.anyContent) {
            StringBuilder line = new StringBuilder(NEW_LINE);
            for (int i = 0; i < depth; i++) {
                line.append(INDENT);
            }
            this.writer.write(line.toString());
        }
    }

    /** Whether text was written into an open element: there indentation would change the text. */
    private boolean inMixedContent() {
        for (Element element : this.open) {
            if (element.hasText) {
                return true;
            }
        }
        return false;
    }

    /** The prefix bound to the namespace in the open elements, or null. */
    private String prefixOf(String namespace) {
        for (int i = this.open.size() - 1; i >= 0; i--) {
            for (Map.Entry<String, String> binding : this.open.get(i).namespaces.entrySet()) {
                if (binding.getValue().equals(namespace)) {
                    return binding.getKey();
                }
            }
        }
        return null;
    }

    private String namespaceOf(String prefix) {
        for (int i = this.open.size() - 1; i >= 0; i--) {
            String namespace = this.open.get(i).namespaces.get(prefix);
            if (namespace != null) {
                return namespace;
            }
        }
        return null;
    }

    /** A non-empty prefix bound to the namespace in the open elements, else a new one ("d1p1", as .NET's writers make). */
    private String attributePrefixOf(String namespace) {
        if ("http://www.w3.org/XML/1998/namespace".equals(namespace)) {
            return "xml";
        }
        for (int i = this.open.size() - 1; i >= 0; i--) {
            for (Map.Entry<String, String> binding : this.open.get(i).namespaces.entrySet()) {
                if (!binding.getKey().isEmpty() && namespace.equals(binding.getValue()) && namespace.equals(namespaceOf(binding.getKey()))) {
                    return binding.getKey();
                }
            }
        }
        int count = 1;
        while (namespaceOf("d" + this.open.size() + "p" + count) != null) {
            count++;
        }
        return "d" + this.open.size() + "p" + count;
    }

    /** Declares the prefix on the open start tag unless it is bound so already. */
    private void declare(String prefix, String namespace) {
        if (namespace.equals(namespaceOf(prefix)) || "xml".equals(prefix)) {
            return;
        }
        this.open.get(this.open.size() - 1).namespaces.put(prefix, namespace);
        this.writer.write(prefix.isEmpty() ? " xmlns=\"" : " xmlns:" + prefix + "=\"");
        this.writer.write(escape(namespace, true) + "\"");
    }

    public void writeStartElement(String localName) {
        writeStartElement(null, localName, null);
    }

    public void writeStartElement(String localName, String namespace) {
        writeStartElement(null, localName, namespace);
    }

    /** A null prefix takes the one bound to the namespace, else the default namespace. */
    public void writeStartElement(String prefix, String localName, String namespace) {
        closeStartTag();
        if (!this.open.isEmpty()) {
            this.open.get(this.open.size() - 1).hasChildren = true;
        }
        if (namespace != null && !namespace.isEmpty() && prefix == null) {
            prefix = prefixOf(namespace);
        }
        if (prefix == null) {
            prefix = "";
        }
        String name = prefix.isEmpty() ? localName : prefix + ":" + localName;
        if (!inMixedContent()) {
            newLine(this.open.size());
        }
        this.writer.write("<" + name);
        this.open.add(new Element(name));
        this.startTagOpen = true;
        this.anyContent = true;
        if (namespace != null && (!namespace.isEmpty() || namespaceOf(prefix) != null)) {
            declare(prefix, namespace);
        }
    }

    /**
     * With a start tag open, writes the pair as its attribute; else starts an
     * element of that name in that namespace.
     */
    public void writeElement(String name, String value) {
        if (this.startTagOpen) {
            writeAttributeString(null, name, null, value);
        } else {
            writeStartElement(name, value);
        }
    }

    /**
     * An attribute of the open start tag: a null local name makes the prefix the
     * whole name (as for "xmlns"); a namespace is declared where it is not bound.
     * A namespace declaration ("xmlns", "xmlns:p") binds its prefix on the open
     * element, and is left out where the element declares that prefix already.
     */
    public void writeAttributeString(String prefix, String localName, String namespace, String value) {
        if (!this.startTagOpen) {
            throw new IllegalStateException("no start tag is open for an attribute");
        }
        String name;
        if (localName == null) {
            name = prefix;
        } else if (prefix == null || prefix.isEmpty()) {
            name = localName;
        } else {
            name = prefix + ":" + localName;
        }
        String declared = "xmlns".equals(name) ? "" : name != null && name.startsWith("xmlns:") ? name.substring(6) : null;
        if (declared != null) {
            Map<String, String> bindings = this.open.get(this.open.size() - 1).namespaces;
            if (bindings.containsKey(declared)) {
                return;
            }
            bindings.put(declared, value == null ? "" : value);
        } else if (namespace != null && !namespace.isEmpty() && localName != null) {
            if (prefix == null || prefix.isEmpty()) {
                // an attribute without a prefix is in no namespace: it takes one bound to its namespace, else a new one
                prefix = attributePrefixOf(namespace);
                name = prefix + ":" + localName;
            }
            declare(prefix, namespace);
        }
        this.writer.write(" " + name + "=\"" + escape(value == null ? "" : value, true) + "\"");
    }

    public void writeAttribute(String prefix, String localName, String namespace, String value) {
        writeAttributeString(prefix, localName, namespace, value);
    }

    public void writeString(String text) {
        closeStartTag();
        if (!this.open.isEmpty()) {
            this.open.get(this.open.size() - 1).hasText = true;
        }
        this.writer.write(escape(text == null ? "" : text, false));
        this.anyContent = true;
    }

    /** Writes markup as it is, as content of the open element. */
    protected void writeRaw(String markup) {
        closeStartTag();
        if (!this.open.isEmpty()) {
            this.open.get(this.open.size() - 1).hasText = true;
        }
        this.writer.write(markup);
        this.anyContent = true;
    }

    public void writeCharacters(String text) {
        writeString(text);
    }

    public void writeValue(int value) {
        writeString(Integer.toString(value));
    }

    public void writeEndElement() {
        Element element = this.open.remove(this.open.size() - 1);
        if (this.startTagOpen) {
            this.writer.write(" />");
            this.startTagOpen = false;
            return;
        }
        if (element.hasChildren && !element.hasText && !inMixedContent()) {
            newLine(this.open.size());
        }
        this.writer.write("</" + element.name + ">");
    }

    private static String escape(String text, boolean attribute) {
        StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    escaped.append("&amp;");
                    break;
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '"':
                    escaped.append(attribute ? "&quot;" : "\"");
                    break;
                case '\t':
                case '\n':
                case '\r':
                    // a parser reads these in an attribute value as spaces, unless written as references
                    escaped.append(attribute ? "&#x" + Integer.toHexString(c).toUpperCase() + ";" : String.valueOf(c));
                    break;
                default:
                    escaped.append(c);
            }
        }
        return escaped.toString();
    }

    public void flush() {
        this.writer.flush();
    }

    /** Ends the open elements and closes the writer and its stream. */
    public void close() {
        writeEndDocument();
        this.writer.close();
    }
}
