package com.spire.pdf.packages;

/**
 * How a background image is repeated: in both directions, along one axis, or not at all.
 */
public enum BackgroundRepeat {
    Repeat, REPEAT_X, REPEAT_Y, NO_REPEAT
}
