package com.spire.pdf.packages;

/**
 * What a part of an image is: empty, a rectangle, or a mask.
 */
public enum PartKind {
    EMPTY, RECTANGLE, MASK
}
