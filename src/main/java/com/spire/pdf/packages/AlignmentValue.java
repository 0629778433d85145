package com.spire.pdf.packages;

/**
 * The alignments of a block or its text, along the line (left to justify) or across it (top to
 * bottom), or inherited from the parent.
 */
public enum AlignmentValue {
    LEFT, CENTER, RIGHT, JUSTIFY, JUSTIFY_ALL, START, END, TOP, MIDDLE, BOTTOM, INHERIT
}
