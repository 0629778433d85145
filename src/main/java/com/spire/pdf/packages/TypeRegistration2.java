package com.spire.pdf.packages;

/**
 * Integer constants registered with the type registry.
 */
public final class TypeRegistration2
{

    public static final int ZERO = 0;

    public static final int ONE = 1;



    // Registration of type converters
    static
    {
        TypeRegistry4.register(new TypeConverter2(TypeRegistration2.class, Integer.class));
    }

}
