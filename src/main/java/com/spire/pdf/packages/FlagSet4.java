/*
 * Holds the integer constants 1 to 3; loading the class registers it with TypeRegistry4 paired
 * with Integer, and the private constructor prevents instances.
 */
package com.spire.pdf.packages;

public final class FlagSet4
    extends TypeRegistry4
{
    public static final int VALUE_3 = 3;
    public static final int VALUE_2 = 2;
    public static final int VALUE_1 = 1;

    static
    {
        TypeRegistry4.register( new TypeRegistration(FlagSet4.class, Integer.class) );
    }

    private FlagSet4()
    {
    }
}
