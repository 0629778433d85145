/*
 * Integer constants 1 and 2; the static block registers the class against Integer.
 */
package com.spire.pdf.packages;

public final class FillOrderType extends TypeRegistry4
{
    private FillOrderType()
    {
    }

    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;

    static
    {
        register(new KeyMapping(FillOrderType.class, Integer.class));
    }
}
