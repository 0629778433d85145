/*
 * Masks for the three 5-bit fields of a 16-bit RGB555 value, and the factor 255/31 that stretches
 * 0..31 to 0..255.
 */
package com.spire.pdf.packages;

public class Rgb555Constants {
    public static final int RED_MASK   = 0x7C00;
    public static final int GREEN_MASK = 0x03E0;
    public static final int BLUE_MASK  = 0x001F;
    public static final double SCALE_5BIT = 255.0 / 31.0;
}
