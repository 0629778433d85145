/*
 * Integer type codes 1 to 4, registered with TypeRegistry4 as Integer-valued when the class first
 * initializes.
 */
package com.spire.pdf.packages;

public final class ValueTypes2 extends TypeRegistry4 {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;

    static {
        TypeRegistry4.register(new TypeRegistration(ValueTypes2.class, Integer.class));
    }
}
