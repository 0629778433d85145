package com.spire.pdf.packages;

/**
 * Which half of a subdivided curve segment the flattener works on at a given depth.
 */
public enum SubdivisionSide {
    LEFT,
    RIGHT
}
