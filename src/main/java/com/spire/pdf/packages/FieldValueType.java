package com.spire.pdf.packages;

/**
 * The kind of value a codec's field holds.
 */
public enum FieldValueType {
    INTEGER
}
