/*
 * Holds byte-valued type codes as public constants, and registers a TypedTokenMap pairing this
 * class with Byte.class in TypeRegistry4 when the class is initialized, so the registry knows this
 * class and its value type.
 */
package com.spire.pdf.packages;

public final class ByteTypeTags extends TypeRegistry4
{

    public static final byte TYPE_CODE_1 = 1;
    public static final byte TYPE_CODE_2 = 2;
    public static final byte TYPE_CODE_3 = 3;
    public static final byte TYPE_CODE_5 = 5;
    public static final byte TYPE_CODE_6 = 6;
    public static final byte TYPE_CODE_7 = 7;
    public static final byte TYPE_CODE_8 = 8;
    public static final byte TYPE_CODE_11 = 11;
    public static final byte TYPE_CODE_15 = 15;
    public static final byte TYPE_CODE_16 = 16;
    public static final byte TYPE_CODE_18 = 18;
    public static final byte TYPE_CODE_17 = 17;
    public static final byte TYPE_CODE_9 = 9;
    public static final byte TYPE_CODE_14 = 14;
    public static final byte TYPE_CODE_10 = 10;
    public static final byte TYPE_CODE_13 = 13;
    public static final byte TYPE_CODE_12 = 12;

    /**
     * Private, so the class is used only through its constants and its static registration.
     */
    private ByteTypeTags()
    {
    }

    /**
     * Runs once, at class initialization; reading the constants alone does not trigger it, because
     * static final compile-time constants are inlined where they are used.
     */
    static 
    {
        TypeRegistry4.register(new TypedTokenMap(ByteTypeTags.class, Byte.class));
    }
}
