package com.spire.pdf.packages;

/**
 * A value parsed from text, such as the value of a schema datatype: a value type, copied rather
 * than shared. The value types (CloneableBase) are such values.
 */
public interface ParseResult2<T> {

    /** A new object holding this value. */
    T Clone();
}
