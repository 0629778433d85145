package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Writes the markup of an exported page (elements, attributes, text) to an output source:
 * a start tag stays open for attributes until content or an end follows; endElement closes an
 * empty element in its start tag, finishElement always with an end tag. Text and attribute
 * values are escaped; the text is encoded as the writer settings' encoding gives it (UTF-8
 * where they give none).
 */
public class PageMarkupWriter {
    private InputSource output;
    private final CodePageEncoding encoding;
    private final Deque<String> open = new ArrayDeque<String>();
    private boolean startTagOpen;

    private PageMarkupWriter(InputSource output, WriterSettings settings) {
        this.output = output;
        this.encoding = settings == null ? null : settings.getHandler();
    }

    public static PageMarkupWriter create(InputSource output, WriterSettings settings) {
        return new PageMarkupWriter(output, settings);
    }

    /** The encoding the text is written in; UTF-8 where the settings give none. */
    public CodePageEncoding getEncoding() {
        return this.encoding != null ? this.encoding : CodePageEncoding.utf8Bom();
    }

    private void emit(String text) {
        if (output == null) {
            throw new IllegalStateException("The markup writer is closed.");
        }
        byte[] bytes = encoding != null ? encoding.getBytes(text) : text.getBytes(StandardCharsets.UTF_8);
        output.write(bytes, 0, bytes.length);
    }

    private static String escape(String text, boolean attribute) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append(attribute ? "&quot;" : "\""); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    private void closeStartTag() {
        if (startTagOpen) {
            emit(">");
            startTagOpen = false;
        }
    }

    public void beginElement(String name) {
        closeStartTag();
        emit("<" + name);
        open.push(name);
        startTagOpen = true;
    }

    /** Starts an element in the given namespace, which it declares. */
    public void beginElementWith(String name, String namespace) {
        beginElement(name);
        if (namespace != null && namespace.length() > 0) {
            writeAttribute("xmlns", namespace);
        }
    }

    public void writeAttribute(String name, String value) {
        if (!startTagOpen) {
            throw new IllegalStateException("An attribute must follow its element's start.");
        }
        emit(" " + name + "=\"" + escape(value == null ? "" : value, true) + "\"");
    }

    /** Text content, escaped. */
    public void write(String text) {
        closeStartTag();
        if (text != null) {
            emit(escape(text, false));
        }
    }

    public void writeWhitespace(String whitespace) {
        closeStartTag();
        emit(whitespace);
    }

    /** Ends the current element: in its start tag where it is still empty. */
    public void endElement() {
        String name = open.pop();
        if (startTagOpen) {
            emit(" />");
            startTagOpen = false;
        } else {
            emit("</" + name + ">");
        }
    }

    /** Ends the current element with an end tag, even where it is empty. */
    public void finishElement() {
        String name = open.pop();
        closeStartTag();
        emit("</" + name + ">");
    }

    public void flush() {
        if (output != null) {
            output.flush();
        }
    }

    /** Ends the elements still open and flushes the output. */
    public void close() {
        if (output == null) {
            return;
        }
        while (!open.isEmpty()) {
            finishElement();
        }
        output.flush();
    }

    public void dispose() {
        close();
        output = null;
    }
}
