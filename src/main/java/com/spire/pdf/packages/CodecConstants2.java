/*
 * Holds fixed integer options and two ColorKind choices as static members, with no instance state.
 * The two ColorKind fields are not final, so any code can reassign them at run time. The private
 * constructor keeps the class from being created.
 */
package com.spire.pdf.packages;

/**
 * Represents a codec constants class.
 */
public class CodecConstants2 {
    public static final int OPTION_A = 8;
    public static final int OPTION_B = 0;
    public static final int OPTION_C = 8;
    public static final int OPTION_D = 64;
    public static final int OPTION_E = 4;
    public static final int OPTION_F = 4;
    public static final int OPTION_G = 10;
    public static final int OPTION_H = 8;
    public static final int OPTION_I = 4;
    public static final int OPTION_J = 1;
    public static final int OPTION_K = 10;
    public static final int OPTION_L = 10;
    public static final int OPTION_M = 65500;
    public static final int OPTION_N = 255;
    public static final int OPTION_O = 3;
    public static final int OPTION_P = 128;
    public static final int OPTION_Q = 4;
    public static final int OPTION_R = 2;

    /**
     * The primary choice starts as ColorKind.PRIMARY, and the fallback choice below starts as
     * ColorKind.SECONDARY.
     */
    public static ColorKind PRIMARY_STRATEGY = ColorKind.PRIMARY;

    public static ColorKind FALLBACK_STRATEGY = ColorKind.SECONDARY;

    private CodecConstants2() {
    }
}
