package com.spire.pdf.packages;

/**
 * The CSS word-break values: where lines may break within words.
 */
public enum WordBreakKind {
    Normal, KeepAll, BreakAll, BreakWord
}
