/*
 * Declares three integer constants, 4, 2 and 0, for implementers.
 */
package com.spire.pdf.packages;

public interface FlagConstants4 {
    int FLAG_FOUR = 4;
    int FLAG_TWO = 2;
    int FLAG_ZERO = 0;
}
