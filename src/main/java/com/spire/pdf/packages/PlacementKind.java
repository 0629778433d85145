package com.spire.pdf.packages;

/**
 * Where an item is placed along a line: leading, central or trailing.
 */
public enum PlacementKind {
    LEADING, CENTRAL, TRAILING
}
