package com.spire.pdf.packages;

/**
 * The variants that a style value names.
 */
public enum VariantKind {
    None,
    Normal,
    Second,
    Third,
    Fourth,
    Fifth
}
