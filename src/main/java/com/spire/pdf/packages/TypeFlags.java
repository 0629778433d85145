package com.spire.pdf.packages;

public final class TypeFlags {
    public static final int MODE_TWO = 2;
    public static final int MODE_ONE = 1;

    public static final int MODE_NONE = 0;
    static {
        TypeRegistry4.register(
                new ShortNameMap(TypeFlags.class, Integer.class));

    }

}
