/*
 * Six int constants, 0 to 5, in a class that cannot be instantiated. Loading the class registers a
 * ColorModelTable for it, with Integer values, in TypeRegistry4.
 */
package com.spire.pdf.packages;

public final class IntegerConstants2 extends TypeRegistry4
{

    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;

    private IntegerConstants2()
    {
    }

    static
    {
        TypeRegistry4.register(new ColorModelTable(IntegerConstants2.class, Integer.class));
    }
}
