package com.spire.pdf.packages;

/**
 * The primitive element types an array of raw values can have, and
 * UNSUPPORTED for every other element type.
 */
public enum DataType {
    UNSUPPORTED,
    BOOLEAN,
    BYTE,
    CHAR,
    SHORT,
    INT,
    LONG,
    FLOAT,
    DOUBLE
}
