package com.spire.pdf.packages;

/**
 * The kinds of token that the PDF lexers and the value readers tell apart.
 */
public enum TokenType {
    ARRAY_END,
    ARRAY_START,
    Array,
    BOOLEAN,
    BYTE,
    BYTE_ARRAY,
    CHARACTER,
    COMPACT_BYTES,
    COMPACT_INT_ARRAY,
    Comment,
    DICT_END,
    DICT_START,
    Delimiter,
    Dictionary,
    EMPTY,
    ENTRY_START,
    EOF,
    Eof,
    FLOAT,
    FLOAT_PAIR,
    HEX_DIGITS,
    HEX_END,
    HEX_ESCAPE,
    HEX_START,
    INT,
    INTEGER,
    INT_ARRAY,
    INT_PAIR,
    Integer,
    KEYWORD,
    KEYWORD_ENDOBJ,
    KEYWORD_ENDSTREAM,
    KEYWORD_OBJ,
    KEYWORD_STREAM,
    KEYWORD_TRAILER,
    KEYWORD_XREF,
    Keyword,
    LITERAL_START,
    LONG,
    LONG_INTEGER,
    NULL,
    NUMBER,
    Name,
    None,
    Number,
    PDF_STRING_START,
    REAL,
    RECTANGLE,
    Reference,
    SHORT,
    SHORT_PAIR,
    SKIP_TOKEN,
    STRING,
    TYPE_PRIMARY,
    TYPE_SECONDARY,
    Unknown;

    /** The number that a binary content stream writes for the kind. */
    public int getCode() {
        return ordinal();
    }

    /** The kind's name, as error messages show it. */
    public String getDisplayName() {
        return name();
    }
}
