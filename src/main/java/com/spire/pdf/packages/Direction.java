package com.spire.pdf.packages;

/**
 * A direction: reverse or forward along a line (the CSS keywords {@link DirectionOption} reads), or horizontal or vertical text.
 */
public enum Direction {
    REVERSE, FORWARD, HORIZONTAL, VERTICAL;
}
