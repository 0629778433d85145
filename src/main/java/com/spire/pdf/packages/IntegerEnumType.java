/*
 * Registers itself with TypeRegistry4 as an Integer-backed enum when the class initializes, and
 * defines five int index constants 0 to 4.
 */
package com.spire.pdf.packages;

public final class IntegerEnumType extends TypeRegistry4 {
    static {
        register(new EnumRegistration(IntegerEnumType.class, Integer.class));
    }

    public static final int INDEX_0 = 0;
    public static final int INDEX_4 = 4;
    public static final int INDEX_1 = 1;
    public static final int INDEX_3 = 3;
    public static final int INDEX_2 = 2;
}
