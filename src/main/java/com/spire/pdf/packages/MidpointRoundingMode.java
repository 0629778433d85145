package com.spire.pdf.packages;

/** How a number halfway between two results is rounded: to the even one, or away from zero. */
public final class MidpointRoundingMode extends TypeRegistry4 {

    static {
        TypeRegistry4.register(new TypeRegistration(MidpointRoundingMode.class, Integer.class));
    }

    private MidpointRoundingMode() {
    }
}
