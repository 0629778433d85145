/*
 * When the class initializes, it registers a TypeRegistration pairing IntegerTypes with Integer in
 * TypeRegistry4. The private constructor prevents instances.
 */
package com.spire.pdf.packages;

public final class IntegerTypes extends TypeRegistry4 {

    private IntegerTypes() {}

    static {
        TypeRegistry4.register(
                new TypeRegistration(IntegerTypes.class, Integer.class));
    }

    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
}
