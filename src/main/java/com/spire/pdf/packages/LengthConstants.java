/*
 * Holds three shared integer lengths: 12, 8 and 20.
 */
package com.spire.pdf.packages;

public interface LengthConstants {
    final static int LENGTH_ONE = 12, LENGTH_TWO = 8,LENGTH_THREE= 20;
}
