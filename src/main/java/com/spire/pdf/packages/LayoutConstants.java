/*
 * Integer limit constants. Several names share one value: seven equal 2, five equal 4 and two
 * equal 1. Code comparing against them therefore cannot tell those names apart.
 */
package com.spire.pdf.packages;

public interface LayoutConstants {
    public static final int LIMIT_TWO_A = 2;
    public static final int LIMIT_TWO_B = 2;
    public static final int LIMIT_TWO_C = 2;
    public static final int LIMIT_TWO_D = 2;
    public static final int LIMIT_TWO_E = 2;
    public static final int LIMIT_TWO_F = 2;
    public static final int LIMIT_TWO_G = 2;
    public static final int LIMIT_THREE = 3;
    public static final int LIMIT_FOUR_A = 4;
    public static final int LIMIT_FOUR_B = 4;
    public static final int LIMIT_FOUR_C = 4;
    public static final int LIMIT_FOUR_D = 4;
    public static final int LIMIT_FOUR_E = 4;
    public static final int LIMIT_EIGHT = 8;
    public static final int LIMIT_ONE_A = 1;
    public static final int LIMIT_ONE_B = 1;
}
