package com.spire.pdf.packages;

// How PdfMath rounds a value halfway between two others: to the even one, or away from zero.
public final class MidpointRounding extends TypeRegistry4 {

    public static final int ToEven = 0;
    public static final int AwayFromZero = 1;

    private MidpointRounding() {
    }

    static {
        TypeRegistry4.register(new TypeRegistration(MidpointRounding.class, Integer.class));
    }
}
