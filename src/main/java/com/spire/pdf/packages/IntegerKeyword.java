package com.spire.pdf.packages;

/**
 * The strength keywords of a speech rest or pause (CSS Speech: x-weak, weak, medium, strong,
 * x-strong), each by the number a value keeps for it (read and named by
 * {@link IntegerKeywordConverter}).
 */
public final class IntegerKeyword {
    public static final int X_WEAK = 0;
    public static final int WEAK = 1;
    public static final int MEDIUM = 2;
    public static final int STRONG = 3;
    public static final int X_STRONG = 4;

    private IntegerKeyword() {
    }
}
