/*
 * Holds the integer constants zero, one and two and cannot be instantiated. Its static block
 * registers the class, paired with Integer.class, in TypeRegistry4 when the class loads.
 */
package com.spire.pdf.packages;

public final class IntegerEnum2 extends TypeRegistry4 {

    public static final int TWO = 2;

    public static final int ONE = 1;

    public static final int ZERO = 0;

    /*
     * Suppresses default constructor, ensuring non-instantiability.
     */
    private IntegerEnum2() {
    }

    static {
        TypeRegistry4.register(new TypeRegistration(IntegerEnum2.class, Integer.class));
    }

}
