package com.spire.pdf.packages;

/**
 * What a symbol entry of a paragraph's properties gives: its indent, the indent
 * to fall back on, the font size, or nothing in particular.
 */
public enum SymbolKind {
    DEFAULT_KIND,
    INDENT,
    FALLBACK_INDENT,
    FONT_SIZE
}
