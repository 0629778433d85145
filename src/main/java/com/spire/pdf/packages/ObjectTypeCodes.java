/*
 * Integer codes 0 through 7, plus -1 named CODE_NONE, are registered with TypeRegistry4 through an
 * EnumNameTable built over this class and Integer when the class initialises.
 */
package com.spire.pdf.packages;

public final class ObjectTypeCodes {

    public static final int CODE_7 = 0x7;
    public static final int CODE_5 = 0x5;
    public static final int CODE_6 = 0x6;
    public static final int CODE_3 = 0x3;
    public static final int CODE_0 = 0x0;
    public static final int CODE_1 = 0x1;
    public static final int CODE_2 = 0x2;
    public static final int CODE_4 = 0x4;
    public static final int CODE_NONE = -1;


    // Registers the constants of this class as an enumeration
    static {
        TypeRegistry4.register(new EnumNameTable(ObjectTypeCodes.class, Integer.class));
    }
}
