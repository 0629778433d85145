/*
 * Registers a mapping from this marker class to Integer when the class is first initialized; it
 * has no public constructor and defines three mode constants, 0, 1 and 2.
 */
package com.spire.pdf.packages;

public final class IntegerTypeMarker extends TypeRegistry4 {
    public static final int MODE_TWO = 2;
    public static final int MODE_ONE = 1;
    public static final int MODE_ZERO = 0;

    private IntegerTypeMarker() {
    }

    static {
        TypeRegistry4.register(new TypeMapping(IntegerTypeMarker.class, Integer.class));
    }
}
