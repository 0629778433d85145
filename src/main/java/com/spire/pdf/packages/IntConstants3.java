package com.spire.pdf.packages;

public final class IntConstants3 {
    public static final int ZERO = 0;
    public static final int MINUS_ONE = -1;
    public static final int THREE = 3;
    public static final int ONE = 1;
    public static final int FOUR = 4;
    public static final int TWO = 2;
    static
    {
        TypeRegistry4.register(new TypeMapping(IntConstants3.class, Integer.class));
    }
}
