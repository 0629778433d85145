package com.spire.pdf.packages;

/**
 * Which points inside a path's outline its fill or clip takes in: under
 * {@code Alternate} the points an odd number of the path's edges enclose
 * (even-odd), under {@code NonZero} those the path winds round a non-zero
 * number of times.
 */
public enum AreaFillMode {
    Alternate,
    NonZero
}
