package com.spire.pdf.packages;

/**
 * What a symbol entry of a paragraph's properties gives: its indent, the indent
 * to fall back on, or nothing in particular. An entry read from a tab stop takes the
 * kind at the place of the stop's justification code ([MS-DOC] TBD.jc): 3 a decimal tab,
 * 4 a bar tab, 5 unused, and 6 the list tab (FONT_SIZE), whose position a list's bullet
 * is sized and spaced by.
 */
public enum SymbolKind {
    DEFAULT_KIND,
    INDENT,
    FALLBACK_INDENT,
    DECIMAL,
    BAR,
    UNUSED,
    FONT_SIZE
}
