package com.spire.pdf.packages;

/**
 * How RoundingPathStream rounds a path's points: not at all, to pixel centres (half a pixel), or
 * to a quarter pixel with a quarter-pixel bias for antialiased drawing.
 */
public enum RoundMode {
    OFF, HALF, QUARTER
}
