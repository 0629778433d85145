/*
 * Defines the inclusive level range 1 to 2 and checks whether a short lies in it.
 */
package com.spire.pdf.packages;

public class LevelBounds {
    public static final short MAX_LEVEL = 2;
    public static final short MIN_LEVEL = 1;

    public static boolean isInRange(short num) {
        return num >= 1 && num <= 2;
    }
}
