/*
 * Integer constants for token types, registered with the type registry through a ClassNameTable
 * when the class loads. The private constructor stops instances being made.
 */
package com.spire.pdf.packages;

@RegisteredType
public final class PointTypes extends TypeRegistry4 {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_SIMPLE = 1;
    public static final int TYPE_PAIR = 2;
    public static final int TYPE_LIST = 4;

    static {
        PointTypes.register(new ClassNameTable(PointTypes.class, Integer.class));
    }

    private PointTypes() {
    }
}
