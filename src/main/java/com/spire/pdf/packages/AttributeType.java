package com.spire.pdf.packages;

/**
 * The type a typed attribute or an attribute sequence gives; the default unless one is read.
 */
public enum AttributeType {
    DEFAULT
}
