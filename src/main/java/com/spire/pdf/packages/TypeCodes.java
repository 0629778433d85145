/*
 * Holds two integer constants and, when the class loads, registers it with Integer values in
 * TypeRegistry4. The private constructor blocks instances.
 */
package com.spire.pdf.packages;

public final class TypeCodes extends TypeRegistry4
{
    public static final int CODE_A = 87;
    public static final int CODE_B = 69;

    private TypeCodes()
    {
    }

    static
    {
        TypeRegistry4.register(new TypeMapping3( TypeCodes.class, Integer.class ) );
    }
}
