/*
 * Integer constants 1 to 8 in a class that cannot be instantiated. Loading the class registers a
 * TypeIdMap from IntFlags2 to Integer with TypeRegistry4.
 */
package com.spire.pdf.packages;

public final class IntFlags2 extends TypeRegistry4 {

    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;
    public static final int FLAG_3 = 3;
    public static final int FLAG_4 = 4;
    public static final int FLAG_5 = 5;
    public static final int FLAG_6 = 6;
    public static final int FLAG_7 = 7;
    public static final int FLAG_8 = 8;

    private IntFlags2() {
    }

    static {
        TypeRegistry4.register(new TypeIdMap(IntFlags2.class, Integer.class));
    }
}
