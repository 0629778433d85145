package com.spire.pdf.packages;

/** @exclude 
 * Integer constants, registered with Integer as their underlying type.
*/
public final class IntegerRegistrar extends TypeRegistry4
{
    static {
        TypeRegistry4.register(new TypeMapping(IntegerRegistrar.class, Integer.class));
    }

    public static final int VALUE_ONE = 1;
    public static final int VALUE_ZERO = 0;

    private IntegerRegistrar()
    {
    }
}
