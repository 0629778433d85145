/*
 * Non-instantiable table of integer kind codes 0 to 4, registered with TypeRegistry4 as a
 * StatusCodeTable of Integer values when the class loads.
 */
package com.spire.pdf.packages;

public final class PrimitiveKinds extends TypeRegistry4
{
    public static final int TYPE_NONE   = 0;

    public static final int TYPE_ONE   = 1;

    public static final int TYPE_TWO   = 2;

    public static final int TYPE_THREE = 3;

    public static final int TYPE_FOUR = 4;

    static
    {
        register(new StatusCodeTable(PrimitiveKinds.class, Integer.class));
    }

    private PrimitiveKinds()
    {
    } 
}
