/*
 * Registers the class against Integer with TypeRegistry4 once, at class initialization; the
 * private constructor leaves only the three kind constants usable.
 */
package com.spire.pdf.packages;

public final class IntegerTypeRegistration2 extends TypeRegistry4 {

    public static final int KIND_ZERO = 0;

    public static final int KIND_ONE = 1;

    public static final int KIND_TWO = 2;

    private IntegerTypeRegistration2() {
    }

    static {
        TypeRegistry4.register(new TypeRegistration(IntegerTypeRegistration2.class, Integer.class));
    }
}
