/*
 * Names the integers zero through five as constants for implementing types.
 */
package com.spire.pdf.packages;

public interface IntConstants5 {
    int ZERO = 0;
    int ONE = 1;
    int TWO = 2;
    int THREE = 3;
    int FOUR = 4;
    int FIVE = 5;
}
