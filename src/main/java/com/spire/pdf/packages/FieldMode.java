package com.spire.pdf.packages;

/** How a field of a loaded table may be used. */
public enum FieldMode {
    DEFAULT,
    STANDARD,
    COMPACT,
    READ_ONLY
}
