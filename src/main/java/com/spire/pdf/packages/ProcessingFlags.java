/*
 * Shared integer mode constants 0, 2 and 4 for implementing classes.
 */
package com.spire.pdf.packages;

public interface ProcessingFlags {
    int MODE_ZERO = 0;
    int MODE_TWO = 2;
    int MODE_FOUR = 4;
}
