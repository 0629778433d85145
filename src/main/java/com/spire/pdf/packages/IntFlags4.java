/*
 * Declares the integer constants 0, 1, 2, 3, 4, 8, 16 and 28 (28 equals 4 | 8 | 16). Loading the
 * class registers it with TypeRegistry4 against Integer, and the private constructor prevents
 * instances.
 */
package com.spire.pdf.packages;

@TypeTag2
public final class IntFlags4
    extends TypeRegistry4
{
    /**
     * Constants
     */
    public static final int VALUE_0 = 0;
    public static final int VALUE_28 = 28;
    public static final int VALUE_4 = 4;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_16 = 16;
    public static final int VALUE_3 = 3;
    public static final int VALUE_8 = 8;

    static
    {
        TypeRegistry4.register( new TypeRegistration(IntFlags4.class, Integer.class) );
    }

    private IntFlags4()
    {
    }
}
