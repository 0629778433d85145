/*
 * Holds twenty-three byte constants, TAG_0 to TAG_22, each equal to the number in its name, and
 * registers a PairTable built from this class and Byte when the class is initialized.
 */
package com.spire.pdf.packages;

public final class ByteTagConstants extends TypeRegistry4
{
    public static final byte TAG_12 = 12;

    public static final byte TAG_18 = 18;

    public static final byte TAG_22 = 22;

    public static final byte TAG_1 = 1;

    public static final byte TAG_4 = 4;

    public static final byte TAG_10 = 10;

    public static final byte TAG_7 = 7;

    public static final byte TAG_2 = 2;

    public static final byte TAG_9 = 9;

    public static final byte TAG_3 = 3;

    public static final byte TAG_6 = 6;

    public static final byte TAG_19 = 19;

    public static final byte TAG_11 = 11;

    public static final byte TAG_8 = 8;

    public static final byte TAG_15 = 15;

    public static final byte TAG_16 = 16;

    public static final byte TAG_21 = 21;

    public static final byte TAG_17 = 17;

    public static final byte TAG_14 = 14;

    public static final byte TAG_13 = 13;

    public static final byte TAG_5 = 5;

    public static final byte TAG_20 = 20;

    public static final byte TAG_0 = 0;

    /**
     * Private, so the class is used only through its static members.
     */
    private ByteTagConstants()
    {

    }

    /**
     * Runs once at class initialization; reading a TAG_ field alone does not trigger it, since
     * compile-time constants are inlined where they are used.
     */
    static
    {
        register(new PairTable(ByteTagConstants.class, Byte.class));
    }
}
