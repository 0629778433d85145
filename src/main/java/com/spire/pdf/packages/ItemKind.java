package com.spire.pdf.packages;

/**
 * The kinds of item the layout switch tables tell apart.
 */
public enum ItemKind {
    PRIMARY, SECONDARY, First, Second, Third, Fourth, Fifth, Sixth, Unknown, TERTIARY, QUATERNARY,
    ListItem, Block, Standalone, SIMPLE, COMPOUND, NESTED, LINKED, EXTENDED
}
