/*
 * Defines eighteen integer type codes, 0x0 through 0x11, as constants, and registers the class
 * with Integer as its type in TypeRegistry4.
 */
package com.spire.pdf.packages;

/**
 * Type code constants, registered with their Integer type.
 */
public final class TypeCodes5 extends TypeRegistry4 {
    public static final int TYPE_CODE_0 = 0x0;

    public static final int TYPE_CODE_1 = 0x1;

    public static final int TYPE_CODE_2 = 0x2;

    public static final int TYPE_CODE_3 = 0x3;

    public static final int TYPE_CODE_4 = 0x4;

    public static final int TYPE_CODE_5 = 0x5;

    public static final int TYPE_CODE_6 = 0x6;

    public static final int TYPE_CODE_7 = 0x7;

    public static final int TYPE_CODE_8 = 0x8;

    public static final int TYPE_CODE_9 = 0x9;

    public static final int TYPE_CODE_10 = 0xA;

    public static final int TYPE_CODE_11 = 0xB;

    public static final int TYPE_CODE_12 = 0xC;

    public static final int TYPE_CODE_13 = 0xD;

    public static final int TYPE_CODE_14 = 0xE;

    public static final int TYPE_CODE_15 = 0xF;

    public static final int TYPE_CODE_16 = 0x10;

    public static final int TYPE_CODE_17 = 0x11;

    static {
        // Runs once, when the class is initialized. Reading the constants alone does not
        // initialize it, because they are compile-time constants that are inlined at their use
        // sites.
        TypeRegistry4.register(new TypeRegistration(TypeCodes5.class, Integer.class));
    }

    /**
     * Instantiates a new TypeCodes5.
     */
    private TypeCodes5() {

    }
}
