package com.spire.pdf.packages;

/**
 * How white space in text is kept.
 */
public enum WhitespaceMode {
    COLLAPSE,
    PRESERVE,
    PRESERVE_BREAKS
}
