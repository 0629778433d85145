package com.spire.pdf.packages;

/**
 * How a background image repeats over its area: once, in both directions, or
 * along one axis only.
 */
public enum RepeatMode {
    NoRepeat,
    Repeat,
    RepeatX,
    RepeatY
}
