/*
 * Declares named int constants (0 through 7 except none for 8, several powers of two from 16 to
 * 32768, and 38144) in a class that cannot be instantiated, and on class initialisation registers
 * a FieldAccessFlags built from this class and Integer with TypeRegistry4.
 */
package com.spire.pdf.packages;

@TypeTag2
public final class IntEnumConstants extends TypeRegistry4 {
    public static final int VALUE_16 = 16;
    public static final int VALUE_1024 = 1024;
    /**
     * 38144 is the only value here that is neither in 0–7 nor a power of two.
     */
    public static final int VALUE_38144 = 38144;
    public static final int VALUE_7 = 7;
    public static final int VALUE_5 = 5;
    public static final int VALUE_2 = 2;
    public static final int VALUE_4 = 4;
    public static final int VALUE_1 = 1;
    public static final int VALUE_4096 = 4096;
    public static final int VALUE_6 = 6;
    public static final int VALUE_3 = 3;
    public static final int VALUE_128 = 128;
    public static final int VALUE_256 = 256;
    public static final int VALUE_32768 = 32768;
    public static final int VALUE_512 = 512;
    public static final int VALUE_64 = 64;
    public static final int VALUE_32 = 32;
    public static final int VALUE_0 = 0;
    public static final int VALUE_8192 = 8192;

    private IntEnumConstants() {
    }

    static {
        TypeRegistry4.register(new FieldAccessFlags(IntEnumConstants.class, Integer.class));
    }
}
