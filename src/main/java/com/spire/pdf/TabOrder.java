package com.spire.pdf;

/**
 * The order in which the annotations of a page are visited by the tab key:
 * row by row, column by column, in the order of the structure tree, or left
 * unspecified.
 */
public enum TabOrder {
    Row,
    Column,
    Structure,
    Unspecified
}
