/*
 * Gives names to the integer depth values zero, two, four and eight.
 */
package com.spire.pdf.packages;

public interface ImageConstants {
    int DEPTH_ZERO = 0;
    int DEPTH_TWO = 2;
    int DEPTH_FOUR = 4;
    int DEPTH_EIGHT = 8;
}
