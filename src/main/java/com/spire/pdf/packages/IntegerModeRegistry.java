/*
 * Holds three integer mode constants, 0 to 2, and on class load registers a ValueFlagSet pairing
 * this class with Integer; no instances are made.
 */
package com.spire.pdf.packages;

public final class IntegerModeRegistry extends TypeRegistry4 {
    public static final int MODE_FIRST = 0;
    public static final int MODE_SECOND = 1;
    public static final int MODE_THIRD = 2;

    static {
        TypeRegistry4.register(new ValueFlagSet(IntegerModeRegistry.class, Integer.class));
    }

    private IntegerModeRegistry() {
    }
}
