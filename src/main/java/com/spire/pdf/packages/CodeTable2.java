/*
 * Named int constants with the values 1 to 10, declared out of numeric order; each name's two
 * digits give its value.
 */
package com.spire.pdf.packages;

public class CodeTable2 {
    public static final int Code05 = 5;

    public static final int Code10 = 10;

    public static final int Code07 = 7;

    public static final int Code02 = 2;

    public static final int Code03 = 3;

    public static final int Code09 = 9;

    public static final int Code04 = 4;

    public static final int Code01 = 1;

    public static final int Code06 = 6;

    public static final int Code08 = 8;;
}
