/*
 * Integer constants 1 through 9 in a class with a private constructor, so it is never
 * instantiated. When the class first loads, its static block registers it with TypeRegistry4,
 * together with an array holding Integer.class.
 */
package com.spire.pdf.packages;

public final class TypeCodes4 extends TypeRegistry4 {
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_NINE = 9;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_EIGHT = 8;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_SEVEN = 7;

    private TypeCodes4() {
    }

    static {
        register(new TypeRegistration(TypeCodes4.class, new Class[]{Integer.class}));
    }
}
