/*
 * Declares three integer flag constants and, when the class loads, registers the class with
 * TypeRegistry4 against Integer.
 */
package com.spire.pdf.packages;

/**
 * Represents a int flags class.
 */
public final class IntFlags5 extends TypeRegistry4 {
    public final static int BIT_VALUE_2 = 2;
    public final static int BIT_VALUE_1 = 1;
    public final static int BIT_VALUE_0 = 0;

    static {
        TypeRegistry4.register(new TypeRegistration(IntFlags5.class, Integer.class));
    }

    private IntFlags5() {
    }
}
