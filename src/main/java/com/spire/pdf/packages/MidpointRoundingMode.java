package com.spire.pdf.packages;

/** How a number halfway between two results is rounded: to the even one, or away from zero. */
public final class MidpointRoundingMode extends TypeRegistry4 {

    public static final int TO_EVEN = 0;
    public static final int AWAY_FROM_ZERO = 1;

    static {
        TypeRegistry4.register(new TypeRegistration(MidpointRoundingMode.class, Integer.class));
    }

    private MidpointRoundingMode() {
    }
}
