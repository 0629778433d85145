/*
 * Registers a binding of this class to Integer when the class initializes; reading the
 * compile-time constants alone does not trigger it.
 */
package com.spire.pdf.packages;

/**
 * Integer constants registered with the type registry.
 */
public final class SmallIntegerType {
    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;

    static {
        TypeRegistry4.register(new SmallIntegerBinding(SmallIntegerType.class, Integer.class));
    }
}
