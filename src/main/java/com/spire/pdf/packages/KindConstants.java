/*
 * Declares three int constants and, when the class is first initialized, registers it with
 * TypeRegistry4 as Integer-valued.
 */
package com.spire.pdf.packages;

public final class KindConstants extends TypeRegistry4 {

    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;

    private KindConstants() {
    }

    static {
        register(new TypeRegistration(KindConstants.class, Integer.class));
    }
}
