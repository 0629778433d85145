/*
 * Defines four integer codes, 0 to 3. When the class is initialised, it registers a
 * TypeRegistration with TypeRegistry4 that pairs this class with Integer.
 */
package com.spire.pdf.packages;

public final class IntCodeRegistry
{
    public static final int VALUE_3 = 3;
    public static final int VALUE_0 = 0;
    public static final int VALUE_2 = 2;
    public static final int VALUE_1 = 1;

    static
    {
        TypeRegistry4.register(new TypeRegistration(IntCodeRegistry.class, Integer.class));
    }
}
