package com.spire.pdf.packages;

/**
 * A value a field holds: the value and the default value a form field descriptor keeps and writes
 * (a number), or the generated content a destination node's content property gives
 * ({@link ListContent}).
 */
public interface FieldValue {
}
