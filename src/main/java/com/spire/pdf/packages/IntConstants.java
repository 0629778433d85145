package com.spire.pdf.packages;

public final class IntConstants {
    public static final int THREE = 3;

    public static final int TWO = 2;

    public static final int MINUS_ONE = -1;

    public static final int ZERO = 0;

    public static final int ONE = 1;

    public static final int FOUR = 4;

    static {
        TypeRegistry4.register(new ClassBinding( IntConstants.class, Integer.class));
    }
}
