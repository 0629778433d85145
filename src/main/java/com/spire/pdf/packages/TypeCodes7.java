/*
 * Holds named integer codes 0 to 14 and registers the class with TypeRegistry4 paired with
 * Integer.class. The private constructor means it is used only through its static members.
 */
package com.spire.pdf.packages;

public final class TypeCodes7 extends TypeRegistry4{
    public static final int CODE_4 = 4;
    public static final int CODE_10 = 10;
    public static final int CODE_14 = 14;
    public static final int CODE_2 = 2;
    public static final int CODE_1 = 1;
    public static final int CODE_11 = 11;
    public static final int CODE_3 = 3;
    public static final int CODE_0 = 0;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_13 = 13;
    public static final int CODE_9 = 9;
    public static final int CODE_6 = 6;
    public static final int CODE_5 = 5;
    public static final int CODE_12 = 12;

    static {
        // This runs at class initialisation. Reading one of the constants above does not trigger
        // it, because static final int fields set to literals are compile-time constants.
        TypeRegistry4.register(new TypeRegistration(TypeCodes7.class, Integer.class));
    }

    private TypeCodes7() {
    }
}
