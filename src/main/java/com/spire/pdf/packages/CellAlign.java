package com.spire.pdf.packages;

/**
 * The placement setting of a graphics state entry (left, centre or right), which the resource
 * writer writes for it; entries with the same one are the same entry.
 */
public enum CellAlign {
    LEFT, CENTER, RIGHT
}
