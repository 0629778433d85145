package com.spire.pdf.packages;

/**
 * Where a thing stands across a line or box.
 */
public enum HorizontalAlignment {
    LEFT, CENTER, RIGHT, RIGHTWARDS, LEFTWARDS, LEFT_SIDE, RIGHT_SIDE,
    OUTER_LEFT, CENTER_LEFT, CENTER_RIGHT, FAR_RIGHT
}
