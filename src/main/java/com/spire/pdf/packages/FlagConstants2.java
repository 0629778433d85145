/*
 * Thirteen int constants with the values 0, 4, 8, 12, 16, 28, 40, 42 and 44 to 48, and no methods.
 */
package com.spire.pdf.packages;

public interface FlagConstants2
{
    public static final int CODE_8 = 8;
    public static final int CODE_44 = 44;
    public static final int CODE_48 = 48;
    public static final int CODE_0 = 0;
    public static final int CODE_45 = 45;
    public static final int CODE_4 = 4;
    public static final int CODE_28 = 28;
    public static final int CODE_40 = 40;
    public static final int CODE_47 = 47;
    public static final int CODE_42 = 42;
    public static final int CODE_16 = 16;
    public static final int CODE_12 = 12;
    public static final int CODE_46 = 46;
}
