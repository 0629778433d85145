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

    // ---- keywords and tokens

    /** Moves to the next keyword (element) and returns its name. */
    String nextKeyword();

    /** Whether more keywords follow before the end tag {@code endTag}. */
    boolean hasMore(String endTag);

    /** Whether the next keyword is the given one, without moving. */
    boolean peekKeyword(String keyword);

    /** The name of the next keyword, without moving. */
    String peekKeywordType();

    /** Whether the next token is the given one. */
    boolean isNext(String token);

    /** Whether a token follows. */
    boolean hasNextToken();

    /** Skips the token the reader stands on. */
    void skipToken();

    /** Reads the next token as a number. */
    double nextNumber();

    /** Reads the next token as text. */
    String nextString();

    /** The value the reader stands on, as text. */
    String getValue();

    /** The text of the element the reader stands on, entities resolved. */
    String readValueText();

    /** The text of the element the reader stands on, as it is written. */
    String readRawValue();

    /** Reads the text content of the element the reader stands on. */
    String readElementText();

    /** Reads the value the reader stands on as a boolean. */
    boolean readBooleanValue();

    /** Reads the value the reader stands on as an integer. */
    int readIntValue();

    // ---- attributes, each read with the value to use when it is missing

    /** Whether the element has another attribute to read. */
    boolean hasNextAttribute();

    String getAttribute(String name, String defaultValue);

    String readString(String name, String defaultValue);

    String readNameOr(String name, String defaultValue);

    boolean readBool(String name, boolean defaultValue);

    boolean readBoolean(String name, boolean defaultValue);

    int readInt(String name, int defaultValue);

    int getIntAttribute(String name, int defaultValue);

    double readDouble(String name, double defaultValue);

    double readNumber(String name, double defaultValue);

    double getDoubleAttribute(String name, double defaultValue);
}
