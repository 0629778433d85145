package com.spire.pdf.packages;

/**
 * Which part of a paragraph's layout is being read.
 */
public enum LayoutMode2 {
    ALIGNMENT, MARGIN, None, INDENT
}
