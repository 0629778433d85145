/*
 * Integer constants 0 through 12, registered with TypeRegistry4 when the class initializes.
 */
package com.spire.pdf.packages;

public final class IntegerTags extends TypeRegistry4 {
    public static final int TAG_11 = 11;
    public static final int TAG_10 = 10;
    public static final int TAG_3 = 3;
    public static final int TAG_4 = 4;
    public static final int TAG_7 = 7;
    public static final int TAG_9 = 9;
    public static final int TAG_1 = 1;
    public static final int TAG_6 = 6;
    public static final int TAG_12 = 12;
    public static final int TAG_8 = 8;
    public static final int TAG_0 = 0;
    public static final int TAG_2 = 2;
    public static final int TAG_5 = 5;

    private IntegerTags() {
    }

    static {
        // Runs once, on class initialization. Reading a compile-time constant such as TAG_3 is
        // inlined by the compiler and does not trigger it.
        register(new SqlTypeMap(IntegerTags.class, Integer.class));
    }
}
