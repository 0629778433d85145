package com.spire.pdf.packages;

/**
 * Where a thing stands against the level of its neighbours.
 */
public enum LevelType {
    BELOW, LEVEL, ABOVE, HIGHER, LOWER
}
