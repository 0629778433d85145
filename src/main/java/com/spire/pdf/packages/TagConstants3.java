/*
 * Short constants whose names repeat their values, grouped as 0 to 4, 11 to 16 and 20 to 23; the
 * values 5 to 10 and 17 to 19 have no constant. Because they are short, they can be assigned to
 * short fields without a cast.
 */
package com.spire.pdf.packages;

public class TagConstants3 {
    public static final short TAG_0 = 0;
    public static final short TAG_1 = 1;
    public static final short TAG_2 = 2;
    public static final short TAG_3 = 3;
    public static final short TAG_4 = 4;
    public static final short TAG_11 = 11;
    public static final short TAG_12 = 12;
    public static final short TAG_13 = 13;
    public static final short TAG_14 = 14;
    public static final short TAG_15 = 15;
    public static final short TAG_16 = 16;
    public static final short TAG_20 = 20;
    public static final short TAG_21 = 21;
    public static final short TAG_22 = 22;
    public static final short TAG_23 = 23;
}
