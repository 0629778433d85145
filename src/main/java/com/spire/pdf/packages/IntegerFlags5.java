/*
 * Holds five int constants, zero through four, and registers the class with TypeRegistry4 against
 * Integer when it loads. The private constructor prevents instances.
 */
package com.spire.pdf.packages;

public final class IntegerFlags5 extends TypeRegistry4 {
    static {
        TypeRegistry4.register(new TypeRegistration(IntegerFlags5.class, Integer.class));
    }

    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;

    private IntegerFlags5() {
    }
}
