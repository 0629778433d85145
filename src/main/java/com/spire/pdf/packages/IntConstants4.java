/*
 * Holds 24 named int constants, each equal to the number in its name: 0 through 20, plus 100, 101
 * and 102. The declarations are not in numeric order. These are compile-time constants, so javac
 * inlines them into callers, and changing a value means recompiling every class that uses it.
 */
package com.spire.pdf.packages;

public class IntConstants4 {
    public static final int code13 = 13;
    public static final int code19 = 19;
    public static final int code102 = 102;
    public static final int code2 = 2;
    public static final int code5 = 5;
    public static final int code11 = 11;
    public static final int code8 = 8;
    public static final int code3 = 3;
    public static final int code10 = 10;
    public static final int code4 = 4;
    public static final int code7 = 7;
    public static final int code20 = 20;
    public static final int code12 = 12;
    public static final int code9 = 9;
    public static final int code16 = 16;
    public static final int code0 = 0;
    public static final int code17 = 17;
    public static final int code101 = 101;
    public static final int code18 = 18;
    public static final int code15 = 15;
    public static final int code14 = 14;
    public static final int code6 = 6;
    public static final int code100 = 100;
    public static final int code1 = 1;
}
