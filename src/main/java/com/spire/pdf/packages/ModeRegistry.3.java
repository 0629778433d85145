package com.spire.pdf.packages;

public final class ModeRegistry extends TypeRegistry4
{
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;
    public static final int MODE_6 = 6;

    static
    {
        TypeRegistry4.register(new AlternatingValueMapping(ModeRegistry.class, Integer.class));
    }
}
