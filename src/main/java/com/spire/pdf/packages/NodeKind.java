/*
 * Names fifteen kinds of node as enum constants, in a fixed order.
 */
package com.spire.pdf.packages;

public enum NodeKind {
    Root,
    Element,
    Attribute,
    Text,
    COLORED,
    FIRST,
    SECOND,
    PARAGRAPH,
    CHARACTER,
    TABLE,
    NUMBERING,
    /**
     * None is not first, so its ordinal is 11, not 0.
     */
    None,
    BLOCK,
    SIMPLE,
    COMPOSITE
}
