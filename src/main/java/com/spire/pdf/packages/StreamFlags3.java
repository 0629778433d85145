/*
 * Integer flag constants; loading the class registers a TypeMapping from it to Integer with
 * TypeRegistry4.
 */
package com.spire.pdf.packages;

@Marker
@TypeTag2
public final class StreamFlags3 extends TypeRegistry4 {

    static {
        TypeRegistry4.register(new TypeMapping(StreamFlags3.class, Integer.class));
    };

    public static final int BIT_FLAG_1 = 1;
    public static final int BIT_FLAG_2 = 2;
    /**
     * Its value equals BIT_FLAG_1 | BIT_FLAG_2.
     */
    public static final int BIT_FLAG_3 = 3;
    public static final int BIT_FLAG_4 = 4;
    public static final int BIT_FLAG_16 = 16;
    public static final int NO_FLAGS = 0;
}
