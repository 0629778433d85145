package com.spire.pdf.packages;

/**
 * A forward-only reader of a marked-up document that the style and content
 * parsers walk: it stands on one element or token at a time.
 */
public interface TokenReader3 {

    /** The local name of the element the reader stands on. */
    String getLocalName();

    /**
     * Moves to the next child element; false once the end tag {@code endTag}
     * of the element being read is reached.
     */
    boolean readNextElement(String endTag);

    /** Reads the next token and returns its text, or null at the end. */
    String nextToken();

    /** Moves to the next attribute of the element; false when it has no more. */
    boolean moveToNextAttribute();

    /** The value of the attribute the reader stands on, as a boolean. */
    boolean getBooleanValue();

    /** The value of the attribute the reader stands on, as an integer. */
    int getIntValue();

    /** The value of the attribute the reader stands on, as a number. */
    double getDoubleValue();

    /** Skips the element the reader stands on, with its content. */
    void skip();
}
