/*
 * Registers a ValueMapping from IntegerTypeToken to Integer with TypeRegistry4 when the class is
 * first initialized; the private constructor prevents instances.
 */
package com.spire.pdf.packages;

public final class IntegerTypeToken extends TypeRegistry4
{
    public static final int TYPE_ZERO = 0x00;
    public static final int TYPE_ONE = 0x01;

    static
    {
        TypeRegistry4.register( new ValueMapping( IntegerTypeToken.class, Integer.class ) );
    }

    private IntegerTypeToken()
    {
    }
}
