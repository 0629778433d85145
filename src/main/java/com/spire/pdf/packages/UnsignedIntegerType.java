package com.spire.pdf.packages;

/**
 * Integer constants registered with the type registry; the largest value is 65535.
 */
public final class UnsignedIntegerType extends TypeRegistry4 {
    public static final int MAX_VALUE = 65535;
    public static final int KIND_FIRST = 1;
    public static final int KIND_SECOND = 2;

    private UnsignedIntegerType() {
    }

    static {
        TypeRegistry4.register(new UnsignedIntegerBinding(UnsignedIntegerType.class, Integer.class));
    }
}
