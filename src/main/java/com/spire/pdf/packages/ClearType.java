package com.spire.pdf.packages;

/**
 * Which floating boxes an element is moved below; DEFAULT keeps it beside them.
 */
public enum ClearType {
    DEFAULT
}
