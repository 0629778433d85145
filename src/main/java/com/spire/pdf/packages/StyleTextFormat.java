package com.spire.pdf.packages;

/**
 * The text format a Word style gives the paragraphs that use it: its paragraph properties, which
 * write themselves onto an element, and the font size of its character properties, in
 * half-points.
 */
public class StyleTextFormat {
    private final Properties2 writer;
    private final IntValue2 fontSize;

    public StyleTextFormat(Properties2 writer, IntValue2 fontSize) {
        this.writer = writer;
        this.fontSize = fontSize;
    }

    public Properties2 getWriter() {
        return writer;
    }

    public IntValue2 getFontSize() {
        return fontSize;
    }
}
