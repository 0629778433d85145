package com.spire.pdf.packages;

/** How an attribute is set on a node. */
public enum AttributeMode {
    DEFAULT
}
