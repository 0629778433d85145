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

    /**
     * The number that a binary content stream writes for the kind: for the values ContentStreamWriter3
     * writes, the PCL XL data type tag of their width (ubyte, uint16, uint32, sint16, real32, their
     * arrays, xy pairs and box, embedded data with a uint32 length); the ordinal for the others.
     */
    public int getCode() {
        switch (this) {
            case BYTE: return 0xC0;
            case INT: return 0xC1;
            case LONG: return 0xC2;
            case SHORT: return 0xC3;
            case FLOAT: return 0xC5;
            case BYTE_ARRAY: return 0xC8;
            case INT_ARRAY: return 0xC9;
            case COMPACT_INT_ARRAY: return 0xCA;
            case INT_PAIR: return 0xD1;
            case SHORT_PAIR: return 0xD3;
            case FLOAT_PAIR: return 0xD5;
            case RECTANGLE: return 0xE3;
            case COMPACT_BYTES: return 0xFA;
            default: return ordinal();
        }
    }

    /** The kind's name, as error messages show it. */
    public String getDisplayName() {
        return name();
    }
}
