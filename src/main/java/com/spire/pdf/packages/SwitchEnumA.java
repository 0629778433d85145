package com.spire.pdf.packages;

/**
 * The kind of a positioned content block that the XSL-FO writer tells apart: a block of the
 * unique kind gets a container of its own, where other blocks of the same geometry share one.
 */
public enum SwitchEnumA {
    UNIQUE
}
