package com.spire.pdf.packages;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Writes an XML document to a byte stream in a text encoding, element by element: a start tag
 * stays open for its attributes until content, a child or the end of the element follows; an
 * element with nothing in it ends as an empty-element tag. The XML declaration goes before the
 * root element unless it is omitted.
 */
public class XmlOutput {
    private final ByteSink2 stream;
    private final TextEncoding encoding;
    private final boolean omitHeader;
    private final Deque<String> openElements = new ArrayDeque<String>();
    /** Whether the start tag of the innermost element still takes attributes. */
    private boolean tagOpen;

    public XmlOutput(ByteSink2 stream, TextEncoding encoding, boolean omitHeader) {
        this.stream = stream;
        this.encoding = encoding;
        this.omitHeader = omitHeader;
    }

    public XmlOutput(ByteSink2 stream, boolean omitHeader) {
        this(stream, TextEncoding.instance, omitHeader);
    }

    /** Writes the XML declaration, unless it is omitted, and opens the root element. */
    public void startRootElement(String name) {
        if (!omitHeader) {
            write("<?xml version=\"1.0\" encoding=\"" + encoding.getCharset().name().toLowerCase(java.util.Locale.ROOT) + "\"?>");
        }
        startElement(name);
    }

    /** Ends every element still open, the root element last. */
    public void endRootElement() {
        while (!openElements.isEmpty()) {
            endElement();
        }
    }

    public void startElement(String name) {
        closeStartTag();
        write("<" + name);
        openElements.push(name);
        tagOpen = true;
    }

    public void endElement() {
        String name = openElements.pop();
        if (tagOpen) {
            write("/>");
            tagOpen = false;
        } else {
            write("</" + name + ">");
        }
    }

    /** Adds an attribute to the open start tag, its value escaped. */
    public void writeAttribute(String name, String value) {
        writeAttribute(name, value, false);
    }

    public void addAttribute(String name, String value) {
        writeAttribute(name, value, false);
    }

    /** Adds an attribute to the open start tag; a raw value is written as it is. */
    public void writeAttribute(String name, String value, boolean raw) {
        if (!tagOpen) {
            throw new IllegalStateException(name);
        }
        write(" " + name + "=\"" + (raw ? value : escape(value, false)) + "\"");
    }

    /**
     * Adds a text attribute: besides the markup characters, its tabs and line breaks are written as
     * character references, so that they keep their place in the value.
     */
    public void writeTextAttribute(String name, String text, boolean raw) {
        if (!tagOpen) {
            throw new IllegalStateException(name);
        }
        write(" " + name + "=\"" + (raw ? text : escape(text, true)) + "\"");
    }

    /** The writer that raw markup goes to: this one. */
    public XmlOutput getOutput() {
        return this;
    }

    /** Writes markup as it is, after the open start tag is closed. */
    public void writeRaw(String markup) {
        closeStartTag();
        write(markup);
    }

    private void closeStartTag() {
        if (tagOpen) {
            write(">");
            tagOpen = false;
        }
    }

    private static String escape(String value, boolean whitespace) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                case '\t':
                case '\n':
                case '\r':
                    if (whitespace) {
                        sb.append("&#x").append(Integer.toHexString(c).toUpperCase(java.util.Locale.ROOT)).append(';');
                    } else {
                        sb.append(c);
                    }
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    private void write(String text) {
        byte[] bytes = encoding.getBytes(text);
        stream.write(bytes, 0, bytes.length);
    }
}
