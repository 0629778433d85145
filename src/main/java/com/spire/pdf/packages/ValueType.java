package com.spire.pdf.packages;

/**
 * The kinds of value that a stored entry holds.
 */
public enum ValueType {
    STRING,
    NUMBER,
    INTEGER,
    DICTIONARY,
    ARRAY,
    NUMBER_LIST,
    BYTES
}
