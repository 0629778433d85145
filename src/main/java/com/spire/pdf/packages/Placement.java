package com.spire.pdf.packages;

/**
 * Where a mark is placed relative to the text it belongs to: before, after, between the
 * characters, or in line.
 */
public enum Placement {
    BEFORE, AFTER, INTER_CHARACTER, Inline
}
