package com.spire.pdf.packages;

/**
 * The CSS list-style-position values: where a list item's marker stands, inside or outside its box.
 */
public enum ListStylePositionKind {
    Inside, Outside
}
