/*
 * Holds the constants 1 and 0 and registers a flag map for this class with Integer values once, at
 * class load.
 */
package com.spire.pdf.packages;

public final class IntegerCodec
    extends TypeRegistry4
{
    public static final int ENABLED = 1;
    public static final int DISABLED = 0;

    static
    {
        TypeRegistry4.register(new DefaultFlagMap(
            IntegerCodec.class, Integer.class));
    }

    private IntegerCodec()
    {
    }
}
