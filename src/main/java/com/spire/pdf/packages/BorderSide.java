package com.spire.pdf.packages;

/** The side of a box that a border setting is for. */
public enum BorderSide {
    Left,
    Top,
    Right,
    Bottom
}
