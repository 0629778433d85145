package com.spire.pdf.packages;

/**
 * Integer constants for three distinct modes, registered with the type registry.
 */
@Marker
public final class TriStateIntegerType extends TypeRegistry4 {
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    private TriStateIntegerType() {
    }

    static {
        TypeRegistry4.register(new TriStateIntegerBinding(TriStateIntegerType.class, Integer.class));
    }
}
