/*
 * Defines a zero value and seven single-bit ints from 1 to 64. When the class is initialised, it
 * registers a PermissionFlagsConverter pairing this class with Integer in TypeRegistry4.
 */
package com.spire.pdf.packages;

@TypeTag2
@Marker
public final class FlagValues extends TypeRegistry4 {
    public static final int NONE = 0;
    public static final int FLAG_32 = 32;
    public static final int FLAG_64 = 64;
    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;
    public static final int FLAG_4 = 4;
    public static final int FLAG_8 = 8;
    public static final int FLAG_16 = 16;

    static {
        TypeRegistry4.register(new PermissionFlagsConverter(FlagValues.class, Integer.class));
    }
}
