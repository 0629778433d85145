/*
 * Holds three integer mode constants in a class that cannot be instantiated, and registers itself
 * with TypeRegistry4 through a TypeTokenMap when loaded.
 */
package com.spire.pdf.packages;

public final class IntegerTypeInfo3 extends TypeRegistry4 {
    static
    {
        TypeRegistry4.register(new TypeTokenMap(IntegerTypeInfo3.class, (Integer.class)));
    }

    private IntegerTypeInfo3()
    {
    }

    public static final int MODE_EXTENDED = 2;

    public static final int MODE_BASIC = 1;

    public static final int MODE_NONE = 0;
}
