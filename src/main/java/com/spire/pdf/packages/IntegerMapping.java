/*
 * Non-instantiable holder of three int constants; its static initializer registers this class
 * paired with Integer in TypeRegistry4 when the class is initialised.
 */
package com.spire.pdf.packages;

public final class IntegerMapping extends TypeRegistry4
{
    public static final int VALUE_ZERO = 0;

    public static final int VALUE_ONE = 1;

    public static final int VALUE_TWO = 2;

    private IntegerMapping()
    {
    }

    static
    {
        TypeRegistry4.register(
          new TypeRegistry2(IntegerMapping.class, Integer.class));
    }
}
